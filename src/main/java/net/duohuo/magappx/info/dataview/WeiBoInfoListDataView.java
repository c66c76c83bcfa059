/*
 * Renders one microblog-style list item and handles taps on it. bindView fills in the avatar,
 * badges, time, the title with face and link spans, either one large image or up to three grid
 * images, and the comment and applaud counts, and it also stores the item's share data. The click
 * handlers later read the bound item through getData(). bindView gives each image view a numeric
 * tag, and picClick decodes that tag into either a photo pager position or a video to play.
 * applaudClick posts to an add or a cancel endpoint, and on success it flips the item's applaud
 * state and count locally before calling notifyChange.
 */
package net.duohuo.magappx.info.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class WeiBoInfoListDataView extends DataView<WeiBoInfoItem> {


    @Inject
    UserPreference preference;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    //视频播放的按钮
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;


    @BindView(R.id.pic1)
    FrescoImageView pic1V;

    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;


    @BindView(R.id.click_number)
    TextView clickNumberV;

    @BindView(R.id.share)
    LinearLayout shareV;

    @BindView(R.id.comment)
    LinearLayout comment;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @BindView(R.id.pic_zan)
    TextView numnberZan;


    Context contextV;
    /**
     * Share payload of the item last passed to bindView; shareClick does nothing while it is null.
     */
    WeiBoInfoItem.SharedataBean shareInfos;
    SharePopWindow window;
    Share share;

    public WeiBoInfoListDataView(Context context) {
        super(context);
        contextV = context;
        // The context must be a MagBaseActivity or this cast throws ClassCastException; the share
        // popup is later shown on this activity.
        activity = (MagBaseActivity) context;

        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        // setPic and the two arrays below read the bound view fields, so they are built only after
        // setView has taken the inflated layout; the arrays let bindView address the three grid
        // cells and their play icons by index 0 to 2.
        setPic();
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
    }

    MagBaseActivity activity;

    FrescoImageView[] picVs;

    ImageView[] videoPlay;


    int width;
    int height;

    public void setPic() {
        // Cell size is a third of the screen width after 30dp is taken off; e.g. a 1080px screen
        // at density 3 gives (1080 - 90) / 3 = 330px, used for both sides so the cells are square.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);

        // Every image view, including the large single one, gets its own GifsControllerListener
        // tied to that view.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Sizes a cell both through its layout params and through setWidthAndHeight; the view must
     * already have layout params, since getLayoutParams is dereferenced.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(params);
    }

    @Override
    public void bindView(WeiBoInfoItem showItem) {
        // Kept for shareClick, which reads this rather than the item.
        shareInfos = showItem.getSharedata();
        // Without a user, the avatar, name and sex icon keep whatever they showed before; only the
        // certification tag and the medal are hidden.
        if (showItem.getUser() != null) {
            headV.loadView(API.fixUrl(showItem.getUser().getHead()), R.drawable.default_avatar, true);
            userNameV.setText(showItem.getUser().getName());
            FrescoResizeUtil.loadPic(sexV, API.fixUrl(showItem.getUser().getGroup_ico_src()));
            if (TextUtils.isEmpty(showItem.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(showItem.getUser().getCertPicUrl(), R.color.image_def);
            }
            if (!TextUtils.isEmpty(showItem.getUser().getMedalPicPurl())) {
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV, API.fixUrl(showItem.getUser().getMedalPicPurl()));
            } else {
                medalV.setVisibility(View.GONE);
            }

        } else {
            headTag.setVisibility(View.GONE);
            medalV.setVisibility(View.GONE);
        }


        timeV.setText(showItem.getPublishTime());

        // With this listener, only touches on clickable spans produced by parseFaceLink fire; taps
        // elsewhere on the title are not consumed.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(TextFaceUtil.parseFaceLink(showItem.getTitle(), false));
        titleV.setVisibility(TextUtils.isEmpty(showItem.getTitle()) ? View.GONE : View.VISIBLE);

        List<Pic> pics = showItem.getPicList();
        // Reset all three cells first: INVISIBLE keeps their space in the row and play icons go
        // GONE, so nothing from an earlier bind survives when this item has fewer pictures or no
        // videos.
        for (int j = 0; j < 3; j++) {
            picVs[j].setVisibility(View.INVISIBLE);
            videoPlay[j].setVisibility(View.GONE);
        }

        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown; e.g. with five pictures the three cells are
            // filled, while picClick still passes all five to the pager.
            int size = pics.size() > 3 ? 3 : pics.size();
            for (int i = 0; i < size; i++) {
                // A single picture uses the large view instead of the grid; its tag is 0 for a
                // photo or 4 for a video, the same values the grid scheme gives position 0.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {

                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    // For two or three pictures, cell i gets tag i for a photo or i + 4 for a
                    // video, so tags 0 to 2 are pager positions and 4 to 6 are videos at pics
                    // index tag - 4; e.g. a video in the second cell is tagged 5.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);

                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i + 4);
                    }


                }
            }

        }

        // A zero count shows a fixed label instead of the number; the applaud count below follows
        // the same rule.
        if (showItem.getCommentCount() == 0) {
            clickNumberV.setText("评论");
        } else {
            clickNumberV.setText(showItem.getCommentCount() + "");
        }


        // The icon and the count colour show whether the current user has already applauded this
        // item.
        if (showItem.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        }

        if (showItem.getApplaudCount() == 0) {
            numnberZan.setText("赞");

        } else {
            numnberZan.setText(showItem.getApplaudCount() + "");
        }

    }



    @OnClick(R.id.thumbs_up)
    public void applaudClick() {
        // The request is sent from inside the afterLogin callback rather than directly.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is chosen from the state at tap time: an item not yet applauded
                // goes to the add endpoint, otherwise to the cancel one.
                final boolean praise = !getData().isApplaud();
                Net request = Net.url(praise ? "https://magapp.example/mag/circle/v1/show/contentAddApplaud"
                        : "https://magapp.example/mag/circle/v1/show/contentCancelApplaud");
                request.param("content_id", getData().getTypeValue());
                request.showProgress(false);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed response leaves the local state and the icon unchanged.
                        if (!result.success()) return;
                        // The toggle reads the current flag again instead of praise; e.g. with
                        // applauded true and a count of 8, success sets the count to 7, shows the
                        // empty icon and stores false.
                        boolean isPraise = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isPraise ? -1 : 1));
                        if (isPraise) {
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
                            getData().setApplaud(false);
                        } else {
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
                            getData().setApplaud(true);
                        }
                        // notifyChange follows the data update; the count text and its colour are
                        // not set directly here.
                        notifyChange();
                    }
                });
            }
        });
    }


    /**
     * 点击跳转条目
     */
    @OnClick({R.id.comment, R.id.top})
    public void itemClick() {
        // Does nothing until an item is bound.
        if (getData() != null) {
            String title = getData().getTitle();
            // An empty title is replaced for the browse record: it stays empty when there are no
            // pictures, otherwise it becomes one of two fixed labels picked by whether the first
            // picture has a video URL.
            if (TextUtils.isEmpty(title)){
                title="";
                if (getData().getPicList() != null && getData().getPicList().size()>0){
                    boolean isVideo = TextUtils.isEmpty(getData().getPicList().get(0).getVideoUrl());
                    if (isVideo){
                        title = "[图片]";
                    }else {
                        title ="[视频]";
                    }
                }
            }
            // The browse record is written before navigating to the item's link.
            BrowseRecords.browseRecords(title,getData().getLink());
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

    /**
     * 头像
     */
    @OnClick(R.id.head)
    public void headClick() {
        if (getData() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
        }
    }

    /**
     * 图片点击查看
     */
    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view) {
        List<Pic> pics = getData().getPicList();
        // The tag must have been set by bindView; the cast unboxes it as an Integer.
        int index = (int) view.getTag();

        // Tags 4 to 6 open the video player with the video URL and small image of pics index tag -
        // 4; any other tag opens the photo pager at that position.
        if (index >= 4) {
            String url = "";
            String urlPic = "";
            if (index == 4) {
                url = pics.get(0).getVideoUrl();
                urlPic = pics.get(0).getUrlSmall();

            }
            if (index == 5) {
                url = pics.get(1).getVideoUrl();
                urlPic = pics.get(1).getUrlSmall();
            }
            if (index == 6) {
                url = pics.get(2).getVideoUrl();
                urlPic = pics.get(2).getUrlSmall();
            }
            // Both branches apply the same zoom-in transition, and only when context is an
            // Activity.
            Intent it = new Intent(context, VideoPicActivity.class);
            it.putExtra("url", url);
            it.putExtra("urlPic", urlPic);
            context.startActivity(it);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        } else {
            Intent it = new Intent(context, PhotoPagerActivity.class);
            // The pager receives every picture URL of the item, not only the three shown, so its
            // index lines up with pics.
            String[] pic = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                pic[i] = pics.get(i).getUrl();
            }
            it.putExtra("pics", pic);
            it.putExtra("index", index);
            context.startActivity(it);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }


    }


    @OnClick(R.id.share)
    public void shareClick() {
        // Nothing happens when the bound item carried no share data.
        if (shareInfos != null) {
            share = new Share();
            share.platforms = "ALL";
            share.pic = shareInfos.getPicurl();
            share.type = 0;
            share.url = shareInfos.getLinkurl();
            share.description = shareInfos.getDes();
            share.title = shareInfos.getTitle();
            share.shareType = share.shareChat;
            share.typeText = "";
            // The chat target is the item's own link, while url comes from the share data.
            share.toChatUrl = getData().getLink();
            if (share == null) {
                showToast("数据加载中，请稍后再试...");
            }
            // A new popup is built on the host activity for each tap, with its share card hidden.
            window = new SharePopWindow(activity, true);
            window.setShare(share);
            window.hideShareCard();
            window.show(activity);
        }
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }


    /**
     * Touch handler that fires clickable spans without letting the whole TextView consume touches.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean currently = true;
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts the touch point to content coordinates by removing the padding and
                    // adding the scroll, then finds the line and the character offset under it.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Looks up spans at exactly that offset; only the first one found is clicked.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    // DOWN and UP over a link are consumed, with the click fired on UP; every
                    // other case returns false so the event is left to other handlers.
                    if (link.length != 0) {

                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return currently;
                    } else {

                        return false;
                    }
                }
                else {
                    return false;
                }
            }

            return false;
        }
    }
}
