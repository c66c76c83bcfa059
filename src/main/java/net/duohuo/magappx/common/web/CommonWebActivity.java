/*
 * Sets up the page in onCreate: it registers a bridge object, decides on pull-to-refresh, loads
 * url and adds a share button that asks the page's script to start sharing. The script answers
 * through the bridge into showWindow, which builds the share sheet from the page's config held by
 * webobj and reports results back to the script through jsCallBack. loadMoreMessage can be called
 * again with true to turn refresh on later.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The app's web screen for a plain web link (UrlScheme.toUrl opens every http link here that is
 * not a mall or shop page). accountType is handed on to a login that the page starts.
 */
public class CommonWebActivity extends BaseWebActivity {

    /**
     * Filled from the intent by CommonWebActivity$$Proxy. It is the link reported in onReport,
     * while refresh and sharing use webView's current url.
     */
    @Extra
    String url;
    @Extra
    String accountType;
    /**
     * Bound by CommonWebActivity_ViewBinding, which throws if the layout lacks swipe_refresh.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // Registered before loadUrl below, with getLocation overridden for this screen.
        addWebObj(new WebObj(this) {
            @Override
            @JavascriptInterface
            public void getLocation() {
                // Methods marked @JavascriptInterface run on a WebView background thread, so the
                // permission work is moved to the UI thread.
                CommonWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsChecker checker = new PermissionsChecker(getActivity());
                        // A true result from judgePermissions leads to a runtime request under
                        // WEB_FOR_JSLOCATION_CODE; a false one calls setLocation(true) at once.
                        if (checker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, WEB_FOR_JSLOCATION_CODE);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }
        });
        // Starts with fromJs false, so only thread-view pages get pull-to-refresh at this point.
        loadMoreMessage(false);
        loadUrl(url);
        getNavigator().setAction(R.drawable.navi_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's script starts the share; its data comes back through the bridge.
                webView.loadUrl("javascript:window.MagAndroidClient.share('ALL');");
            }
        });
    }

    /**
     * The share sheet of the page, with collect, report and, when the page's config asks for
     * them, manage and forum manage.
     */
    public void showWindow(Share share) {
        // The config may be null; every read of it below checks for that first.
        final JSONObject config = webobj.getConfigJo();
        SharePopWindow sheet = new SharePopWindow(getActivity());
        // The current page url, which may differ from url after navigation, is what gets shared to
        // chat and collected.
        share.toChatUrl = webView.getUrl();
        sheet.setShare(share);
        sheet.hideShareCard();
        sheet.setChatShareUrl(webView.getUrl());
        Collect collect = new Collect();
        collect.setLink(webView.getUrl());
        // With a key and shareData in the config, the collect entry uses the page's own key,
        // title, picture, category and user. Otherwise it falls back to the share's title and
        // picture, keyed by the page url under the category "网页".
        if (config != null && !TextUtils.isEmpty(config.getString("key")) && config.getJSONObject("shareData") != null) {
            JSONObject shareJo = config.getJSONObject("shareData");
            collect.setTitle(shareJo.getString("title"));
            collect.setCatName(config.getString("cateName"));
            collect.setKey(config.getString("key"));
            collect.setPic(shareJo.getString("picurl"));
            collect.setUserId(config.getString("toUserId"));
        } else {
            collect.setTitle(share.title);
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
        }
        sheet.setCollect(collect);
        // The manage entry appears only when shouldmanage is the string "1" and managedata exists;
        // a type other than thread or info does nothing on tap.
        if (config != null && "1".equals(config.getString("shouldmanage")) && config.getJSONObject("managedata") != null) {
            sheet.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    JSONObject manageJo = config.getJSONObject("managedata");
                    if ("thread".equals(manageJo.getString("type"))) {
                        ManageComp.manageThread(getActivity(), manageJo.getString("tid"));
                    } else if ("info".equals(manageJo.getString("type"))) {
                        ManageComp.manageInfo(getActivity(), manageJo.getString("info_id"));
                    }
                }
            });
        }
        sheet.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String share_media) {
                // The platform name is passed back to the page script as shareSuccess, or as
                // shareFailed on cancel.
                webobj.jsCallBack("shareSuccess", share_media);
            }

            @Override
            public void onRefresh() {
                showLoadProgressView();
                // Reloads the page now shown rather than the starting url.
                loadUrl(webView.getUrl());
            }

            @Override
            public void onShareCancle(String share_media) {
                webobj.jsCallBack("shareFailed", share_media);
            }

            @Override
            public void onReport() {
                // Reporting waits for login. Config type "1" reports a thread by circleId and
                // contentId against toUserId; any other page reports the starting url.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        if (config != null && "1".equals(config.getString("type"))) {
                            ReportComp comp = new ReportComp(getActivity(), config.getString("toUserId"));
                            comp.reportThreadDetail(config.getString("circleId"), config.getString("contentId"));
                        } else {
                            ReportComp comp = new ReportComp(getActivity(), null);
                            comp.reportWeb(url);
                        }
                    }
                });
            }

            @Override
            public void onCard() {
            }
        });
        sheet.setCollectCallBack(new SharePopWindow.CollectCallBack() {
            @Override
            public void onCollect() {
                // Collecting and uncollecting fire the same "collect" event.
                Ioc.get(EventBus.class).fireEvent("collect");
            }

            @Override
            public void onUnColect() {
                Ioc.get(EventBus.class).fireEvent("collect");
            }
        });
        // Each actionlist entry with identifier threadmanage adds one forum manage entry that
        // opens that entry's link; other identifiers are skipped.
        JSONArray actions = config == null ? null : config.getJSONArray("actionlist");
        for (int i = 0; actions != null && i < actions.size(); i++) {
            final JSONObject action = actions.getJSONObject(i);
            if ("threadmanage".equals(action.getString("identifier"))) {
                sheet.addForumManage(new SharePopWindow.ForumManageCallBack() {
                    @Override
                    public void onForumManageCallBack() {
                        UrlScheme.toUrl(getActivity(), action.getString("link"));
                    }
                });
            }
        }
        sheet.show(getActivity());
    }

    /**
     * Pull-to-refresh reloads the page: on thread pages, or on any page once its script asks for
     * it (fromJs).
     */
    public void loadMoreMessage(boolean fromJs) {
        // Turned off first, so a call that does not match leaves refresh disabled.
        swipeRefreshLayout.setEnabled(false);
        // && binds before ||, so fromJs alone enables refresh. A null url with fromJs true gives
        // true; a non-thread url with fromJs false gives false.
        if (!TextUtils.isEmpty(url) && url.contains("/mag/circle/v1/forum/threadViewPage") || fromJs) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The reload runs 600 ms after the pull, through a Handler made on the UI
                    // thread, where onRefresh is called.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoadProgressView();
                            webView.reload();
                            // The spinner stops as soon as the reload starts; from then on the
                            // load progress view shows loading.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 600);
                }
            });
        }
    }
}
