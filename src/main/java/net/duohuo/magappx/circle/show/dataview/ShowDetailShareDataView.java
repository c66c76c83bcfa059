/*
 * Renders the share panel under a show detail and shares its link through the Umeng social
 * library. The constructor inflates the layout and hides platform buttons whose app id or secret
 * resource is empty. bindView then sets panel and award visibility from the item and the site
 * config, and records whether a red packet is on. Each platform click calls share, which builds a
 * web card from the item's share data and hands umShareListener to the share action. On success
 * the listener sends a GET to the share callback endpoint, notifies CallBack, may trigger
 * OpenTaskCallBack and, for WeChat Moments, may show a red packet popup, so bindView must run
 * before a share finishes.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.ShareMediaUtil;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 分享
 */

public class ShowDetailShareDataView extends DataView<ShowDetail> {

    /**
     * Filled by the view binding; setVisible may hide these platform buttons before any data is
     * bound.
     */
    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;

    @BindView(R.id.share_item)
    View shareItem;
    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;
    @BindView(R.id.award_box)
    View awardBox;

    @BindView(R.id.red_packet_record)
    TextView redPacketRecordV;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.award_rule)
    TextView awardRuleV;

    /**
     * Written in bindView and read in umShareListener.onResult, so it stays false until bindView
     * has run.
     */
    private boolean hasRedPacket;//是否开启了红包

    /**
     * Optional; only onShareSuccess is invoked by this class, with the platform name from
     * SHARE_MEDIA.toString().
     */
    CallBack callBack;
    /**
     * Optional; invoked after a successful share only when all the share task conditions in
     * onResult hold.
     */
    private OpenTaskCallBack openTaskCallBack;

    public interface CallBack {
        void onReport();
        void onCard();
        void onRefresh();
        void onShareSuccess(String shareType);
    }

    public interface OpenTaskCallBack{
        void onOpenTaskCallBack();
    }

    /**
     * Passed to each ShareAction built in share; onStart shows a progress dialog and the result,
     * error and cancel paths each hide it.
     */
    private UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx","开始");
            // Any exception thrown while showing or hiding progress is swallowed so it cannot
            // interrupt the share flow.
            try {
                if(getContext() instanceof MagBaseActivity){
                    ((MagBaseActivity)getContext()).showProgress("分享中");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx","成功");
            try {
                if(getContext() instanceof MagBaseActivity){
                    ((MagBaseActivity)getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
            // The request's result is ignored; it only sends the shared title and link.
            Net request = Net.url("https://site.example/mag/user/v1/share/successCallBack");
            request.param("title", getData().getSharedata().getTitle());
            request.param("url", getData().getSharedata().getLinkurl());
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {}
            });
            if(callBack != null){
                callBack.onShareSuccess(share_media.toString());
            }

            //分享完成之后开启分享任务
            boolean isOpenShareTask = ShareMediaUtil.isUmengMedia(share_media);
            // All four must hold: ShareMediaUtil counts the platform as Umeng media, a task
            // callback is set, the user is logged in, and site config is_open_share_task equals
            // "1". For example, a logged-out user never triggers the task.
            if(isOpenShareTask && openTaskCallBack != null && UserApi.checkLogin() && ("1").equals(Ioc.get(SiteConfig.class).is_open_share_task)){
                openTaskCallBack.onOpenTaskCallBack();
            }

            //微信朋友圈分享成功发红包
            if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE && hasRedPacket && UserApi.checkLogin()){
                // Only WeChat Moments shares with hasRedPacket true and a logged-in user reach
                // here; the item's red_packet JSON becomes the popup's data, and context must be
                // an Activity for the cast below.
                RedPacketItem redPacketItem = SafeJsonUtil.parseBean(getData().getRed_packet(), RedPacketItem.class);
                RedPacketPopupWindow redPacketPopupWindow = new RedPacketPopupWindow(context,redPacketItem);
                redPacketPopupWindow.show((Activity)context);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.i("xsx","失败："+throwable.getMessage());
            try {
                if(getContext() instanceof MagBaseActivity){
                    ((MagBaseActivity)getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.i("xsx","取消");
            try {
                if(getContext() instanceof MagBaseActivity){
                    ((MagBaseActivity)getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }
    };
    
    @Override
    public void bindView(ShowDetail item) {
        // All three share sections follow isOpenShare.
        shareItem.setVisibility(item.isOpenShare()?View.VISIBLE:View.GONE);
        shareTitltView.setVisibility(item.isOpenShare()?View.VISIBLE:View.GONE);
        shareIconView.setVisibility(item.isOpenShare()?View.VISIBLE:View.GONE);

        // When the share task is on, the award box replaces the share title. This second
        // setVisibility decides shareTitltView's final state over the isOpenShare one above: with
        // open share and the task on, the title ends up gone.
        boolean isOpenTask = ("1").equals(Ioc.get(SiteConfig.class).is_open_share_task);
        awardBox.setVisibility(isOpenTask?View.VISIBLE:View.GONE);
        shareTitltView.setVisibility(isOpenTask?View.GONE:View.VISIBLE);

        //领取记录
        ShapeUtil.shapeRect(redPacketRecordV, IUtil.dip2px(context,15),"#FF5A59");
        // title and has_red_packet are read from the item's red_packet JSON; the record button
        // shows only when a red packet is on and the title is non-empty.
        String title = SafeJsonUtil.getString(item.getRed_packet(),"title");
        redPacketRecordV.setText(title);
        hasRedPacket = SafeJsonUtil.getBoolean(item.getRed_packet(), "has_red_packet");
        redPacketRecordV.setVisibility(hasRedPacket && !TextUtils.isEmpty(title)?View.VISIBLE:View.GONE);
        shareIconRedV.setVisibility(hasRedPacket?View.VISIBLE:View.GONE);

        String rule = Ioc.get(SiteConfig.class).share_task_rule_link;
        // The longer text with the rules hint is used only when a rule link is configured, the
        // same link awardRuleClick opens.
        awardRuleV.setText(TextUtils.isEmpty(rule) ? "越多人点击你的分享，奖励越多" : "越多人点击你的分享，奖励越多，详细规则>");
    }

    @OnClick(R.id.red_packet_record)
    public void redPacketRecordClick(){
        // Opens the link field of the item's red_packet JSON.
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData().getRed_packet(),"link"));
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend(){
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx(){
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq(){
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone(){
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina(){
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.award_rule)
    public void awardRuleClick(){
        UrlScheme.toUrl(context, Ioc.get(SiteConfig.class).share_task_rule_link);
    }

    public ShowDetailShareDataView(Context context) {
        super(context);
        // setVisible reads the button fields, so it runs only after the view is set.
        View view = LayoutInflater.from(context).inflate(R.layout.share_layout,null);
        setView(view);
        setVisible();
    }

    /**
     * 根据微信或QQ不存在，设置可见性
     *
     */
    private void setVisible() {
        // Both WeChat buttons hide when either the app id or the secret string is empty; the QQ
        // pair and Sina follow the same rule with their own strings. Buttons are only ever hidden
        // here, never shown again.
        if(TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))){
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);

        }
        if(TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))){
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))){
            sinaView.setVisibility(View.GONE);
        }
    }

    /**
     * Requires bound data and an Activity context, since the context is cast for ShareAction.
     */
    public void share(SHARE_MEDIA type){
        UMWeb web = new UMWeb(getData().getSharedata().getLinkurl());
        UMImage image;
        String pic = getData().getSharedata().getPicurl();
        // Without a picture URL the app icon is used as the thumbnail; an empty description
        // likewise falls back to a fixed prompt text.
        if(TextUtils.isEmpty(pic)){
            image = new UMImage(getContext(), R.drawable.icon_256x256);
        }else {
            image = new UMImage(getContext(), getData().getSharedata().getPicurl());
        }
        web.setThumb(image);
        web.setDescription(TextUtils.isEmpty(getData().getSharedata().getDes()) ? "点击查看详情" : getData().getSharedata().getDes());
        web.setTitle(getData().getSharedata().getTitle());
        // The outcome arrives asynchronously in umShareListener.
        new ShareAction((Activity) getContext()).withMedia(web).setPlatform(type).setCallback(umShareListener).share();
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public void setOpenTaskCallBack(OpenTaskCallBack openTaskCallBack){
        this.openTaskCallBack = openTaskCallBack;
    }
}
