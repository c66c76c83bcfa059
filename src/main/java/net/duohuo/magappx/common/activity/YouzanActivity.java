/*
 * Shows a shop page in a YouzanBrowser and connects the browser's SDK events to the app's login,
 * file chooser and share sheet. onCreate subscribes to those events, installs a WebObj bridge
 * whose location request goes through a runtime permission check, loads the "url" extra and
 * registers a "youzanLoginSuccess" listener. That listener rebuilds the token from three cached
 * values through getToken, syncs it into the browser and reloads. Every finish goes through
 * closeWin, which clears history before the real finish, and onDestroy removes the listener
 * registered in onCreate.
 */
package net.duohuo.magappx.common.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsAuthEvent;
import com.youzan.sdk.event.AbsChooserEvent;
import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.plugin.YouzanBrowser;
import com.youzan.sdk.web.plugin.YouzanClient;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.UserApi;

public class YouzanActivity extends BaseWebActivity {

    @BindView(com.umeng.R.id.webView)
    YouzanBrowser mView;

    @BindView(R.id.navi_close_text)
    View closeV;

    private YouzanToken mYouzanToken;

    private static final int CODE_REQUEST_LOGIN = 257;

    String url;

    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youzan);
        // Subscriptions are made before loadUrl so that auth, chooser and share events raised by
        // the first page are handled.
        setupYouzanView(mView);
        url = getIntent().getStringExtra("url");
        mYouzanToken = new YouzanToken();
        addWebObj(new WebObj(this) {

            @Override
            @JavascriptInterface
            public void getLocation() {
                // The bridge method runs off the UI thread, so the permission work is posted to
                // it.
                YouzanActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(YouzanActivity.this.getActivity());
                        // When judgePermissions returns true, both location permissions are
                        // requested with code 4000; otherwise setLocation(true) answers the page
                        // at once.
                        if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ActivityCompat.requestPermissions(YouzanActivity.this.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4000);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }
        });
        loadUrl(url);
        // The more button calls sharePage on the browser; the share sheet itself is built in the
        // AbsShareEvent handler.
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.sharePage();
            }
        });

        closeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWin();
            }
        });

        // The listener is keyed by event name and this class's simple name; onDestroy unregisters
        // it with the same pair.
        bus.registerListener("youzanLoginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                // getToken reads the cache on every call, so values the login flow has just stored
                // are picked up before the reload.
                mView.sync(getToken());
                mView.reload();
                return super.doInUI(e);
            }
        });
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void loadUrl(String url) {
        mView.loadUrl(url);
    }

    @Override
    public void initWebView() {

    }

    private void setupYouzanView(final YouzanClient mView) {
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(View view, boolean shouldLogin) {
                if(shouldLogin) {
                    //已经登录无权限
                    try {
                        CacheUtils.putString(YouzanActivity.this,"yz_access_token","");
                        CacheUtils.putString(YouzanActivity.this,"yz_cookie_key","");
                        CacheUtils.putString(YouzanActivity.this,"yz_cookie_value","");

                    }catch (Exception e){

                    }
                    // A logged-in user only needs a fresh shop token, which UserApi fetches.
                    // Otherwise the login screen opens and this page closes.
                    if (UserApi.checkLogin()) {
                        UserApi api = new UserApi(YouzanActivity.this);
                        api.initYouZanToken();
                    } else {
                        UrlSchemeProxy.login(YouzanActivity.this).go();
                        finish();
                    }

                } else {
                    // When shouldLogin is false, the login screen is still opened and this
                    // activity closes.
                    UrlSchemeProxy.login(YouzanActivity.this).go();
                    finish();

                }
            }
        });

        mView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException {
                // The SDK's own request code is passed on, so onActivityResult can give the result
                // back to the browser under the same code.
                startActivityForResult(intent, requestCode);
            }
        });
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(View view, GoodsShareModel shareModel) {
                // A share without a link is dropped. An empty description is replaced with a fixed
                // placeholder text.
                if (shareModel == null || TextUtils.isEmpty(shareModel.getLink())) {
                    return;
                }
                Share share = new Share();
                share.title = shareModel.getTitle();
                share.description = shareModel.getDesc();
                share.pic = shareModel.getImgUrl();
                share.url = shareModel.getLink();
                share.platforms = "ALL";
                if (TextUtils.isEmpty(shareModel.getDesc())) {
                    share.description = "点击查看详情";
                }
                showShareWindow(share);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded; a cancelled chooser is not passed to the browser.
        if (resultCode == RESULT_OK) {
            mView.receiveFile(requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // pageGoBack steps back in the browser's history. When there is nothing to go back to, the
        // default back handling finishes the activity through closeWin.
        if (!mView.pageGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void closeWin() {
        mView.clearHistory();
        // super.finish is called directly because finish is overridden to call closeWin; calling
        // finish here would recurse.
        super.finish();
    }

    @Override
    public void finish() {
        // Every finish, including the ones in the auth handler, clears the browser history first.
        closeWin();
    }

    /**
     * The single mYouzanToken instance is refilled from the cache on each call and returned, so
     * callers share the same object.
     */
    public YouzanToken getToken() {
        mYouzanToken.setCookieKey(CacheUtils.getString(this, "yz_cookie_key"));
        mYouzanToken.setCookieValue(CacheUtils.getString(this, "yz_cookie_value"));
        mYouzanToken.setAccessToken(CacheUtils.getString(this, "yz_access_token"));
        return mYouzanToken;
    }

    @Override
    public void onWebPageLoadFinished() {
        super.onWebPageLoadFinished();
        // The close button is shown only while webView has history to go back to.
        closeV.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    public void showShareWindow(Share share) {
        SharePopWindow sheet = new SharePopWindow(getActivity());
        share.toChatUrl = webView.getUrl();
        sheet.setShare(share);
        sheet.hideShareCard();
        sheet.setChatShareUrl(webView.getUrl());

        // Page config wins when it has a non-empty "key" and a "shareData" object: its title,
        // picurl, cateName and toUserId fill the collect entry. Otherwise the current url serves
        // as both link and key.
        if (webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))
                && webobj.getConfigJo().getJSONObject("shareData") != null) {
            Collect collect = new Collect();
            JSONObject shareJo = webobj.getConfigJo().getJSONObject("shareData");

            collect.setTitle(shareJo.getString("title"));
            collect.setLink(webView.getUrl());
            collect.setCatName(webobj.getConfigJo().getString("cateName"));
            collect.setKey(webobj.getConfigJo().getString("key"));
            collect.setPic(shareJo.getString("picurl"));
            collect.setUserId(webobj.getConfigJo().getString("toUserId"));
            sheet.setCollect(collect);
        } else {
            Collect collect = new Collect();
            collect.setTitle(share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
            sheet.setCollect(collect);
        }

        sheet.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String platform) {
                webobj.jsCallBack("shareSuccess", platform);
            }

            @Override
            public void onReport() {
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject jo = webobj.getConfigJo();
                        // type defaults to "3". For "1", jo is non-null because type only becomes
                        // "1" when read from jo. Any other value reports nothing.
                        String type = "3";
                        if (jo != null && !TextUtils.isEmpty(jo.getString("type"))) {
                            type = jo.getString("type");
                        }
                        if ("1".equals(type)) {
                            ReportComp comp = new ReportComp(getActivity(), jo.getString("toUserId"));
                            comp.reportThreadDetail(jo.getString("circleId"), jo.getString("contentId"));
                        } else if ("3".equals(type)) {
                            ReportComp comp = new ReportComp(getActivity(), null);
                            // Reports the url from the intent extra, not the page currently shown.
                            comp.reportWeb(url);
                        }
                    }
                });

            }

            @Override
            public void onRefresh() {
                // Shows the progress view before reloading the browser.
                showLoadProgressView();
                mView.reload();
            }

            @Override
            public void onCard() {

            }

        });

        sheet.setCollectCallBack(new SharePopWindow.CollectCallBack() {
            @Override
            public void onCollect() {
                // Collecting and uncollecting both fire the same "collect" event.
                Ioc.get(EventBus.class).fireEvent("collect");
            }

            @Override
            public void onUnColect() {
                Ioc.get(EventBus.class).fireEvent("collect");
            }

        });

        sheet.show(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bus is injected, so it is checked for null before the listener from onCreate is removed.
        if (bus != null) {
            bus.unregisterListener("youzanLoginSuccess", getClass().getSimpleName());
        }
    }

}
