package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ta.utdid2.device.UTDevice;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zxing.activity.CaptureActivity;

import java.util.List;
import java.util.Map;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.JsSharePopWindow;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.ChangePhoneActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public abstract class WebObj {



    public static final int WEB_FOR_JSLOCATION_CODE = 4000;
    MagBaseActivity activity;

    public String mtitle="";
    public WebObj(MagBaseActivity activity){
        this.activity = activity;
    }

    /**
     * 平台支持
     */
    public void sharePlatform(){
        JSONObject platJson = new JSONObject();
        JSONArray array = new JSONArray();
        if(!TextUtils.isEmpty(activity.getResources().getString(R.string.wx_appid)) &&
                !TextUtils.isEmpty(activity.getResources().getString(R.string.wx_secret)) ){
            array.add("WEIXIN");
            array.add("WEIXIN_CIRCLE");
        }
        if(!TextUtils.isEmpty(activity.getResources().getString(R.string.qq_appid)) &&
                !TextUtils.isEmpty(activity.getResources().getString(R.string.qq_secret)) ){
            array.add("QQ");
            array.add("QZONE");
        }
        if(!TextUtils.isEmpty(activity.getResources().getString(R.string.sina_appid)) &&
                !TextUtils.isEmpty(activity.getResources().getString(R.string.sina_secret)) ){
            array.add("WEIBO");
        }
        platJson.put("platforms",array);
        jsCallBack("availableSharePlatform",platJson.toJSONString());
    }


    /**
     * 客户端回调业务界面js
     */

    public void jsCallBack(final String id, final Object jo){
        if(activity instanceof  BaseWebActivity) {
            String plain = "";
            if(jo!=null) {
                plain = jo.toString().replace("'", "\\u0027").replace("\n", "\\n").replace("\r", "\\r")
                        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
            }
            ((BaseWebActivity) activity).webView.loadUrl("javascript:mag.jsCallBack('" + id + "','" + plain + "');");
        }
    }

    /**
     * js调用，回调可用的分享平台
     */
    @JavascriptInterface
    public void availableSharePlatform(){
        if(activity instanceof  BaseWebActivity){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharePlatform();
                }
            });
        }
    }


    @JavascriptInterface
    public void setSwipeBackEnable() {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseWebActivity) activity).setSwipeBackEnable(true);
                }
            });
        }
    }

    @JavascriptInterface
    public void setSwipeBackDisable() {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseWebActivity) activity).setSwipeBackEnable(false);
                }
            });
        }
    }

    @JavascriptInterface
    public void addRefreshComponent() {
        if(activity instanceof  CommonWebActivity){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CommonWebActivity) activity).loadMoreMessage(true);
                }
            });
        }
    }

    @JavascriptInterface
    public void showNaviAuthor() {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseWebActivity) activity).showNaviAuthor();
                }
            });
        }
    }

    @JavascriptInterface
    public void hideNaviAuthor() {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseWebActivity) activity).hideNaviAuthor();
                }
            });
        }
    }


    /**
     * 关注，取消关注
     */
    @JavascriptInterface
    public void followAuthorFromWeb(final int is) {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseWebActivity) activity).setAttention(is);
                }
            });
        }
    }

    //关注，取消关注,界面点击
    @JavascriptInterface
    public void followAuthorFromNative(final int is) {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }


    /**
     * 将定位结果回调给js
     */
    public void setLocation(boolean getLocation){
        if(!getLocation){
            jsCallBack("getLocation","");
        }else{
            Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    try {
                        if(bdLocation == null || bdLocation.getLatitude() == Double.MIN_VALUE
                                || bdLocation.getLongitude() == Double.MIN_VALUE){
                            jsCallBack("getLocation","");
                        }else{
                            JSONObject jo = new JSONObject();
                            String googleMapKey = activity.getResources().getString(R.string.googleMapKey);
                            boolean hasGoogleMapKey = TextUtils.isEmpty(googleMapKey)?false:true;
                            GpsItem gpsItem = PositionUtil.convertLatLongFromBD(hasGoogleMapKey,bdLocation.getLatitude(), bdLocation.getLongitude());

                            jo.put("lat", gpsItem.getWgLat());
                            jo.put("lng", gpsItem.getWgLon());
                            jo.put("location", TextUtils.isEmpty(bdLocation.getAddrStr()) ? "" : bdLocation.getAddrStr());
                            jsCallBack("getLocation", jo.toJSONString());
                        }
                    }catch (Exception e){
                        jsCallBack("getLocation","");
                    }

                }
            });
        }
    }

    @JavascriptInterface
    public void mapPick() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(activity, ChatMapActivity.class);
                it.putExtra("webpick", true);
                activity.startActivityForResult(it, 1011);
            }
        });
    }

    JSONObject configJo;

    @JavascriptInterface
    public void setData(String config){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    configJo = JSON.parseObject(config);
                    boolean hasRedPacket = SafeJsonUtil.getBoolean(configJo,"red_packet.has_red_packet");
                    ImageView redPacketV = (ImageView) activity.findViewById(R.id.share_icon_red);
                    if (redPacketV != null) {
                        redPacketV.setVisibility(hasRedPacket?View.VISIBLE:View.GONE);
                    }

                }catch (Exception e){
                }
            }
        });
    }

    @JavascriptInterface
    public void shareCard(final String share){
        if(!TextUtils.isEmpty(share) && activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final JsSharePopWindow  popWindow = new JsSharePopWindow(activity, share);
                    popWindow.setCallBack(new JsSharePopWindow.CallBack(){
                        @Override
                        public void onShareSuccess(String share_media) {
                            super.onShareSuccess(share_media);
                            jsCallBack("shareSuccess", share_media);
                            popWindow.dismiss();
                        }
                        @Override
                        public void onShareCancle(String share_media) {
                            super.onShareCancle(share_media);
                            jsCallBack("shareFailed", share_media);
                        }
                    });
                    popWindow.show(activity);
                }
            });
        }
    }

    public JSONObject getConfigJo(){
        return configJo;
    }

    @JavascriptInterface
    public void report(final String report){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final JSONObject configJo = WebObj.this.configJo != null ? WebObj.this.configJo : new JSONObject();
                JSONObject reportJo = JSON.parseObject(report);
                String toUserId = configJo.getString("toUserId");
                String circleId = configJo.getString("circleId");
                String contentId = configJo.getString("contentId");
                String url = configJo.getString("url");
                String commentId = configJo.getString("commentId");
                String type ;
                if (TextUtils.isEmpty(reportJo.getString("type"))) {
                    if (TextUtils.isEmpty(configJo.getString("type"))) {
                        return;
                    } else {
                        type = configJo.getString("type");
                    }
                } else {
                    type = reportJo.getString("type");
                }
                if (reportJo.containsKey("toUserId")) {
                    toUserId = reportJo.getString("toUserId");
                }
                if (reportJo.containsKey("circleId")) {
                    circleId = reportJo.getString("circleId");
                }
                if (reportJo.containsKey("contentId")) {
                    contentId = reportJo.getString("contentId");
                }
                if (reportJo.containsKey("url")) {
                    url = reportJo.getString("url");
                }
                if (reportJo.containsKey("commentId")) {
                    commentId = reportJo.getString("commentId");
                }

                ReportComp comp = new ReportComp(activity, toUserId);
                if ("1".equals(type)) {
                    comp.reportThreadDetail(circleId, contentId);
                } else if ("4".equals(type)) {
                    comp.reportWeb(url);
                } else if ("5".equals(type)) {
                    comp.reportThreadComment(circleId, contentId, commentId);
                }
            }
        });
    }
    @JavascriptInterface
    public String getDeviceId() {
        return UTDevice.getUtdid(Ioc.getApplicationContext());
    }

    @JavascriptInterface
    public void getAppAuthKey() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = new JSONObject();
                jo.put("auth", TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string
                        .android_partner_key)) ? "" : FMAgent.onEvent(Ioc.getApplicationContext()));
                jsCallBack("getAppAuthKey",jo.toJSONString());
            }
        });
    }

    @JavascriptInterface
    public void closeWin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity instanceof CommonWebActivity){
                    ((CommonWebActivity)activity).closeWin();
                }else{
                    activity.finish();
                }
            }
        });
    }


    @JavascriptInterface
    public abstract void getLocation();


    @JavascriptInterface
    public void previewImage(final String configStr) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = JSONObject.parseObject(configStr);
                Intent it = new Intent(activity, PhotoPagerActivity.class);
                JSONArray picsArray = jo.getJSONArray("pics");
                String[] pics = new String[picsArray.size()];
                for (int i = 0; i < picsArray.size(); i++) {
                    pics[i] = picsArray.getString(i);
                }
                it.putExtra("pics", pics);
                it.putExtra("index", jo.getIntValue("current"));
                activity.startActivity(it);
                activity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        });
    }

    @JavascriptInterface
    public void picPick(final String configStr) {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject.parseObject(configStr);
                    int limit = 0;
                    ((BaseWebActivity) activity).picUpload().getPicFromPhoto(limit);
                }
            });
        }
    }

    @JavascriptInterface
    public void camera(final String configStr) {
        if(activity instanceof BaseWebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject.parseObject(configStr);
                    ((BaseWebActivity) activity).picUpload().getPicFromCamera();
                }
            });
        }
    }

    public Collect collect;
    public void collect(final String configStr) {
        collect = JSON.parseObject(configStr, Collect.class);
    }

    @JavascriptInterface
    public void scanQR() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(activity, CaptureActivity.class);
                it.putExtra("deal", "false");
                activity.startActivityForResult(it, BaseWebActivity.code_qrcode);
            }
        });
    }

    @JavascriptInterface
    public void actionSheet(final String config) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActionSheet sheet = new ActionSheet(activity);
                List<String> items = JSON.parseArray(config, String.class);
                sheet.setItems(items);
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
                    @Override
                    public void onAction(Object item) {
                        jsCallBack("actionSheet", item);
                    }
                });
                sheet.show(activity);
            }
        });
    }

    @JavascriptInterface
    public void toast(final String msg){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToast(msg);
            }
        });
    }

    DialogFragment dialog;
    @JavascriptInterface
    public void dialog(final String confingStr){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = JSONObject.parseObject(confingStr);
                String title;
                if(jo.containsKey("title")){
                    title = jo.getString("title");
                }else{
                    title = "提示";
                }
                String content = jo.containsKey("content") ? jo.getString("content") : "";
                String left = "取消";
                String right = "确定";
                if(jo.containsKey("buttons")){
                    JSONArray buttons = jo.getJSONArray("buttons");
                    if(buttons.size()>0){
                        left = buttons.getString(0);
                    }
                    if(buttons.size()>1){
                        right = buttons.getString(1);
                    }
                }

                Ioc.get(IDialog.class).showDialog(activity, title, content, left, right, new DialogCallBack() {
                    @Override
                    public void onClick(int what) {
                        jsCallBack(what==DialogInterface.BUTTON_POSITIVE?"dialogSuccess":"dialogCancel",null);
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void progress() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showProgress("");
            }
        });
    }

    @JavascriptInterface
    public void hideProgress() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideProgress();
            }
        });
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mtitle = title;
                activity.setTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void showNavigation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.getNavigator() != null) {
                    activity.getNavigator().show();
                }
            }
        });
    }

    @JavascriptInterface
    public void hideNavigation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.getNavigator() != null) {
                    activity.getNavigator().hide();
                }
            }
        });
    }

    @JavascriptInterface
    public void setNavigationColor(final String color) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.getNavigator() != null) {
                        activity.getNavigator().setBackgroundColor(Color.parseColor(color));
                    }
                    activity.getNavigator().setNaviLineBackgroundColor(Color.parseColor(color));
                } catch (Exception e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void hideMore() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.getNavigator() != null) {
                        activity.getNavigator().hideAction();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void showMore() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.getNavigator() != null) {
                        activity.getNavigator().showAction();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void tel(final String phone) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    activity.startActivity(it);
                } catch (SecurityException e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void sms(final String confingStr) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jo = JSONObject.parseObject(confingStr);
                    Uri smsToUri = Uri.parse("smsto:" + jo.getString("phone"));
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", jo.getString("content"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }


    int urlType = 0;

    @JavascriptInterface
    public void toLogin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity instanceof BaseWebActivity) {
                    String url = ((BaseWebActivity) activity).baseUrl;
                    SiteConfig config = Ioc.get(SiteConfig.class);
                    urlType = 0;
                    if (BaseWebActivity.isHostIP(url) || BaseWebActivity
                            .isWhiteDomain(config.domainWhite, BaseWebActivity.getHost(url)) || MallHelper.isMallSafeUrl(url)) {
                        urlType = 1;
                    } else {//合作域名
                        if(BaseWebActivity.isWhiteDomain(config.domainCooperation, BaseWebActivity.getHost(url))){
                            urlType = 2;
                        }
                    }
                    if (urlType > 0) {
                        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                if(urlType==1){
                                    JSONObject jo = new JSONObject();
                                    UserPreference preference = Ioc.get(UserPreference.class);
                                    jo.put("token", preference.getToken());
                                    jo.put("name", preference.getName());
                                    jo.put("sex", preference.getSex());
                                    jo.put("user_id", preference.getUserId());
                                    jo.put("head", preference.getHead());
                                    jsCallBack("loginSuccess", jo.toJSONString());
                                }else {
                                    Net net = Net.url("https://site.example/mag/cloud/cloud/getUnionToken");
                                    net.showProgress(false);
                                    net.get(new Task<Result>() {
                                        @Override
                                        public void onResult(Result result) {
                                            String token = result.json().getString("data");
                                            JSONObject jo = new JSONObject();
                                            UserPreference preference = Ioc.get(UserPreference.class);
                                            jo.put("token", token);
                                            jo.put("name", preference.getName());
                                            jo.put("sex", preference.getSex());
                                            jo.put("user_id", preference.getUserId());
                                            jo.put("head", preference.getHead());
                                            jsCallBack("loginSuccess", jo.toJSONString());
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void toUserHome(final String user_id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(activity, UserHomeActivity.class);
                it.putExtra("user_id", user_id);
                activity.startActivity(it);
            }
        });
    }

    @JavascriptInterface
    public void toUserHomeByName(final String username) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(activity, UserHomeActivity.class);
                it.putExtra("username", username);
                activity.startActivity(it);
            }
        });
    }

    @JavascriptInterface
    public void toChat(final String user_id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(activity, ChatView.class);
                it.putExtra("id", user_id);
                activity.startActivity(it);
            }
        });
    }

    @JavascriptInterface
    public void chat(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject jo = JSON.parseObject(text);
                        Intent it = new Intent(activity, ChatView.class);
                        it.putExtra("id", activity.getResources().getString(R.string.app_code)+jo.getString("user_id"));
                        it.putExtra("name", jo.getString("user_name"));
                        it.putExtra("goods", text);
                        activity.startActivity(it);
                    }
                });

            }
        });
    }

    @JavascriptInterface
    public void sappHome(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MallHelper.removeToLast(text);
            }
        });
    }
    JSONObject commentBar;
    @JavascriptInterface
    public void commentBar(final String config) {
        if(activity instanceof  BaseWebActivity){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CommentBar bar = ((BaseWebActivity)activity).commentBar();
                        JSONObject jo = JSONObject.parseObject(config);
                        commentBar = jo;
                        if (jo.containsKey("show_page"))
                            bar.showPage(jo.getBoolean("show_page"));
                        if (jo.containsKey("show_applaud"))
                            bar.showApplaud(jo.getBoolean("show_applaud"));
                        if (jo.containsKey("show_share"))
                            bar.showShare(jo.getBoolean("show_share"));
                        if (jo.containsKey("hint"))
                            bar.hint(jo.getString("hint"));
                        if (jo.containsKey("bottomHint")) {
                        }
                        if (jo.containsKey("currentPage"))
                            bar.currentPage(jo.getInteger("currentPage"));
                        if (jo.containsKey("totalPage"))
                            bar.totalPage(jo.getInteger("totalPage"));
                        if (jo.containsKey("applaud"))
                            bar.applaud(jo.getBoolean("applaud"));
                        if (jo.containsKey("reply_count"))
                            bar.replyCount(jo.getInteger("reply_count"));
                        if (jo.containsKey("applaud_count"))
                            bar.zanNumber(jo.getInteger("applaud_count"));
                    } catch (Exception e) {
                    }

                }
            });
        }
    }

    public JSONObject getCommentBar(){
        return commentBar;
    }

    @JavascriptInterface
    public void toComment(final String config) {
        if(activity instanceof  BaseWebActivity){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            JSONObject jo = JSONObject.parseObject(config);
                            CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack() {
                                @Override
                                public void onCommentSuccess(String content, String pics, String atUserIdsStr, int mediatype, RichContent.Pic pic) {
                                    JSONObject jo = new JSONObject();
                                    jo.put("content", string2Json(content));
                                    if(!TextUtils.isEmpty(pics) && mediatype == 1){
                                        jo.put("pics",pics);
                                    }
                                    if(!TextUtils.isEmpty(atUserIdsStr)){
                                        jo.put("users",atUserIdsStr);
                                    }if(mediatype == 2){
                                        JSONObject videoJson = new JSONObject();
                                        videoJson.put("pic_aid",pic.thumbAid);
                                        videoJson.put("video_aid",pic.videoAid);
                                        jo.put("video",string2Json(videoJson.toJSONString()));
                                    }
                                    jsCallBack("comment", jo);
                                }
                            };
                            Intent it = new Intent(activity, CommentPostWindow.class);
                            it.putExtra("hint", jo.getString("hint"));
                            activity.startActivity(it);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                }
            });
        }
    }


    @JavascriptInterface
    public void newWin(final String link) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UrlScheme.toUrl(activity, link);
            }
        });
    }

    @JavascriptInterface
    public void modelWin(final String link) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UrlScheme.toUrl(activity, link);
                activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_out);
            }
        });
    }

    @JavascriptInterface
    public void phoneBind() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(activity, ChangePhoneActivity.class);
                it.putExtra("code", "1004");
                activity.startActivityForResult(it, 1004);
            }
        });
    }

    @JavascriptInterface
    public void onSharePage(final String html) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Share share = new Share();
                Document doc = Jsoup.parse(html);
                share.pic = doc.select("img").size() > 0 ? doc.select("img").get(0).attr("src") : "";
                if (activity instanceof  BaseWebActivity) {
                    share.title = ((BaseWebActivity) activity).webView.getTitle();
                    share.url = ((BaseWebActivity) activity).webView.getUrl();
                }
                share.description = "点击查看详情";
                if (!TextUtils.isEmpty(share.url) && shareDataCallback != null) {
                    shareDataCallback.onComplete(share);
                }
            }
        });
    }

    public void setShareDataCallback(JsShareDataCallback shareDataCallback) {
        this.shareDataCallback = shareDataCallback;
    }

    public JsShareDataCallback shareDataCallback;

    private Share share;

    public Share getShare() {
        if (!(activity instanceof  BaseWebActivity)) {
            return null;
        }else {
            if(configJo!=null && configJo.getJSONObject("shareData") != null) {
                share = JSON.parseObject(configJo.getJSONObject("shareData").toJSONString(), Share.class);
                if (TextUtils.isEmpty(share.url) && activity instanceof  BaseWebActivity) {
                    share.url = ((BaseWebActivity) activity).webView.getUrl();
                }
                if (TextUtils.isEmpty(share.pic)) {
                    share.pic = "";
                }
                if (TextUtils.isEmpty(share.description)) {
                    share.description = "点击查看详情";
                }
                if (TextUtils.isEmpty(share.title)) {
                    share.title = "";
                }
                if (TextUtils.isEmpty(share.url)) {
                    return null;
                }
            }
        }
        return share;
    }

    public void clearShareInfo(){
        share = null;
    }

    interface JsShareDataCallback {
        void onComplete(Share share);
    }
    @JavascriptInterface
    public void share(final String plat) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Share share = getShare();
                if (share != null) {
                    doShare(share, plat);
                } else {
                    setShareDataCallback(new JsShareDataCallback() {
                        @Override
                        public void onComplete(Share share) {
                            doShare(share, plat);
                        }
                    });
                    if(activity instanceof  BaseWebActivity) {
                        ((BaseWebActivity) activity).webView.loadUrl("javascript:window.MagAndroidClient.onSharePage(document.body.innerHTML);");
                    }
                }
            }
        });
    }

    public void doShare(Share share,String plat){
        if (plat.equals("WEIBO")) {
            plat = "SINA";
        }
        if ("ALL".equals(plat)) {
            share.platforms = "ALL";
            try {
                if(activity instanceof  CommonWebActivity){
                    ((CommonWebActivity)activity).showWindow(share);
                }else if(activity instanceof MallWebActivity){
                    ((MallWebActivity)activity).showWindow(share);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            final SHARE_MEDIA sPlat = Enum.valueOf(SHARE_MEDIA.class, plat);
            boolean isBase64 =false;
            if(!TextUtils.isEmpty(share.pic)&&share.pic.startsWith("data:image/png")){
                isBase64 = true;
            }
            UMImage image;
            if(TextUtils.isEmpty(share.pic)){
                image = new UMImage(activity, R.drawable.icon_256x256);
            }else{
                if(isBase64){
                    image = new UMImage(activity, ImageUtil.base64ToBitmap(share.pic.replaceFirst("data:image/png;base64,","")));
                }else {
                    image = new UMImage(activity, share.type == 1?share.imageurl : share.pic);
                }
            }
            //分享监听
            UMShareListener shareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    try {
                        activity.showProgress("分享中");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    jsCallBack("shareSuccess", sPlat.toString());
                    try {
                        activity.hideProgress();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    try {
                        activity.hideProgress();
                        jsCallBack("shareFailed", share_media);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    try {
                        activity.hideProgress();
                        jsCallBack("shareFailed", share_media);
                    } catch (Exception e) {
                    }
                }
            };

            if(share.type==1) {//图片分享
                new ShareAction(activity).withMedia(image).setPlatform(sPlat)
                        .setCallback(shareListener).share();
            }else {//网页
                UMWeb web = new UMWeb(share.url);
                web.setThumb(image);
                if(TextUtils.isEmpty(share.description)){
                    share.description="点击查看详情";
                }
                web.setDescription(share.description);
                web.setTitle(share.title);
                new ShareAction(activity).withMedia(web).setPlatform(sPlat)
                        .setCallback(shareListener).share();
            }
        }
    }

    @JavascriptInterface
    public void pay(final String params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayInfo payInfo = JSONObject.parseObject(params,PayInfo.class);

                final PayPopWindow popWindow = new PayPopWindow(activity, payInfo);
                popWindow.setPayCallBack(new MagPayer.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        jsCallBack("payOnSuccess", "");
                    }

                    @Override
                    public void onFail(int pay, String error) {
                        jsCallBack("payOnFail", "");
                    }
                });
                popWindow.show(activity);

            }
        });
    }

    @JavascriptInterface
    public void alipay(final String params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MagPayer.alipay(activity,params, new MagPayer.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        jsCallBack("alipayOnSuccess","");
                    }

                    @Override
                    public void onFail(int pay, String error) {
                        jsCallBack("alipayOnFail","");
                    }
                });
            }
        });
    }




    @JavascriptInterface
    public void socialBind(String name) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMShareAPI mShareAPI = UMShareAPI.get(activity);
                mShareAPI.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (data == null || TextUtils.isEmpty(data.get("openid"))) {
                            jsCallBack("bindOnFail", null);
                        } else {
                            String token = data.get("access_token");
                            String openid = data.get("openid");
                            new UserApi(activity).bindWx(openid, token, new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        jsCallBack("bindOnSuccess", null);
                                    } else {
                                        jsCallBack("bindOnFail", null);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public void qqConnectLogin(final String token){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String accountType = "";
                if(activity instanceof CommonWebActivity){
                    accountType = ((CommonWebActivity) activity).accountType;
                }
                UserApi userApi = new UserApi(activity);
                userApi.qqConnectLogin(token, accountType, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        activity.setResult(Activity.RESULT_OK);
                        if(activity instanceof  CommonWebActivity){
                            ((CommonWebActivity)activity).closeWin();
                        }else{
                            activity.finish();
                        }
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public void newExternalWin(final String jump) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity instanceof  BaseWebActivity) {
                    String url = ((BaseWebActivity) activity).baseUrl;
                    SiteConfig config = Ioc.get(SiteConfig.class);
                    urlType = 0;
                    if (BaseWebActivity.isHostIP(url) || (config.domainWhite != null && BaseWebActivity
                            .isWhiteDomain(config.domainWhite, BaseWebActivity.getHost(url)))) {
                        urlType = 1;
                    } else {//合作域名
                        if (config.domainCooperation != null && BaseWebActivity.isWhiteDomain(config.domainCooperation, BaseWebActivity.getHost(url))) {
                            urlType = 2;
                        }
                    }
                    if (urlType > 0) {
                        JSONObject jumpJo = SafeJsonUtil.parseJSONObject(jump);
                        final Intent intent = activity.getPackageManager().getLaunchIntentForPackage
                                (SafeJsonUtil.getString(jumpJo, "package"));
                        if (intent != null) {
                            activity.startActivity(intent);
                        } else {
                            UrlScheme.toUrl(activity, SafeJsonUtil.getString(jumpJo, "link"));
                        }

                    } else {
                        Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
                    }
                }
            }
        });
    }


    /**
     * 发送礼物
     */
    @JavascriptInterface
    public void sendGift(final String config) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof  BaseWebActivity ) {
                    UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            JSONObject object = JSON.parseObject(config);
                            String userId = object.getString("userId");
                            String sourceId = object.getString("sourceId");
                            String source = object.getString("source");
                            GiftPopWindow giftPopWindow = new GiftPopWindow(activity, userId, sourceId, new Integer(source));
                            giftPopWindow.show(activity);
                            giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                                @Override
                                public void onUserGivingGiftListener(JSONObject object) {

                                }

                                @Override
                                public void onGivingGiftListener(JSONObject object) {
                                    jsCallBack("giftSendSuccess",object);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    public String string2Json(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

}
