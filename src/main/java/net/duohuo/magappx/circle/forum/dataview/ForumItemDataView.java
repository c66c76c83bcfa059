/*
 * Renders one forum post as a list row. The constructor inflates the layout, sizes three square
 * thumbnails and gives every picture view a listener that marks animated images. bindView fills
 * the author, group icon, time, title, pictures and click count from a ForumDataItem and keeps the
 * item in threadContent. click routes taps on the row, avatar, like, comment, share and pictures
 * by view id. The share branch builds Share and Collect objects, then share() opens a
 * SharePopWindow that adds delete and manage actions depending on the current user. bindView must
 * run before any click, because click reads threadContent.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView extends DataView<ForumDataItem> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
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
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.pic_zan)
    TextView zanV;



    /**
     * The constructor casts the context to Activity, so this view must be created with an Activity
     * context; the Activity goes to the login checks and to the share window.
     */
    Activity activity;

    /**
     * Side of each square thumbnail: the display width less 30dp, split three ways. If
     * dip2px(context, 30) returns 90, a 1080px-wide display gives (1080 - 90) / 3 = 330.
     */
    int width;
    int height;
    /**
     * The item last passed to bindView; click and share() read it, so both rely on bindView having
     * run.
     */
    ForumDataItem threadContent;

    /**
     * Never assigned in this class; share() reads its isManage flag, so it must be injected before
     * the first share tap.
     */
    @Inject
    UserPreference preference;


    public ForumItemDataView(Context context) {
        super(context);
        activity = (Activity) context;
        // The bound fields such as pic1V are used right after setView, so they have to be set by
        // the time it returns.
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // Each picture view gets its own listener, so the gif overlay lands on the view that
        // actually loaded the animated image.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Applies one size both to the layout params and to the FrescoImageView's own width and
     * height. getLayoutParams must not be null, so the view must already sit inside the inflated
     * layout.
     */
    public void layoutPic(FrescoImageView pic, int width, int height) {
        ViewGroup.LayoutParams lp = pic.getLayoutParams();
        lp.width = width;
        lp.height = height;
        pic.setWidthAndHeight(width, height);
        pic.setLayoutParams(lp);
    }

    /**
     * Picture cases: with 1 or 2 pictures only the first shows, in the big view. With 3 or more,
     * the first three fill the row and the rest can only be reached in the pager. With a null or
     * empty list, both picture areas are hidden.
     */
    public void bindView(ForumDataItem item){
        threadContent=item;
        headV.loadView(item.getUserHead(), R.drawable.default_avatar, true);
        userNameV.setText(item.getUserName());

        FrescoResizeUtil.loadPic(sexV, API.fixUrl(item.getGroup_ico_src()));

        timeV.setText(item.getLastpost());
        titleV.setText(item.getTitleSpannable());
        List<ForumDataItem.PicsData> pics = item.getPics();
        // For example, 2 pictures give showpic true and show_picline false, and 5 pictures give
        // the reverse.
        boolean showpic = pics!=null&&pics.size()>0&&pics.size()<3;
        if(showpic){
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
            // The tag is the start index that click passes to the pager.
            bigPicV.setTag(0);
        }
        bigPicV.setVisibility(showpic?View.VISIBLE:View.GONE);
        boolean show_picline = pics!=null&&pics.size()>2;
        // 多张图片
        if(show_picline){
            pic1V.loadView(pics.get(0).getTburl(), R.color.image_def);
            pic2V.loadView(pics.get(1).getTburl(), R.color.image_def);
            pic3V.loadView(pics.get(2).getTburl(), R.color.image_def);
            // The tags match the list positions loaded just above, so tapping pic2V opens the
            // pager at picture 1.
            pic1V.setTag(0);
            pic2V.setTag(1);
            pic3V.setTag(2);
        }
        picBoxV.setVisibility(show_picline?View.VISIBLE : View.GONE);
        clickNumberV.setText(item.getClick());

    }

    /**
     * One handler serves every clickable id. The row, top and comment all open the item's link,
     * while the avatar and like actions first go through the login check.
     */
    @OnClick({R.id.top,R.id.layout,R.id.head,R.id.thumbs_up,R.id.comment,R.id.share,
            R.id.pic_box,
            R.id.pic_layout_single_pic,R.id.pic1,R.id.pic2,R.id.pic3
    })
    public void click(View view){
        // Read before the switch; getPics() may return null, in which case the share branch
        // shares without a picture and the viewer branch falls back through its catch block.
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (view.getId()){
            case R.id.top:
            case R.id.layout:
            case R.id.comment:
                UrlScheme.toUrl(context, getData().getLink());
                LogUtil.i("xsx", "进入详情");
                break;
            case R.id.head:
                LogUtil.i("xsx", "进入用户主页");
                // The user home page opens only from onLogin, after afterLogin has handled the
                // Activity's login state.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                    }
                });
                break;
            case R.id.thumbs_up:
                LogUtil.i("xsx", "点赞");
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        thumbsUp();
                    }
                });

                break;
            case R.id.share:
                LogUtil.i("xsx", "分享");
                // Share and Collect are rebuilt on every tap. If anything here throws, the error
                // is only logged and share() still runs; share() shows the loading toast only
                // while share is null.
                try {
                    share = new Share();
                    share.platforms="ALL";
                    if (pics != null && pics.size() > 0) {
                        share.pic = pics.get(0).toString();
                    }else {
                        share.pic = null;
                    }
                    share.type=0;
                    // The link is rewritten through toUrl before sharing.
                    share.url = toUrl(getData().getLink());
                    share.shareType=share.shareChat;
                    share.typeText = "";
                    collect=new Collect();
                    collect.setPic("");
                    collect.setUserId("");
                    collect.setLink("");
                    collect.setTitle("嘿嘿");
                    collect.setValue("");
                }catch (Exception e)
                {
                    LogUtil.i("xsx", "error: " + e.getMessage());
                }
                share();
                break;
            case R.id.pic_box:
            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
                LogUtil.i("xsx", "查看大图");
                try {
                    // The index comes from the tag set in bindView. A view whose tag was never set
                    // fails this cast, and a null pics list fails at pics.size(); either way the
                    // catch opens the item link instead.
                    int index = (int) view.getTag();
                    LogUtil.i("xsx", "参数：" + index);
                    Intent it = new Intent(context, PhotoPagerActivity.class);
                    // The pager receives the thumbnail URLs of all pictures, not just the three
                    // shown. With 5 pictures, tapping pic2V sends 5 URLs and index 1.
                    String[] pic = new String[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        pic[i] = pics.get(i).getTburl();
                    }
                    it.putExtra("pics", pic);
                    it.putExtra("index", index);
                    context.startActivity(it);
                }catch (Exception e){
                    UrlScheme.toUrl(context, getData().getLink());
                }
                break;
        }
    }

    /**
     * 点赞
     */
    private void thumbsUp(){

    }

    /**
     * Static, so every instance shares it; it holds whatever toUrl produced last.
     */
    private static String preLink = "";
    /**正式分享信息*/
    Share share;
    Collect collect;
    private String toUrl(String link) {
        preLink = link.replace("magdemoappInfo", "magapp");
        preLink = API.fixUrl(preLink);
        return preLink;
    }

    /** 评论分享*/
    SharePopWindow window;
    /**
     * Each call builds a new SharePopWindow from the share and collect fields filled by the click
     * branch.
     */
    private void share(){
        if(share == null)
        {
            showToast("数据加载中，请稍后再试...");
        }
        else
        {
            LogUtil.i("xsx","shareData: "+share);
            window=new SharePopWindow(activity);
            window.setShare(share);
            window.setCollect(collect);

            // The post's user id is compared as a string with the current user's id turned into a
            // string, so only the author gets the delete entry. threadContent.getUserId() must not
            // be null here.
            if(threadContent.getUserId().equals("" + Ioc.get(UserPreference.class).getUserId()))
            {
                window.addDelete(new SharePopWindow.DeleteCallBack() {
                    @Override
                    public void onDelte() {
                        Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                            @Override
                            public void onClick(int index) {
                                // Only the positive button shows the toast; the other buttons do
                                // nothing.
                                if (index== Dialog.BUTTON_POSITIVE){
                                    showToast("删除成功");
                                }
                            }
                        }).show();
                    }
                });
            }
            // The manage entry is added only when the injected preference marks the user as a
            // manager.
            if(preference.isManage){
                window.setManageCallBack(new SharePopWindow.ManageCallBack() {
                    @Override
                    public void onManage() {
                        ManageComp.manageShow(context, threadContent.getUserId());
                    }
                });
            }
            window.show(activity);

        }
    }

    /**
     * Every message goes through the IDialog instance held by Ioc, shown as a short toast.
     */
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context,msg);
    }

    /**
     * Puts the gif drawable over a Drawee view once its final image turns out to be animated; the
     * other callbacks do nothing.
     */
    class GifsControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;
        Context context;

        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // Fresco passes a non-null Animatable only for animated images, so still images get no
            // overlay.
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }
    }


}
