/*
 * Shows one entry of a friend activity feed. bindView fills the header, title, counters, pictures
 * and applaud state from a FriendDynamicBean, and the click handlers open the author's home, open
 * the entry's link, toggle an applaud, or pin and unpin the entry. Extra options reach the view
 * through get("isShowDigest") and get("type"). Applaud and pin changes go to the server through
 * Net. An applaud updates the bean only after a successful reply and then calls notifyChange,
 * while pinning calls refresh on the owning DataPageAdapter and fires a "refresh_dynamic_userhome"
 * event.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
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
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.NearByActivity;
import net.duohuo.magappx.circle.show.NewPostSquareActivity;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.FriendDynamicActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class FriendDynamicDataView extends DataView<FriendDynamicBean>{

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView nameV;

    /**
     * This and nameDataView are child views built in the constructor, not bound fields.
     * picBoxDataView lays out showItem.pics and nameDataView shows the user.
     */
    PicBoxDataView picBoxDataView;

    User user = new User();

    @BindView(R.id.typeinfor)
    TextView typeinforV;

    @BindView(R.id.digest)
    View digestV;
    @BindView(R.id.friend_dynamic_box)
    @ClickAlpha
     View friendDynamicBoxV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.applaudicon)
    ImageView applaudiconV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.comment_count)
    TextView commentCountV;

    UserNameDataView nameDataView;

    @BindView(R.id.applaudbox)
    View applaudboxV;

    @BindView(R.id.theme)
    TextView themeV;
    int width;

    public FriendDynamicDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.friend_dynamic_item, null);
        // UserNameDataView is built over the name_box subview and PicBoxDataView over pic_box,
        // both found directly in the inflated layout rather than through the bindings.
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        setView(view);
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // The picture grid width is the display width less IUtil.dip2px(context, 110).
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110.0F));
    }

    @Override
    public void bindView(FriendDynamicBean showItem) {
        if (showItem != null) {
            nameDataView.setData(showItem.getUser());
            // 加精华
            if(get("isShowDigest")!=null && (Boolean) get("isShowDigest")){
                digestV.setVisibility(View.VISIBLE);
            }
            if(showItem.getUser() !=  null){
                headV.loadView(showItem.getUser().getHead(), R.color.image_def, true);
            }
            // The certification badge shows only when there is a user with a non-empty cert
            // picture URL; in every other case it is set to GONE.
            if(showItem.getUser() == null || TextUtils.isEmpty(showItem.getUser().getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            }else{

                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(showItem.getUser().getCertPicUrl(),R.color.image_def);

            }
            // The title line limit is 2 for a "show" entry whose "type" extra is "newPost". Every
            // other case gets 8.
            if ("show".equals(showItem.getType())) {
                String type = (String) this.get("type");
                if(type != null && type.equals("newPost")) {
                    this.titleV.setMaxLines(2);
                } else {
                    this.titleV.setMaxLines(8);
                }
            } else {
                this.titleV.setMaxLines(8);
            }
            themeV.setText(showItem.getForumName());
            // For example, click "12阅读" with comment count 3 gives "12阅读·3评论", and an empty click
            // with a null count gives "0阅读·0评论". A non-empty click string is shown as is.
            String clickCount = TextUtils.isEmpty(showItem.getClick()) ? "0阅读" : showItem.getClick();
            String count = "·" + (showItem.getCommentCount() == null ? 0 : showItem.getCommentCount()) + "评论";
            commentCountV.setText(clickCount + count);
            // A zero count shows the word 赞 in place of a number, while a count of 5 shows "5".
            applaudsCountV.setText(showItem.getApplaudCount() == 0 ? "赞" : showItem.getApplaudCount() + "");
            // The second argument is 1 for pinned entries and -1 otherwise. The digest value is
            // passed through to the same parser.
            titleV.setText(TextFaceUtil.parseTopicAndTopLink(showItem.getTitle(),showItem.isTop()?1: -1,showItem.getDigest()));

            titleV.setVisibility(TextUtils.isEmpty(showItem.getTitle()) ? View.GONE : View.VISIBLE);
            timeV.setText(showItem.getCreateTimeStr());

            String videoUrl = showItem.getVideoUrl();
            // For a video entry, each picture gets the video URL set as its thumbnail. This loop
            // runs before setData, so the picture box receives pictures that already carry it.
            if(!TextUtils.isEmpty(videoUrl)) {
                List<Pic> pics = showItem.pics;
                if(pics !=  null && pics.size() > 0) {
                    for(int i = 0; i < pics.size(); i++) {
                        pics.get(i).setVideoThumbnail(videoUrl);
                    }

                }

            }
            picBoxDataView.setData(showItem.pics);

            // The type info text is set only when the host context is one of these four
            // activities; elsewhere typeinforV is not touched.
            if (context instanceof UserHomeActivity || context instanceof FriendDynamicActivity || context instanceof NearByActivity || context instanceof NewPostSquareActivity) {
                typeinforV.setText(showItem.getType_info());

            }

            // Color and icon follow is_applaud: the link color and the filled icon when applauded,
            // light grey and the empty icon when not.
            applaudsCountV.setTextColor(context.getResources().getColor(showItem.is_applaud() ? R.color.link : R.color.grey_light));
            applaudiconV.setImageResource(showItem.is_applaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        }
    }
    @OnClick(R.id.head_box)
    public void headBoxClick ( ) {

        FriendDynamicBean userHomeItem = getData();
        if (userHomeItem != null && userHomeItem.getUser() != null) {
            // Concatenation makes userId at least "null" or a number, so the emptiness check never
            // blocks; a null user is skipped before it.
            String userId = "" + userHomeItem.getUser().getId();
            if (!TextUtils.isEmpty(userId)) {
                UrlSchemeProxy.userHome(context).userId(userId).go();
            }
        }
    }
    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick ( ) {

        FriendDynamicBean userHomeItem = getData();
        // Nothing happens without a non-empty link. With one, the title and link are recorded
        // through BrowseRecords before UrlScheme opens the link.
        if (userHomeItem != null) {
            String link = userHomeItem.getLink();
            if (!TextUtils.isEmpty(link)) {
                BrowseRecords.browseRecords(userHomeItem.getTitle(),link);
                UrlScheme.toUrl(context, link);
            }
        }
    }

    @OnClick(R.id.applaudbox)
    public void onApplaud() {
        // The current state picks the endpoint. Applauded entries call a cancel endpoint and
        // others an add endpoint, each chosen by type punchCard, forum or show; any other type
        // sends no request. getData() must be non-null here.
        if (getData().is_applaud()) {//取消点赞
            if ("punchCard".equals(getData().getType()) ) {//打卡
                addApplaud("https://app.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/Forum/contentCancelApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/show/contentCancelApplaud");
            }

        } else {//点赞
            if ("punchCard".equals(getData().getType()) ) {
                addApplaud("https://app.example/mag/circle/v1/PunchCard/contentAddApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/Forum/contentAddApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/show/contentAddApplaud");
            }
        }
    }

    @OnClick(R.id.digest)
    public void onDigest() {
        // The one-item action sheet is labelled by the current pin state. Picking the item opens a
        // confirmation dialog, and only the positive button sends a request.
        ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setItems(getData().isTop() ? "取消置顶" : "置顶", true);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", getData().isTop() ? "是否取消该条内容的置顶":"是否置顶该条内容",
                    new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // isTop is read again when the button is pressed, to choose
                                // between cancel and set. Forum entries are identified by tid and
                                // others by id, the same rule addApplaud uses.
                                Net opNet = Net.url(getData().isTop() ? "https://app.example/mag/user/v2/User/cancelUserTopRecord" : "https://app.example/mag/user/v2/User/userTopRecord");
                                opNet.param("type",getData().getType());
                                opNet.param("type_value","forum".equals(getData().getType())? getData().getTid():getData().getId());
                                opNet.get(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if(result.success()) {
                                            ((DataPageAdapter)getAdapter()).refresh();
                                            Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                                        }
                                    }
                                });
                            }
                        }
                    });
            }
        });
        // The context must be an Activity for the sheet to show; otherwise this cast throws
        // ClassCastException.
        actionSheet.show((Activity) getContext());

    }
    /**
     * 点赞
     */
    private void addApplaud(String url) {
        Net net = Net.url(url);
        // This uses the same id rule as pinning: tid for forum entries, id for all others.
        net.param("content_id","forum".equals(getData().getType())? getData().getTid():getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing changes, so the icon and count stay as they were. For
                // example, an applauded entry with count 4 becomes not applauded with count 3
                // after a successful cancel.
                if(result.success()) {
                    getData().setIs_applaud(!getData().is_applaud());
                    if(getData().is_applaud()) {
                        getData().setApplaudCount(getData().getApplaudCount()+1);
                    }else {
                        getData().setApplaudCount(getData().getApplaudCount()-1);
                    }
                    notifyChange();
                }
            }
        });
    }
}
