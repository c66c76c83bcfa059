/*
 * Renders one user dynamic item from a FriendDynamicBean and handles its three click targets. The
 * constructor sizes the thumbnails once from the screen width. bindView then uses viewController
 * to pick a grid, single-image or no-image layout, and fills in the counts, title, time and
 * applaud state. Clicking the box opens the item's link. The applaud box calls addApplaud with an
 * endpoint chosen by type. The digest button asks for confirmation, toggles the top record and
 * refreshes the adapter. After a successful applaud request the bean is changed in place and
 * notifyChange rebinds the view.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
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
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * 动态（微圈部分）
 */
public class UserForumDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.applaudicon)
    ImageView applaudiconV;
    @BindView(R.id.applaudbox)
    View applaudboxV;
    @BindView(R.id.theme)
    TextView themeV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.comment_count)
    TextView commentCountV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    /**
     * Its touch-alpha effect is applied by the proxy's inject, which reads this field.
     */
    @BindView(R.id.friend_dynamic_box)
    @ClickAlpha
    View friendDynamicBoxV;
    /**
     * Opens the top/untop action sheet; bindView only makes it visible when the isShowDigest value
     * is true.
     */
    @BindView(R.id.digest)
    View digestV;
    /**
     * Every child is cast to FrescoImageView, and bindView loads into the first three children.
     */
    @BindView(R.id.picboxs)
    LinearLayout picBoxs;
    /**
     * Used alone when the item has one or two pictures.
     */
    @BindView(R.id.pic)
    FrescoImageView picV;
    /**
     * Play overlay, shown over the single image when the item has a video URL.
     */
    @BindView(R.id.video_play)
    View videoPlayV;


    public UserForumDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_forum_item, null);
        setView(view);
        // Three thumbnails share the screen width minus 30dp. For example, a 1080px screen at
        // density 3 gives (1080 - 90) / 3 = 330px each, and a height of 330 / 10 * 7 = 231px.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context,30)) / 3;
        int height = (int) (width / 10.0f * 7);
        // picV's layout params get the 7:10 height, while setWidthAndHeight below receives the
        // square size.
        layoutPic(picV, width, height);

        picV.setWidthAndHeight(width,width);
        picV.setControllerListener(new GifsControllerListener(picV, context));

        // Each grid child is sized square and gets its own GIF controller listener.
        for(int i=0;i<picBoxs.getChildCount();i++){
            FrescoImageView picitemV = (FrescoImageView) picBoxs.getChildAt(i);
            picitemV.setWidthAndHeight(width,width);
            picitemV.setControllerListener(new GifsControllerListener(picitemV, context));
            layoutPic(picitemV, width, width);
        }
    }


    /***
     * 图片自适应
     * @param fiv
     * @param width  宽度
     * @param height 高度
     */
    public void layoutPic(FrescoImageView fiv, int width, int height) {
        // Changes the existing params in place, so the view must already carry params from the
        // inflated layout; setting them back requests a new layout.
        ViewGroup.LayoutParams layoutParams = fiv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        fiv.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(FriendDynamicBean item) {
        if (item != null) {
            // When present, the isShowDigest value must be a Boolean; a missing or false value
            // leaves the digest button as it was.
            if (get("isShowDigest") != null && (boolean) get("isShowDigest")) {
                digestV.setVisibility(View.VISIBLE);
            }

            titleV.setMaxLines(2);
            // item.pics must be non-null here. Three or more pictures show the grid with the first
            // three, so picBoxs needs at least three children.
            if (item.pics.size() >= 3) {//超过2张图显示图集
                viewController(View.VISIBLE, View.GONE, View.GONE);
                for (int i = 0; i < 3; i++) {
                    FrescoImageView picitemV = (FrescoImageView) picBoxs.getChildAt(i);
                    picitemV.loadView(API.fixUrl(item.pics.get(i).getUrlSmall()), R.color.image_def);
                }
            } else if (item.pics.size() > 0) {
                // One or two pictures show only the first one, in picV.
                viewController(View.GONE, View.VISIBLE, View.GONE);
                picV.loadView(API.fixUrl(item.pics.get(0).getUrlSmall()), R.color.image_def);
                videoPlayV.setVisibility(TextUtils.isEmpty(item.getVideoUrl()) ? View.GONE : View.VISIBLE);
            } else {
                // With no pictures, the grid, the single image and the play overlay are all
                // hidden.
                viewController(View.GONE, View.GONE, View.GONE);
            }

            themeV.setText(item.getForumName());
            // A blank click value becomes "0阅读", while a non-blank one is used as it is. For
            // example, click "12" with a null comment count gives "12·0评论".
            commentCountV.setText((TextUtils.isEmpty(item.getClick()) ? "0阅读" : item.getClick()) + "·" + (item.getCommentCount() == null ? 0 : item.getCommentCount()) + "评论");
            // Zero applauds show the label 赞 instead of a number.
            applaudsCountV.setText(item.getApplaudCount() == 0 ? "赞" : item.getApplaudCount() + "");

            // The second argument is 1 for a top item and -1 otherwise; the next line hides an
            // empty title.
            titleV.setText(TextFaceUtil.parseTopicAndTopLink(item.getTitle(), item.isTop() ? 1 : -1, -1));
            titleV.setVisibility(!TextUtils.isEmpty(item.getTitle()) ? View.VISIBLE : View.GONE);

            timeV.setText(item.getCreateTimeStr());
            String videoUrl = item.getVideoUrl();
            // This runs after the pictures were loaded above, so it changes only the Pic models,
            // not the images shown in this bind.
            if (!TextUtils.isEmpty(videoUrl)) {
                List<Pic> pic = item.pics;
                if (pic != null && pic.size() > 0) {
                    for (int i = 0; i < pic.size(); i++) {
                        pic.get(i).setVideoThumbnail(videoUrl);
                    }
                }
            }

            // The link colour and the _f icon mark an applauded item; otherwise the text is grey
            // and the icon is the _n one.
            applaudsCountV.setTextColor(context.getResources().getColor(item.is_applaud() ? R.color.link : R.color.grey_light));
            applaudiconV.setImageResource(item.is_applaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        }

    }

    /**
     * Sets the visibility of the grid, the single image and the play overlay, in the order of the
     * arguments.
     */
    public void viewController(int box, int pic, int play) {
        picBoxs.setVisibility(box);
        picV.setVisibility(pic);
        videoPlayV.setVisibility(play);
    }

    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick() {
        // Records the visit before navigating; an item without a link does nothing.
        FriendDynamicBean item = getData();
        if (item != null) {
            String link = item.getLink();
            if (!TextUtils.isEmpty(link)) {
                BrowseRecords.browseRecords(item.getTitle(), link);
                UrlScheme.toUrl(context, link);
            }
        }
    }

    @OnClick(R.id.applaudbox)
    public void onApplaud() {
        // getData() must be non-null. The current applaud flag picks the cancel or add endpoint,
        // and the type picks its path; any type other than punchCard, forum or show sends no
        // request.
        if (getData().is_applaud()) {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://api.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://api.example/mag/circle/v1/Forum/contentCancelApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("https://api.example/mag/circle/v1/show/contentCancelApplaud");
            }
        } else {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://api.example/mag/circle/v1/PunchCard/contentAddApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://api.example/mag/circle/v1/Forum/contentAddApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("https://api.example/mag/circle/v1/show/contentAddApplaud");
            }
        }
    }

    @OnClick(R.id.digest)
    public void onDigest() {
        ActionSheet actionSheet = new ActionSheet(getContext());
        // The sheet offers one action, and its label follows the current top state.
        actionSheet.setItems(getData().isTop() ? "取消置顶" : "置顶", true);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // isTop is read again here and in the request, so the dialog text and the endpoint
                // match the state at the moment each one runs.
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", getData().isTop() ? "是否取消该条内容的置顶" : "是否置顶该条内容", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // -1 为确认按钮
                        if (which == -1) {
                            Net net = Net.url(getData().isTop() ? "https://api.example/mag/user/v2/User/cancelUserTopRecord" : "https://api.example/mag/user/v2/User/userTopRecord");
                            net.param("type", getData().getType());
                            // Forum items are identified by tid and every other type by id;
                            // addApplaud uses the same rule.
                            net.param("type_value", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // Only on success, the adapter (which must be a
                                    // DataPageAdapter) reloads its page and the user home is told
                                    // to refresh its dynamics.
                                    if (result.success()) {
                                        ((DataPageAdapter) getAdapter()).refresh();
                                        Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // The context must be an Activity for the sheet to show.
        actionSheet.show((Activity) getContext());
    }


    //点赞或取消点赞
    private void addApplaud(String url) {
        // The local state changes only after the server reports success, so a failed request
        // leaves the flag and the count unchanged.
        Net net = Net.url(url);
        net.param("content_id", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Flips the flag first, then moves the count by the new state; for example, 4
                    // applauds with no applaud from this user become 5 with the flag set.
                    getData().setIs_applaud(!getData().is_applaud());
                    if (getData().is_applaud()) {//点赞
                        getData().setApplaudCount(getData().getApplaudCount() + 1);
                    } else {
                        getData().setApplaudCount(getData().getApplaudCount() - 1);
                    }
                    // Rebinds so the count text, colour and icon show the updated bean.
                    notifyChange();
                }
            }
        });
    }
}
