/*
 * Shows a full-screen popup whose inner layout slides up from the bottom, with two horizontal rows
 * of share targets and actions taken from a ShareConfig, and turns a tapped item into a Umeng
 * share, a clipboard copy, a private-message hand-off, a collect or uncollect request, or a call
 * to an optional hook set by the caller. The constructor binds the views, reads the Share payload,
 * may reveal a share-task banner, and builds an adapter for each non-empty row. The window is its
 * own UMShareListener, so share start, result, error and cancel drive a progress indicator, a
 * server report and, for config types 1 and 2, a red-packet popup. Handlers read the shared fields
 * shareConfig, share, collect, isCollect and url after construction, so setCollect and
 * setChatShareUrl must run before the matching item is tapped to have any effect.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.ContactsListActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.video.util.VideoDownLoad;

/**
 * Each ShareAction started here passes this instance to setCallback, so all share outcomes come
 * back to the listener methods below.
 */
public class ShareDynamicPopWindow extends PopupWindow implements UMShareListener{


    /**
     * Injected by ButterKnife.bind in the constructor, so both fields are null until that call has
     * run.
     */
    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(R.id.shareother_recyclerview)
    RecyclerView shareotherRecyclerview;

    /**
     * Kept as an Activity, not a plain Context, because startActivityForResult and the ShareAction
     * both need one.
     */
    private Activity mContext;

    /**
     * Replaced in the constructor by the config's lists; the adapters wrap these same list
     * objects, so setCollect can edit an item in place and only needs notifyItemChanged.
     */
    private List<ShareItem> platItems = new ArrayList<>();
    private List<ShareItem> otherItems = new ArrayList<>();

    /**
     * When collect is null, collectContent does nothing; isCollect stays false until the isCollect
     * request in setCollect answers, so a tap before that reply arrives takes the add path.
     */
    private Collect collect;
    private boolean isCollect;
    /**
     * Read by personalLetterShare; when it is empty, share.toChatUrl is used instead.
     */
    private String url; //私信聊天链接


    public ShareDynamicPopWindow(Activity context,ShareConfig config) {
        // Full display width and MATCH_PARENT height make the popup cover the screen, so taps on
        // the parent area outside the inner layout reach cancelClick.
        super(LayoutInflater.from(context).inflate(R.layout.share_dynamic_pop, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);

        mContext = context;
        // Being focusable, with a background drawable, lets the back key and outside touches close
        // the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        // Must run before the layout managers are set, because it fills the two RecyclerView
        // fields.
        ButterKnife.bind(this, getContentView());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(linearLayoutManager);

        // A LayoutManager can be attached to only one RecyclerView, so the second row gets its own
        // instance.
        LinearLayoutManager otherLayout = new LinearLayoutManager(context);
        otherLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareotherRecyclerview.setLayoutManager(otherLayout);

        // Set before initAdapter runs, because the adapter's convert reads the shareConfig field
        // to check the config type.
        shareConfig = config;
        share = shareConfig.getShare();
        // Share can be null while data is still loading; dismiss() is called and show() then does
        // nothing, so the calls that read share (copy, private message, platform share, success
        // callback) are not reached from this window.
        if(share == null){
            Toast.makeText(mContext, "数据加载中，请稍后再试...", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        // The banner needs the site flag to equal "1" and a config type of 1 or 2; with type 3,
        // for example, it stays hidden. The same type test gates the red-packet tag and the reward
        // report after a share.
        if(("1").equals(Ioc.get(SiteConfig.class).is_open_share_task)&&
                (shareConfig.getType() == 1 ||shareConfig.getType() == 2)){
            View openTaskV = getContentView().findViewById(R.id.open_task_box);
            if(null != openTaskV){
                openTaskV.setVisibility(View.VISIBLE);
            }
            TextView ruleV = (TextView) getContentView().findViewById(R.id.open_task_rule_link);
            if(ruleV !=null){
                ruleV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rule link is read from SiteConfig at click time, not when the window
                        // is built.
                        UrlScheme.toUrl(mContext,Ioc.get(SiteConfig.class).share_task_rule_link);
                    }
                });
            }

            // The longer hint, which ends in a details arrow, is shown only when a rule link is
            // configured.
            ruleV.setText(TextUtils.isEmpty(Ioc.get(SiteConfig.class).share_task_rule_link)?"越多人点击你的分享，奖励越多":"越多人点击你的分享，奖励越多，详细规则>");
        }


        // Either list may be null; the checks below then skip that row's adapter, so the row stays
        // empty.
        platItems = shareConfig.getPlatItems();
        otherItems = shareConfig.getOtherItems();

        if(platItems!=null && platItems.size()>0){
            initAdapter(true,shareConfig);
        }

        if(otherItems!=null && otherItems.size()>0){
            initAdapter(false,shareConfig);
        }
    }


