/*
 * Builds the header of a show circle list: circle icon, name, join button, cover picture and
 * description, a row of recommended topics, and a list of recommended posts, each with a like
 * toggle. bindView fills all of it from a ShowListHeadModel and rebuilds the post rows on every
 * call. Whether the cover and description are expanded is stored through CacheUtils under two
 * keys; outside home mode that state is reopened whenever the circle's modify time differs from
 * the cached one. The click handlers read the bound model through getData() to send join or like
 * requests, or to open other screens.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.circle.show.model.ShowRecomment;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowListHeadDataView extends DataView<ShowListHeadModel> {
    /**
     * Cache key for the last circle modify time that was seen; its value is stored as a string.
     */
    private static final String MODIFYTIME = "modify_time";
    /**
     * Cache key for the expanded state, stored as "true" or "false".
     */
    private static final String OPEN = "open_des";

    @Nullable
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.core.R.id.info)
    TextView infoV;
    @BindView(net.duohuo.core.R.id.add)
    ImageView addV;
    @BindView(R.id.create_time)
    TextView createTimeV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.open)
    ImageView openV;


    @BindView(R.id.show_box)
    @ClickAlpha
    View showBoxV;
    /**
     * The text views and image views are parallel arrays of three, filled together by index in
     * bindView.
     */
    @BindViews({R.id.topic1,R.id.topic2,R.id.topic3})
    TextView[] topicsV;
    @BindViews({R.id.topic1_img,R.id.topic2_img,R.id.topic3_img})
    FrescoImageView[] topicsImgV;
    @BindView(R.id.topic_box)
    LinearLayout topicBox;
    @BindView(R.id.topic_top_line)
    View topicTopLineV;
    @BindView(R.id.topic_more)
    @ClickAlpha
    View topicMoreV;
    /**
     * Starts expanded; it is changed by the cached state, by the open toggle and by the
     * modify-time check.
     */
    boolean isShowDes = true;
    /**
     * When true, bindView skips the cached expand logic and keeps the current isShowDes.
     */
    private boolean isHome;
    @BindView(R.id.recomments)
    LinearLayout recommentsLine;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Shared by the topic text views and the post pictures; each view's tag must hold the String
     * link set in bindView.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String link = (String) v.getTag();
            UrlScheme.toUrl(context,link);
        }
    };

    /**
     * Runs only after login succeeds; the view's tag must be the ShowRecomment that bindView
     * attached to it.
     */
    View.OnClickListener zanClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    ShowRecomment comment = (ShowRecomment) v.getTag();
                    // The flag is flipped first, so the URL is chosen by the new state: a post
                    // that was not liked becomes liked and contentAddApplaud is posted.
                    comment.is_applaud = !comment.is_applaud;
                    ((ImageView)v).setImageResource(comment.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                    boolean isZan=comment.is_applaud;
                    String url = !isZan
                            ? "https://app.example/mag/circle/v1/show/contentCancelApplaud"
                            : "https://app.example/mag/circle/v1/show/contentAddApplaud";
                    Net net = Net.url(url);
                    net.param("content_id", comment.id);
                    // No progress dialog is shown, and the result callback does nothing.
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {

                        }
                    });
                }
            });
        }
    };

    LayoutInflater inflater;
    UserPreference preference;

    public ShowListHeadDataView(Context context) {
        super(context);

        LayoutInflater.from(context);
        this.inflater = LayoutInflater.from(context);
        // Inflated without a parent and set as this data view's view before the bound fields are
        // used.
        View view = this.inflater.inflate(R.layout.show_list_circle_head, null);
        setView(view);
        // The cover keeps a 600:276 ratio: a 1080 px wide screen at density 3 gives width 1080 -
        // 60 = 1020 and height (1020 / 600) * 276 = 469.2, cast to 469.
        int width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        int height = (int) ((width / 600f) * 276f);
        layoutPic(picV, width, height);
        preference = Ioc.get(UserPreference.class);
    }

    /**
     * Hides the share/info box.
     */
    public void hideShowBox() {
        showBoxV.setVisibility(View.GONE);
    }

    public void layoutPic(FrescoImageView imageView , int width, int height) {
        // The view's layout params must be LinearLayout.LayoutParams, or the cast throws; only the
        // height is changed, then the params are applied to picV.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = height;
        picV.setLayoutParams(params);
    }

    @Override
    public void bindView(ShowListHeadModel model) {
        // A null model or null circle returns before anything is set, so the previous content
        // stays on screen.
        if (model == null) return;
        ShowCircleInfo info = model.getCircle();
        if (info == null) return;
        iconV.loadView(info.getIcon(), R.color.image_def);
        infoV.setText(info.getName());
        addV.setVisibility(info.isJoined() ? View.GONE : View.VISIBLE);
        createTimeV.setText(info.getInfo());
        picV.loadView(info.getCoverPicPath(), R.color.image_def);
        desV.setText(info.getDes());

        List<IconName> topics = model.getTopicRecommend();
        // The topic row appears only when at least three topics exist, and only the first three
        // are shown; with two topics the row and its top line are hidden.
        if(topics!=null&&topics.size()>=3){
            topicTopLineV.setVisibility(View.VISIBLE);
            topicBox.setVisibility(View.VISIBLE);
            for(int i=0;i< topicsV.length;i++){
                TextView topicV = topicsV[i];
                topicV.setText(TextFaceUtil.parseNoticeLink(topics.get(i).getName()));
                topicsImgV[i].loadView(topics.get(i).getIconPath(),R.color.image_def);
                topicV.setOnClickListener(click);
                // The tag carries the topic link that the shared click listener opens.
                topicV.setTag(topics.get(i).getLink());
            }
        }else{
            topicTopLineV.setVisibility(View.GONE);
            topicBox.setVisibility(View.GONE);
        }

        // Old rows are removed first so that rebinding does not append duplicates.
        recommentsLine.removeAllViews();
        List<ShowRecomment> recomments = model.getRecomments();
        // The recommendation list, its divider and its container are shown only when there is at
        // least one post.
        if(recomments != null && recomments.size()>0){
            recommentsLine.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else{
            recommentsLine.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }

        // The null check inside the loop condition lets a null list run zero times.
        for (int i = 0; recomments != null && i < recomments.size(); i++) {
            ShowRecomment recomment = recomments.get(i);
            View view = inflater.inflate(R.layout.show_list_head_recomment_item, null);
            // Each row gets a fresh inflated view and a new holder, which replaces the holder kept
            // in the box field.
            box = new RecommentBox(view);
            box.nameV.setText(recomment.user.getName());
            // Each picture gets 5 dp rounded corners and a 160 dp square size.
            box.picV.asCircle(IUtil.dip2px(context, 5));
            box.picV.setWidthAndHeight(IUtil.dip2px(context,160),IUtil.dip2px(context,160));
            box.picV.loadView(recomment.pic_tburl, R.color.image_def);
            recommentsLine.addView(view);
            // The picture's tag is its link, for the shared click listener; the like icon's tag is
            // the whole post object, for zanClick.
            box.picV.setTag(recomment.link);

            // The play icon appears only for posts with a non-empty video URL.
            boolean isHasVideoUrl = !TextUtils.isEmpty(recomment.videoUrl);
            box.iconPlay.setVisibility(isHasVideoUrl ? View.VISIBLE : View.GONE);

            box.picV.setOnClickListener(click);

            box.zanV.setTag(recomment);
            box.zanV.setImageResource(recomment.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
            box.zanV.setOnClickListener(zanClick);
        }

        if (!isHome) {

            String modifyTime = info.getModifyTime();

            // Both cached values come back as strings and may be empty before the first save.
            String cacheTime = CacheUtils.getString(context, MODIFYTIME);
            String open = CacheUtils.getString(context, OPEN);
            // parseBoolean returns true only for the text "true" ignoring case, so any other
            // stored value collapses the description.
            if (!TextUtils.isEmpty(open)) {
                isShowDes = Boolean.parseBoolean(open);
            }

            // the description is reopened once the circle has been modified since the cached time
            if (!TextUtils.isEmpty(cacheTime)) {
                // When the circle has changed, the new time is stored and the description is
                // forced open again.
                if (!cacheTime.equals(modifyTime)) {
                    CacheUtils.putString(context, MODIFYTIME, modifyTime);
                    CacheUtils.putString(context, OPEN, "true");
                }
                isShowDes = Boolean.parseBoolean(CacheUtils.getString(context, OPEN));
            } else {
                // On the first bind no time is cached, so the modify time is stored and the state
                // read above is kept.
                CacheUtils.putString(context, MODIFYTIME, modifyTime);
            }

        }
        // Applied in both modes, so the home view uses whatever isShowDes already holds.
        openState();
    }


    /**
     * The cover picture and the description are shown or hidden together, and the arrow points up
     * when they are shown.
     */
    public void openState() {
        picV.setVisibility(isShowDes ? View.VISIBLE : View.GONE);
        desV.setVisibility(isShowDes ? View.VISIBLE : View.GONE);
        openV.setImageResource(isShowDes ? R.drawable.form_icon_more_up : R.drawable.form_icon_more_down);
    }

    @OnClick({R.id.open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open:
                isShowDes = !isShowDes;
                // Stored as "true" or "false" so that bindView can read the state back with
                // parseBoolean.
                CacheUtils.putString(context, OPEN, "" + isShowDes);
                openState();
                break;
        }
    }

    @OnClick(R.id.show_box)
    public void showBoxClick(View view) {
        // Opens ShowInfoActivity with the circle id as a string, the share type "4" and the card
        // data as JSON text.
        ShowCircleInfo circleInfo = getData().getCircle();
        if (circleInfo != null) {
            Share cardShare = circleInfo.getCardShare();
            Intent it = new Intent();
            it.setClass(context, ShowInfoActivity.class);
            JSONObject object = new JSONObject();
            object.put("shareCard", cardShare);
            JSONObject shareJson = new JSONObject();
            // Putting the Share through a JSONObject and reading it back turns it into JSON for
            // the intent extra. If getCardShare() returns null, shareJson is null and no card
            // data is passed.
            shareJson = object.getJSONObject("shareCard");
            it.putExtra("shareCardData", shareJson != null ? shareJson.toString() : null);
            it.putExtra("circle_id",circleInfo.getId()+"");
            it.putExtra("type_share", "4");
            context.startActivity(it);
        }
    }

    @OnClick(R.id.topic_more)
    public void topicMoreClick(View view){
        // Does nothing while the more-topics view is GONE.
        if(topicMoreV.getVisibility()!=View.GONE){
            UrlSchemeProxy.showAllTopics(context)
                    .circleId(getData().getCircle().getId())
                    .isAllTopic("true")
                    .go();
        }
    }


    @OnClick(net.duohuo.core.R.id.add)
    public void addClick(View view){
        // The request is sent only after login; the current joined flag decides whether to cancel
        // or to join.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url;
                boolean isJoined = getData().getCircle().isJoined();
                url = isJoined
                        ? "https://app.example/mag/circle/v1/show/circleCancleAttention"
                        : "https://app.example/mag/circle/v1/show/circleAttention";
                Net net = Net.url(url);
                net.param("circle_id", getData().getCircle().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The flag is flipped only on a successful result, so a failed request
                        // leaves the join button as it was; notifyChange follows, and bindView
                        // shows the add button only while the circle is not joined.
                        if(result.success()){
                            getData().getCircle().setJoined(!getData().getCircle().isJoined());
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    /**
     * Must be set before bindView runs for it to affect the expand logic.
     */
    public void setHome(boolean b) {
        isHome = b;
    }

    private RecommentBox box;
    @OnClick(R.id.to_hot)
    public void toHot(){
        Intent hot = new Intent(context,ShowHotListActivity.class);
        hot.putExtra("circleId",getData().getCircle().getId()+"");
        context.startActivity(hot);
    }

    /**
     * Holds the views of one recommended post row, bound by ButterKnife in the constructor.
     */
    static class RecommentBox {
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.play)
        ImageView playV;
        @BindView(R.id.zan)
        ImageView zanV;
        @BindView(R.id.icon_play)
        ImageView iconPlay;

        RecommentBox(View view) {
            ButterKnife.bind(this, view);

            // Only onFinalImageSet acts: an animatable result means the image is animated, and the
            // tag label is then shown; the label is never hidden again here.
            picV.setControllerListener(new ControllerListener() {

                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    if (animatable != null) {
                        tag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, Object imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            });
        }
    }
}
