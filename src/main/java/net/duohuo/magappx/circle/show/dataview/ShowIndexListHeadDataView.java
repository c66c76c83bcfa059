/*
 * Fills the header of a show list from a ShowListHeadModel. When the model has a circle, it shows
 * three recommended topics with icons and links if at least three are present, and it hides the
 * recommendation strip, its divider and its layout. Topic taps go through one shared listener that
 * opens the link stored in the tapped view's tag. The more and hot buttons read the circle from
 * getData() to open all topics or the hot list. RecommentBox and zanClick hold the image-tag and
 * applaud-toggle behavior for recommendation cells.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.circle.show.model.ShowRecomment;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowIndexListHeadDataView extends DataView<ShowListHeadModel> {

    @BindView(R.id.recomments)
    LinearLayout recommentsLine;

    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.topic_top_line)
    View topicTopLineV;

    @BindView(R.id.topic_more)
    @ClickAlpha
    View topicMoreV;


    @BindView(R.id.topic_box)
    LinearLayout topicBox;

    @BindViews({R.id.topic1, R.id.topic2, R.id.topic3})
    TextView[] topicsV;

    @BindViews({R.id.topic1_img, R.id.topic2_img, R.id.topic3_img})
    FrescoImageView[] topicsImgV;

    @BindView(R.id.view_line)
    View viewLine;

    private LayoutInflater inflater;
    private UserPreference preference;

    public ShowIndexListHeadDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.show_index_list_head_item, null);
        setView(view);
        preference = Ioc.get(UserPreference.class);
    }

    /**
     * Shared by all three topic views; the link comes from the view tag set in bindView, so each
     * topic needs both its tag and this listener to navigate.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String link = (String) v.getTag();
            UrlScheme.toUrl(context, link);
        }
    };

    @Override
    public void bindView(ShowListHeadModel data) {
        // A null model, or a model without a circle, returns before anything changes, so the
        // previous topics and visibilities stay on screen.
        if (data == null) {
            return;
        }
        ShowCircleInfo circle = data.getCircle();
        if (circle == null) {
            return;
        }

        List<IconName> topics = data.getTopicRecommend();
        // Fewer than three topics hides the whole topic area. With more than three, only the first
        // three are shown, because the loop runs over the three topic views. For example, 5 topics
        // show items 0 to 2, while 2 topics show none.
        if (topics == null || topics.size() < 3) {
            topicTopLineV.setVisibility(View.GONE);
            topicBox.setVisibility(View.GONE);
        } else {
            topicTopLineV.setVisibility(View.VISIBLE);
            topicBox.setVisibility(View.VISIBLE);
            for (int i = 0; i < topicsV.length; i++) {
                TextView topicV = topicsV[i];
                topicV.setText(TextFaceUtil.parseNoticeLink(topics.get(i).getName()));
                topicsImgV[i].loadView(topics.get(i).getIconPath(), R.color.image_def);
                topicV.setOnClickListener(click);
                topicV.setTag(topics.get(i).getLink());
            }
        }

        // Hidden on every bind that reaches this point, whatever the model holds.
        recommentsLine.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);

    }

    @OnClick(R.id.topic_more)
    public void topicMoreClick(View v) {
        // The click is dropped when the view is gone.
        // It is also dropped when there is no data or no circle, as a bind that returned early
        // leaves either the old data or null.
        if (topicMoreV.getVisibility() != View.GONE && getData() != null && getData().getCircle() != null) {
            UrlSchemeProxy.showAllTopics(context).circleId(getData().getCircle().getId()).isAllTopic("true").go();
        }
    }

    @OnClick(R.id.to_hot)
    public void toHot(){
        if (getData() == null || getData().getCircle() == null) {
            return;
        }
        Intent it = new Intent(context, ShowHotListActivity.class);
        // The empty-string concatenation turns the circle id into a String extra under the key
        // circleId.
        it.putExtra("circleId", "" + getData().getCircle().getId());
        context.startActivity(it);
    }


    /**
     * Holds the views of one recommendation cell, bound from the given view in the constructor.
     * Its image listener shows the tag view once the final image turns out to be animated. The
     * other callbacks do nothing, and nothing in this class hides the tag again.
     */
    static class RecommentBox {
        @BindView(R.id.pic)
        FrescoImageView picV;

        @BindView(R.id.tag)
        TextView tag;

        @BindView(R.id.play)
        ImageView playV;

        @BindView(R.id.name)
        TextView nameV;

        @BindView(R.id.zan)
        ImageView zanV;

        RecommentBox(View view) {
            ButterKnife.bind(this, view);
            picV.setControllerListener(new ControllerListener() {
                @Override
                public void onSubmit(String s, Object o) {

                }

                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    if (animatable != null) {
                        tag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onIntermediateImageSet(String s, Object o) {

                }

                @Override
                public void onIntermediateImageFailed(String s, Throwable throwable) {

                }

                @Override
                public void onFailure(String s, Throwable throwable) {

                }

                @Override
                public void onRelease(String s) {

                }
            });
        }
    }

    RecommentBox box;

    /**
     * Toggles applaud on a recommendation after login. The ShowRecomment comes from the tapped
     * view's tag, which must be an ImageView. Its is_applaud flag is flipped and the image swapped
     * at once. Then the add or the cancel request is posted according to the new state, with no
     * progress display and the result ignored. For example, false becomes true, which shows
     * recommend_zan_f and posts the add request.
     */
    View.OnClickListener zanClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final ShowRecomment recomment = (ShowRecomment) v.getTag();
                    recomment.is_applaud = !recomment.is_applaud;
                    ((ImageView) v).setImageResource(recomment.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                    Net net = Net.url(recomment.is_applaud ? "https://app.example/mag/circle/v1/show/contentAddApplaud" : "https://app.example/mag/circle/v1/show/contentCancelApplaud");
                    net.param("content_id", recomment.id);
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


}
