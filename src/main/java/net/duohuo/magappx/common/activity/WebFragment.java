/*
 * Shows one web page inside a tab and links it to native code. onCreateView inflates and
 * configures the WebView once. onActivityCreated then reads the "url" argument, installs a WebObj
 * bridge named MagAndroidClient and loads the page. loadUrl picks the user agent suffix by host:
 * the app's own host and whitelisted domains get the stored user token, cooperation domains get a
 * token fetched first, and any other host gets an empty one. After the first page finishes,
 * MagWebViewClient sends later navigations to UrlScheme instead of the WebView.
 */
package net.duohuo.magappx.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.R;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WebFragment extends TabFragment {


    @BindView(R.id.webView)
    WebView webView;

    String url;

    View view;

    WebObj webObj;

    private String baseUrl;

    private String defaultUserAgent;

    ValueCallback<Uri> mUploadMessage;

    boolean loadFinished = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a recreated fragment view reuses the same
        // WebView and its settings instead of inflating and configuring again.
        if (view == null) {
            view = inflater.inflate(net.duohuo.magapp.R.layout.include_webview, null);
            ButterKnife.bind(this, view);
            initWebView();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset so the first navigation of this page loads inside the WebView; onPageFinished sets
        // it again, and from then on links are routed to UrlScheme.
        loadFinished = false;
        // getArguments must be non-null; a missing or empty "url" makes loadUrl do nothing.
        url = getArguments().getString("url");
        // The bridge is kept in webObj so onRequestPermissionsResult can report the permission
        // outcome back to the page. It is added before loadUrl so the page being loaded can see
        // it.
        webView.addJavascriptInterface(webObj = new WebObj((MagBaseActivity) getActivity()) {

            @Override
            @JavascriptInterface
            public void getLocation() {
                // WebView runs JavascriptInterface methods on a background thread, so the
                // permission check and request are moved onto the UI thread.
                WebFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(WebFragment.this.getActivity());
                        // When judgePermissions returns true, both location permissions are
                        // requested with code 4000 and the answer arrives in
                        // onRequestPermissionsResult; otherwise the page is told at once that
                        // location is allowed.
                        if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            WebFragment.this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4000);
                        } else {
                            setLocation(true);
                        }


                    }
                });
            }
        }, "MagAndroidClient");



        loadUrl(url);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used by the bridge is handled. A single denied entry reports false, and an
        // empty result array reports true because the loop finds no denial.
        if (requestCode == 4000) {
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            WebSettings webSettings = webView.getSettings();
            baseUrl = getBaseUrl(url);
            if (UserApi.checkLogin()) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                // Logged-in users on the app's own host prefix, or on a host contained in
                // domainWhite, get the stored user token in the agent.
                if (url.startsWith("https://app.example/") || (config.domainWhite != null && config.domainWhite.contains(baseUrl))) {
                    UserPreference preference = Ioc.get(UserPreference.class);
                    // The suffix is always added to defaultUserAgent, which is captured before any
                    // suffix exists, so repeated loads don't stack tokens.
                    webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(preference.token));
                    webView.loadUrl(url);
                } else if (config.domainCooperation != null && config.domainCooperation.contains(baseUrl)) {
                    // For cooperation domains a separate token is fetched first and the page loads
                    // only inside the callback, so nothing is shown until the request returns. The
                    // token is read from the "data" field of the response.
                    Net unionNet = Net.url("https://app.example/mag/cloud/cloud/getUnionToken");
                    unionNet.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            String token = result.json().getString("data");
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                            webView.loadUrl(url);
                        }
                    });
                } else {
                    // Logged-in users on any other host get a suffix built from an empty token, so
                    // no user credential is sent.
                    webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                    webView.loadUrl(url);
                }
            } else {
                webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                webView.loadUrl(url);
            }
        }
    }

    private static String getBaseUrl(String url) {
        String base_url = url.replace("http://", "").replace("https://", "");
        int index = base_url.indexOf("/");
        if (index > -1) {
            base_url = base_url.substring(0, index);
        }
        if (url.contains("http://")) {
            base_url = "http://" + base_url;
        } else {
            base_url = "https://" + base_url;
        }
        return base_url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient client = new MagWebViewClient();
        webView.setWebViewClient(client);
        // Below API 19, images are held back until onPageFinished turns loading back on, so text
        // appears first.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient chromeclient = new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // which == -1 grants geolocation to this origin; the false flag tells
                        // WebView not to remember the choice.
                        callback.invoke(origin, which == -1, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt( origin, callback );
            }
        };
        webView.setWebChromeClient(chromeclient);
        WebSettings webSettings = webView.getSettings();
        // Any exception from this call is swallowed so the rest of the setup still runs.
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true); // Sets whether the WebView loads pages in overview mode, that is, zooms out the contents to fit on screen by width.

        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);// 启用dom storage api支持

        // 启用database storage api 功能
        webSettings.setDatabaseEnabled(true);
        String dir =FileUtil.getCacheDir().getPath();
        // 设置database 缓存路径
        webSettings.setDatabasePath(dir);
        // 设置Application caches缓存目录
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir =FileUtil.getCacheDir().getPath();
        webSettings.setAppCachePath(appCacheDir);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 启用应用缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        defaultUserAgent = webSettings.getUserAgentString();

        /**
         * 启用地理定位
         */
        webSettings.setGeolocationEnabled(true);

        /**
         * 设置定位的数据库路径
         */
        webSettings.setGeolocationDatabasePath(dir);

        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, lets a secure page load some insecure subresources instead of blocking
            // all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        webView.requestFocus();

    }

    /**
     * Returning false before the first page finishes lets redirects during the initial load
     * proceed in the WebView. After that, every navigation goes to UrlScheme.toUrl and is blocked
     * here.
     */
    public class MagWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (loadFinished) {
                UrlScheme.toUrl(getContext(), url);
                return true;
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Restores image loading that initWebView turned off below API 19.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // Only builds with foreignMarket ask the user: which == -1 proceeds past the
            // certificate error, and any other choice cancels. All other builds cancel without
            // asking.
            if (BuildConfig.foreignMarket) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    }
                });
            } else {
                handler.cancel();
            }
        }

    }

}