    /**
     * Builds the adapter for one row over platItems or otherItems, attaches it, and routes each
     * tap to onShareItemClick followed by dismiss. A second call for the same row replaces its
     * adapter; it returns this so calls can be chained.
     */
    public ShareDynamicPopWindow initAdapter(boolean isPlat , final ShareConfig config){

        RecyclerCommonAdapter adapter = new RecyclerCommonAdapter<ShareItem>(mContext, R.layout.item_dynamic_popup, isPlat ? platItems : otherItems) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem bean, int position) {
                // An item's own name and resId take precedence over the defaults for its type,
                // which is how setCollect relabels the collect item.
                holder.setText(R.id.des, bean.name != null ? bean.name : MAG_SHARE.getNameFromType(bean.share_type));
                holder.setImageResource(net.duohuo.core.R.id.icon, bean.resId != 0 ? bean.resId : MAG_SHARE.getResIdFromType(bean.share_type));

                // The red-packet tag is toggled only on the WeChat-circle item, and only for
                // config types 1 and 2; its visibility follows has_red_packet in the config's
                // red-packet JSON.
                if(config!=null &&  bean.share_type == MAG_SHARE.WEIXIN_CIRCLE && (shareConfig.getType() == 1 ||shareConfig.getType() == 2)){
                    holder.setVisible(R.id.tag, SafeJsonUtil.getBoolean(config.getRedPacket(),"has_red_packet"));
                }
                // The bound item is kept as the view's tag so the click handler reads it from the
                // view instead of looking it up by position.
                holder.itemView.setTag(bean);
                IUtil.touchAlpha(holder.itemView);
            }
        };

        if(isPlat){
            shareplatRecyclerView.setAdapter(adapter);
        }else{
            shareotherRecyclerview.setAdapter(adapter);
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                ShareItem bean = (ShareItem) holder.itemView.getTag();

                // The action runs first; dismiss only starts a 200 ms exit animation, so
                // activities opened by the action start while the popup is still fading.
                onShareItemClick(bean);
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

        });
        return this;
    }

    /**
     * 直接绑定这个方法进行调用操作即可
     */
    public void onShareItemClick(ShareItem bean){
        // Types that rely on a caller hook do nothing when that hook is null, and any share_type
        // without a case is ignored.
        switch (bean.share_type){
            case WEIXIN://微信
                umengShare(SHARE_MEDIA.WEIXIN) ;
                break;
            case WEIXIN_CIRCLE://微信圈
                umengShare(SHARE_MEDIA.WEIXIN_CIRCLE) ;
                break;
            case QQ://qq
               umengShare(SHARE_MEDIA.QQ) ;
                break;
            case QZONE://qq空间
                umengShare(SHARE_MEDIA.QZONE);
                break;
            case SINA://新浪微博
                umengShare(SHARE_MEDIA.SINA) ;
                break;
            case COPY://复制链接
                copyUrl();
                break;
            case REFRESH://刷新
                if(callBack != null){
                    callBack.onRefresh();
                }
                break;
            case COLLECT://收藏
                collectContent();

                break;
            case MANAGE://管理
                if(manageCallBack != null){
                    manageCallBack.onManage();
                }
                break;

            case PERSONAL_LETTER://私信
                personalLetterShare();
                break;
            case EDIT://编辑
                if(editCallBack != null){
                    editCallBack.onEdit();
                }
                break;
            case DELETE://删除
                if(deleteCallBack != null){
                    deleteCallBack.onDelete();
                }
                break;
            case REPORT://举报
                if(callBack != null){
                    callBack.onReport();
                }
                break;
            case BLACKLIST://加入黑名单
                if(addBlackCallBack != null){
                    addBlackCallBack.onAdd();
                }
                break;
            case FORUM_MANAGE://论坛管理
                if(forumManageCallBack != null){
                    forumManageCallBack.onForumManageCallBack();
                }
                break;
            case VISITING_CARD://个人名片
                if(callBack != null){
                    callBack.onCard();
                }
                break;
            case ADD_REDPACKET://送红包
                // The type is passed as a string, for example type 2 becomes "2"; the result comes
                // back to the host Activity's onActivityResult under
                // IntentUtils.request_code_red_packet, not to this window.
                Intent intent = new Intent(mContext, RedPackSendActivity.class);
                intent.putExtra("type",""+shareConfig.getType());
                intent.putExtra("typeValue",shareConfig.getTypeValue());
                intent.putExtra("formChat","false");
                mContext.startActivityForResult(intent, IntentUtils.request_code_red_packet);

                if(onAddRedPacketListener != null){
                    onAddRedPacketListener.onAddRedPacket();
                }
                break;
            case REDPACKET_RECORD://红包记录
                // The record page is the "link" value in the config's red-packet JSON.
                UrlScheme.toUrl(mContext, SafeJsonUtil.getString(shareConfig.getRedPacket(),"link"));

                if(onRedPacketRecordListener != null){
                    onRedPacketRecordListener.onRedPacketRecord();
                }
                break;
            case SAVE_VIDEO://保存视频
                VideoDownLoad videoDownLoad = new VideoDownLoad();
                videoDownLoad.downloadVideo(mContext, shareConfig.getVideoUrl());

                if(onSaveVideoListener != null){
                    onSaveVideoListener.onSaveVideoListener();
                }
                break;
            case DETAIL://去看详情
                // With an empty typeValue, neither the detail page nor onDetailListener fires.
                if(!TextUtils.isEmpty(shareConfig.getTypeValue())){
                    UrlSchemeProxy.showView(mContext).id( shareConfig.getTypeValue()).go();
                    if(onDetailListener != null){
                        onDetailListener.onDetailListener();
                    }
                }
                break;
            case PAY_TOP:// 付费置顶
                UrlScheme.toUrl(mContext, shareConfig.getPayExtendUrl());
                break;
        }
    }

    /**
     * The cached isCollect flag picks add or cancel. Either request waits for login, then on
     * success shows a toast and fires the "collect" event so other listeners can refresh; on
     * failure it shows the server's message.
     */
    public void collectContent(){
        if(collect != null){
            if(!isCollect){
                UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // The add request sends the full collect metadata, while the cancel
                        // request below sends only the key.
                        Net request = Net.url("https://app.example/mag/user/v1/User/userCollectAdd");
                        request.param("title", collect.getTitle());
                        request.param("pic", collect.getPic());
                        request.param("cat_name", collect.getCatName());
                        request.param("key", collect.getKey());
                        request.param("link", collect.getLink());
                        request.param("to_user_id",collect.getUserId());
                        request.get(new Task<Result>(){
                            @Override
                            public void onResult(Result result) {
                                if(result.success()){
                                    Ioc.get(DialogImpl.class).showToastShort(mContext,"收藏成功");
                                    Ioc.get(EventBus.class).fireEvent("collect");
                                }else{
                                    Ioc.get(DialogImpl.class).showToastShort(mContext,result.msg());
                                }
                            }
                        });
                    }
                });

            }else{
                UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Net request = Net.url("https://app.example/mag/user/v1/User/cancelCollect");
                        request.param("key",collect.getKey());
                        request.get(new Task<Result>(){
                            @Override
                            public void onResult(Result result) {
                                if(result.success()){
                                    Ioc.get(DialogImpl.class).showToastShort(mContext,"已取消");
                                    Ioc.get(EventBus.class).fireEvent("collect");
                                }else{
                                    Ioc.get(DialogImpl.class).showToastShort(mContext,result.msg());
                                }
                            }
                        });
                    }
                });

            }
        }
    }

    private void copyUrl() {
        // The ClipData clipboard API exists from HONEYCOMB on; older devices get a not-supported
        // toast instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // personalLetterShare writes share.url on this same object, so the copied value is
            // whatever url the share holds at this moment.
            cmb.setPrimaryClip(ClipData.newPlainText(null, share.url));
            Toast.makeText(mContext, "内容已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } else {
            Ioc.get(IDialog.class).showToastShort(mContext, "剪贴板手机不支持");
        }
    }

    /**
     * 设置私信聊天链接
     */
    public void setChatShareUrl(String url){
        this.url = url;
    }


    /**
     * Requires a logged-in user and opens the login screen otherwise. It writes the chosen chat
     * URL into share.url, so the serialized share carries it to the contacts list as the
     * "shareInfo" string extra.
     */
    public void personalLetterShare() {
        if(UserApi.checkLogin()){

            if(!TextUtils.isEmpty(url)){
                share.url = url;
            }else{
                share.url = share.toChatUrl;
            }

            Intent intent = new Intent();
            intent.setClass(mContext, ContactsListActivity.class);
            JSONObject object = new JSONObject();
            // Putting the bean into a JSONObject and reading it back with getJSONObject turns it
            // into a fastjson JSONObject, whose toString gives its JSON text.
            object.put("share", share);
            JSONObject sendObject = new JSONObject();
            intent.putExtra("shareInfo", object.getJSONObject("share").toString());
            mContext.startActivity(intent);

        }else{
            UrlSchemeProxy.login(mContext).go();
        }

    }

    /**
     * The image is picked in this order: the in-memory bitmap, then imageurl (only when share.type
     * is 1), then pic, then the bundled app icon. For example, type 0 with only imageurl set gets
     * the app icon. Type 1 shares the image itself; other types share a web link with title,
     * description and thumbnail.
     */
    public void umengShare(SHARE_MEDIA media) {
        try {
            UMImage image;
            if(share.mBitmap!=null) {
                image = new UMImage(mContext, share.mBitmap);
            }else if(!TextUtils.isEmpty(share.imageurl) && share.type == 1){
                image = new UMImage(mContext,share.imageurl);
            }else if(!TextUtils.isEmpty(share.pic)){
                image = new UMImage(mContext,share.pic);
            }else {
                image = new UMImage(mContext, R.drawable.icon_256x256);
            }

            if (share.type == 1){
                image.setThumb(image);
                new ShareAction(mContext).withMedia(image).setPlatform(media)
                        .setCallback(this).share();

            }else{
                UMWeb web = new UMWeb(share.url);
                web.setThumb(image);
                if(TextUtils.isEmpty(share.description)){
                    // The default description is written back into share, so later shares from
                    // this window reuse it.
                    share.description="点击查看详情";
                }
                web.setDescription(share.description);
                web.setTitle(share.title);
                new ShareAction(mContext).withMedia(web).setPlatform(media)
                        .setCallback(this).share();
            }
        } catch (Exception e) {
        }
    }



    /**
     * Stores collect and asks the server for its current state. The reply updates isCollect and
     * relabels the COLLECT item in otherItems in place; when getPosition returns -1 there is no
     * such item and only the flag changes.
     */
    public void setCollect(Collect collect) {
        this.collect = collect;
        if(collect != null){

            Net request = Net.url("https://app.example/mag/user/v1/User/isCollect");
            request.param("key", collect.getKey());
            request.get(new Task<Result>(){
                @Override
                public void onResult(Result result) {
                    if(result.success()){
                        isCollect = result.getData().getBoolean("isCollect");
                        int position = MAG_SHARE.getPosition(otherItems, MAG_SHARE.COLLECT);
                        if(position != -1 ){
                            ShareItem additem = otherItems.get(position);
                            if(isCollect){
                                additem.name = "取消收藏";
                                additem.resId = R.drawable.share_more_btn_uncollection;
                            }else{
                                additem.name = "收藏";
                                additem.resId = R.drawable.share_more_btn_collection;
                            }
                            // The adapter is null when the other row had no items at construction.
                            if(shareotherRecyclerview.getAdapter() != null){
                                shareotherRecyclerview.getAdapter().notifyItemChanged(position);
                            }

                        }
                    }
                }
            });
        }
    }



    /**
     * These four optional hooks fire after the built-in action of their items: sending a red
     * packet, opening the red-packet record, saving the video, and opening the details.
     */
    public static interface OnGiveRedPacketListener {
        public void onAddRedPacket();
    }

    public static interface OnRedPacketRecordListener {
        public void onRedPacketRecord();
    }

    public static interface OnDetailListener {
        public void onDetailListener();
    }

    public static interface OnSaveVideoListener {
        public void onSaveVideoListener();
    }

    /**
     * Null listeners are skipped.
     */
    private OnGiveRedPacketListener onAddRedPacketListener;
    private OnRedPacketRecordListener onRedPacketRecordListener;
    private OnDetailListener onDetailListener;
    private OnSaveVideoListener onSaveVideoListener;
    public void setOnAddRedPacketListener(OnGiveRedPacketListener listener){
        this.onAddRedPacketListener = listener;
    }
    public void setOnRedPacketRecordListener(OnRedPacketRecordListener listener){
        this.onRedPacketRecordListener = listener;
    }
    public void setOnDetailListener(OnDetailListener listener){
        this.onDetailListener = listener;
    }
    public void setOnSaveVideoListener(OnSaveVideoListener listener){
        this.onSaveVideoListener = listener;
    }


    private CallBack callBack;
    /**
     * A class with empty bodies instead of an interface, so callers override only the events they
     * need; it serves refresh, report, card and share outcomes.
     */
    public static class CallBack {
        public void onShareSuccess(String share_media) {
        }

        /**
         * Gets the platform name on cancel but the throwable's message on error.
         */
        public void onShareCancle(String share_media) {
        }

        public void onRefresh() {
        }

        public void onReport(){
            
        }

        public void onCard() {

        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).showProgress("分享中");
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
        }catch (Exception e){

        }



        Net request = Net.url("https://app.example/mag/user/v1/share/successCallBack");
        request.param("title",share.title);
        request.param("url",share.url);
        request.get(new Task<Result>(){
            @Override
            public void onResult(Result result) {
            }
        });

        if (callBack != null) {
            callBack.onShareSuccess(share_media.toString());
        }
        boolean flag =share_media == SHARE_MEDIA.WEIXIN_CIRCLE;

        if(UserApi.checkLogin() &&(shareConfig.getType() == 1 ||shareConfig.getType() == 2) ){

            taskToNet();
            boolean has_red_packet = SafeJsonUtil.getBoolean(shareConfig.getRedPacket(),"has_red_packet");
            if(flag && has_red_packet){
                RedPacketItem redPacketItem = SafeJsonUtil.parseBean(shareConfig.getRedPacket(),RedPacketItem.class);
                RedPacketPopupWindow redPopup = new RedPacketPopupWindow(mContext,redPacketItem);
                redPopup.show(mContext);
            }
        }
    }

    /**
     * Returns early with an empty typeValue, so no task report is sent; otherwise it posts type,
     * type_value and circle_id without a progress dialog.
     */
    private void taskToNet(){
        if(TextUtils.isEmpty(shareConfig.getTypeValue())){
            return;
        }
        Net request = Net.url(API.Common.shareCallBack);
        request.param("type",shareConfig.getType());
        request.param("type_value",shareConfig.getTypeValue());
        request.param("circle_id",shareConfig.getCircleId());
        request.showProgress(false);
        //分享成功上报，不处理返回结果
        request.get(new Task() {
            @Override
            public void onResult(Object result) {

            }
        });



    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
            if (callBack != null) {
                callBack.onShareCancle(throwable.getMessage());
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

        // Hides the progress shown in onStart and reports the platform name as a cancel.
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
            if (callBack != null) {
                callBack.onShareCancle(share_media.toString());
            }
        }catch (Exception e){

        }
    }

    /**
     * Each interface here is paired with a field that the matching case in onShareItemClick calls;
     * a null field skips it.
     */
    private DeleteCallBack deleteCallBack;

    public static interface DeleteCallBack{
        public void onDelete();
    }

    private CollectCallBack collectCallBack;

    public static interface CollectCallBack{
         void onCollect();
        void onUnColect();
    }

    private ManageCallBack manageCallBack;

    public static interface ManageCallBack{
        public void  onManage();
    }

    private AddBlackCallBack addBlackCallBack;

    public static interface AddBlackCallBack{
        public void  onAdd();
    }

    private EditCallBack editCallBack;
    public static interface EditCallBack{
        public void  onEdit();
    }

    private ForumManageCallBack forumManageCallBack;

    public static interface ForumManageCallBack{
        public void  onForumManageCallBack();
    }

    /**
     * Field initializers run after the super constructor and before the constructor body, so the
     * values assigned in the constructor are the ones that stay.
     */
    private ShareConfig shareConfig = null;
    private Share share = null;
    public void setDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }
    public void setCollectCallBack(CollectCallBack collectCallBack) {
        this.collectCallBack = collectCallBack;
    }
    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void setAddBlackCallBack(AddBlackCallBack addBlackCallBack) {
        this.addBlackCallBack = addBlackCallBack;
    }

    public void setEditCallBack(EditCallBack editCallBack) {
        this.editCallBack = editCallBack;
    }

    public void setForumManageCallBack(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
    }

    /**
     * The dimmed parent area and the cancel button both close the popup with the animated dismiss.
     */
    @OnClick({R.id.parent, R.id.canel})
    public void cancelClick() {
        dismiss();
    }

    /**
     * Does nothing when share is null. Otherwise it anchors to the bottom of the decor view, then
     * slides the inner layout up by 250 dp while fading it in, both over 200 ms.
     */
    public void show(Activity ac) {
        if (share == null) {
            return;
        }
        showAtLocation(ac.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View v = getContentView().findViewById(R.id.layout);
        ObjectAnimator.ofFloat(v, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200).start();
        ObjectAnimator.ofFloat(v, "alpha", 0, 1).setDuration(200).start();
    }


    @Override
    public void dismiss() {
        View v = getContentView().findViewById(R.id.layout);
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(200).start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Calling dismiss() here would re-enter this override and restart the animation,
                // so superDismiss reaches PopupWindow.dismiss directly.
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

    /**
     * Lets the animation listener call PopupWindow.dismiss without going through the animated
     * override.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
