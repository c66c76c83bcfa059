/*
 * Hosts a WebView page and decides how each URL is handled: native app schemes, forum thread links
 * and user profile links are sent to native screens, archive and APK links go to an external
 * viewer, and everything else is loaded in place through loadUrl. loadUrl sets a token-bearing
 * user agent and a themecolor parameter only for hosts it recognises. The activity also runs the
 * page's progress bar and placeholder, camera or gallery file picking, fullscreen video,
 * geolocation prompts and an author header in the title bar. A subclass must call setContentView
 * with a layout holding the expected view ids, and must call addWebObj before any page loads or
 * lifecycle callback runs, because those paths use webobj without a null check. loadHistoryUrls
 * and customView decide what the back key and finish() do.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Base activity for web screens. Its layout must contain views with the ids webView, web_progress,
 * list_empty_image, placeholder_bg, btn_refresh and, for the author header, navi_title, attention
 * and icons.
 */
public class BaseWebActivity extends MagBaseActivity {
    protected WebView webView;
    /**
     * JavaScript bridge object. It is dereferenced without a null check in onPageStarted,
     * onResume, onPause, onDestroy and the result handlers, so it must be set through addWebObj
     * first.
     */
    protected WebObj webobj;
    private ImageView commonWebPlaceHolderV;
    private Button btnRefreshV;
    private View placeHolderBgV;
    /**
     * File names of bundled scripts. shouldInterceptRequest serves a local asset whenever a
     * requested URL ends with one of these names.
     */
    private static final String JQUERYMINJS = "jquery-1.8.0.min.js";
    private static final String UNDERSCOREMINJS = "underscore-min.js";
    private static final String VUEMINJS = "vue-2.1.8.js";
    /**
     * Request code for QR scanning. On success the scanned text is passed to the JS callback
     * "scanQR"; on cancel an empty string is passed.
     */
    public static final int code_qrcode = 4100;

    @BindColor(R.color.navigator_bg)
    int navigatorBg;
    @BindColor(R.color.white)
    int white;

    /**
     * Pending file-chooser callbacks: a single Uri for the older openFileChooser entry points, and
     * an array for onShowFileChooser. Each one is answered, with null on cancel, and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    final static private int file_chooser_result_code = 4099;
    final static private int file_chooser_camera = 4102;
    /**
     * Absolute path of the file the camera is asked to write. It is set before the camera starts
     * and read back in onActivityResult.
     */
    String picTemp;
    /**
     * Every URL that loadUrl actually loads is appended here. Only the last entry is checked, and
     * only for the text "error.html", which makes back and finish close the screen instead of
     * going back in history.
     */
    public ArrayList<String> loadHistoryUrls = new ArrayList<String>();


    SiteConfig siteConfig;
    /**
     * Captured once in initWebView, before any change. Each load builds its user agent from this
     * base, so the token suffix is replaced rather than piled up.
     */
    private String defaultUserAgent;

    View customView; // 播放全屏时显示的视频
    WebChromeClient.CustomViewCallback customViewCallback; // 全屏时通知WebView切换到小屏的回调

    /**
     * True until the first call to showLoadProgressView, so the placeholder image is only shown
     * for the first page.
     */
    private boolean firstExecute = true;

    private PicUpload picUpload;
    CommentBar commentBar;

    /**
     * Current progress-bar width as a fraction of the display width, from 0 to 1. Storing it lets
     * a new animation start where the last one stopped.
     */
    float aniWidth = 0;
    /**
     * Target object for ObjectAnimator's "width" property, which is applied through setWidth. For
     * example, a value of 0.8 on a 1080-pixel-wide display sets the bar to 864 pixels.
     */
    Object progressAnim = new Object() {
        public void setWidth(float width) {
            aniWidth = width;
            ViewGroup.LayoutParams params = webProgressView.getLayoutParams();
            params.width = (int) (IUtil.getDisplayWidth() * width);
            webProgressView.setLayoutParams(params);
        }
    };

    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    TextView name;
    TextView attentionV;
    FrescoImageView headV;

    JSONObject jo;

    /**
     * Opens the profile of the author held in jo. Clicks are ignored while the title reads "详情",
     * the text hideNaviAuthor puts there when the author header is hidden.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            name = (TextView) findViewById(R.id.navi_title);
            if (jo != null && !"详情".equals(name.getText())) {
                UrlSchemeProxy.userHome(getActivity()).userId(jo.getString("userid")).go();
            }
        }
    };

    /**
     * Resolved lazily in showLoadProgressView. The progressAnim setter assumes it is non-null.
     */
    private View webProgressView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        webView = (WebView) findViewById(R.id.webView);
        siteConfig = Ioc.get(SiteConfig.class);
        initWebView();
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    RecognitionUtil.decode(getActivity(), hitTestResult.getExtra());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadHistoryUrls.size() > 0 && loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("error.html")) {
                return super.onKeyDown(keyCode, event);
            } else {
                webView.copyBackForwardList();
                if (webView.canGoBack()) {
                    hideNaviAuthor();
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient client = new MagWebViewClient();
        webView.setWebViewClient(client);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {// api 19 以前 先隐藏图片 页面装载结束后再自动加载
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings webSettings = webView.getSettings();
        // Wrapped in a try block so that a failure here does not stop the remaining settings from
        // being applied.
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http subresources, such as images,
            // instead of blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web databases and geolocation data share the same "webview" directory.
        String dir = FileUtil.getDir("webview").getPath();
        webSettings.setDatabasePath(dir);

        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = FileUtil.getCacheDir().getPath();
        webSettings.setAppCachePath(appCacheDir);

        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, even though the app cache is
        // configured above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        defaultUserAgent = webSettings.getUserAgentString();

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webView.requestFocus();
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
                if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            0);
                }
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == -1, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(webobj.mtitle) &&
                        !view.getUrl().equals("http://" + title) &&
                        !view.getUrl().equals("https://" + title)) {
                    setTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Ioc.get(IDialog.class).showToastShort(getActivity(), message);
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", message,
                        new DialogCallBack() {
                            @Override
                            public void onClick(int what) {
                                if (what == DialogInterface.BUTTON_POSITIVE) {
                                    result.confirm();
                                } else {
                                    result.cancel();
                                }
                            }
                        });
                return true;
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                showFileUploadType();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                showFileUploadType();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                showFileUploadType();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                showFileUploadType();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress > 20 && commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
                    commonWebPlaceHolderV.setVisibility(View.GONE);
                }
                if (newProgress > 50) {
                    finishProgress();
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        };
        webView.setWebChromeClient(chromeClient);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4000) {
            if (hasAllPermissionsGranted(grantResults)) {
                webobj.setLocation(true);
            } else {
                webobj.setLocation(false);
            }
        } else {
            if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
                webView.reload();
                return;
            } else {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == -1) {
                        Ioc.get(IDialog.class).showDialog(
                                getActivity(),
                                "权限申请",
                                "在设置-应用-" + Ioc.getApplicationContext().getString(R.string.app_name) + "-权限中开启获取位置的权限后刷新页面,以正常使用" + Ioc.getApplicationContext().getString(R.string.app_name), new DialogCallBack() {
                                    @Override
                                    public void onClick(int what) {
                                        if (what == DialogInterface.BUTTON_POSITIVE) {
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                            startActivity(intent);
                                        }
                                    }
                                });
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true for an empty array, since no entry is denied.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only one fullscreen view is allowed; a second request is refused at once through its
     * callback. The view is added to the window's decor view so that it covers all content, and
     * sensor orientation allows landscape playback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        decor.addView(view, COVER_SCREEN_PARAMS);
        customView = view;
        customView.setBackgroundResource(android.R.color.black);
        customViewCallback = callback;
    }

    @Override
    public void finish() {
        if (customView != null) {
            hideCustomView();
        } else {
            if (loadHistoryUrls.size() > 0 && loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("error.html")) {
                super.finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    hideNaviAuthor();
                } else {
                    // Replaces the page with an empty document before the activity closes.
                    webView.loadData("", "text/html", "utf8");
                    super.finish();
                }
            }
        }
    }

    /**
     * Closes the activity right away, skipping the history and fullscreen handling in finish().
     */
    public void closeWin() {
        super.finish();
    }

    /**
     * Portrait orientation is restored even when no custom view is showing. The WebView is
     * notified only after the view has been removed.
     */
    private void hideCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customView != null) {
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.removeView(customView);
            customView = null;
            customViewCallback.onCustomViewHidden();
        }
    }

    /**
     * Hook for subclasses, called from onPageFinished after every page load.
     */
    public void onWebPageLoadFinished() {

    }

    /**
     * Pages reach this object as window.MagAndroidClient. It must be registered before the page
     * that uses it is loaded.
     */
    public void addWebObj(WebObj webobj) {
        this.webobj = webobj;
        webView.addJavascriptInterface(webobj, "MagAndroidClient");//创建JS回调本地对象
    }

    public class MagWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                UrlScheme.toUrl(getActivity(), url);
            } else {
                //帖子Url
                if (interceptForumUrl(url)) {
                    return true;
                }

                if (!TextUtils.isEmpty(siteConfig.homeEep)) {
                    // homeEep must have at least one capture group; group(1) is taken as the user
                    // id and turned into the app's own userHome scheme URL.
                    Pattern p = Pattern.compile(siteConfig.homeEep);
                    Matcher matcher = p.matcher(url);
                    if (matcher.find()) {
                        String userid = matcher.group(1);
                        UrlScheme.toUrl(getActivity(), Ioc.getApplicationContext().getResources().getString(R.string.app_code) + "://userHome?userId=" + userid);
                        return true;
                    }
                }

                // This is a substring match, so any URL containing ".apk" anywhere, including in
                // its query, is handed to an external VIEW intent.
                if (url.contains(".zip") || url.contains(".rar") || url.contains(".apk")) {
                    //处理下载事件
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    // While a comment_bar view exists, a link to a different URL opens a new
                    // screen through UrlScheme instead of replacing this page.
                    if (findViewById(R.id.comment_bar) != null && !url.equals(webView.getUrl())) {
                        UrlScheme.toUrl(getActivity(), url);
                    } else {
                        // The JSON-response flag is removed before loading in place, so the
                        // WebView is never sent a URL asking for JSON.
                        loadUrl(deleteGetUrlParameter(url, "html_response_json=1"));
                        hideNaviAuthor();
                    }
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Re-enables images that initWebView blocked on API levels below 19.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            onWebPageLoadFinished();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webobj.clearShareInfo();
            showLoadProgressView();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            placeHolderBgV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Only builds with foreignMarket set ask the user about a certificate error; all other
            // builds cancel the load.
            if (BuildConfig.foreignMarket) {
                Ioc.get(IDialog.class).showDialog(
                        getActivity(),
                        "提示",
                        "该网站https证书存在问题,是否继续？",
                        "停止",
                        "继续",
                        new DialogCallBack() {
                            @Override
                            public void onClick(int what) {
                                if (what == DialogInterface.BUTTON_POSITIVE) {
                                    handler.proceed();
                                } else {
                                    handler.cancel();
                                }
                            }
                        }
                );

            } else {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (Build.VERSION.SDK_INT < 12) {
                return null;
            }

            if (url.endsWith("magjs-x.js")) {
                try {
                    InputStream localCopy = getAssets().open("magjs-x.js");
                    return new WebResourceResponse("application/x-javascript", "UTF-8", localCopy);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (url.endsWith(JQUERYMINJS)) {
                try {
                    return new WebResourceResponse("application/x-javascript", "UTF-8",
                            getAssets().open(JQUERYMINJS));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (url.endsWith(UNDERSCOREMINJS)) {
                try {
                    return new WebResourceResponse("application/x-javascript", "UTF-8",
                            getAssets().open(UNDERSCOREMINJS));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (url.endsWith(VUEMINJS)) {
                try {
                    return new WebResourceResponse("application/x-javascript", "UTF-8",
                            getAssets().open(VUEMINJS));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return super.shouldInterceptRequest(view, url);
        }

    }

    /**
     * Called at every page start. It resets the bar to 0 and cancels any earlier show animation,
     * then animates toward 80% over 1000 ms; finishProgress completes the bar. Views are looked up
     * once, and placeholder_bg is hidden only on that first lookup.
     */
    public void showLoadProgressView() {
        aniWidth = 0;
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (webProgressView == null) {
            webProgressView = findViewById(R.id.web_progress);
        }
        if (commonWebPlaceHolderV == null) {
            commonWebPlaceHolderV = (ImageView) findViewById(R.id.list_empty_image);
        }
        if (placeHolderBgV == null) {
            placeHolderBgV = findViewById(R.id.placeholder_bg);
            placeHolderBgV.setVisibility(View.GONE);
        }
        if (btnRefreshV == null) {
            btnRefreshV = (Button) findViewById(R.id.btn_refresh);
            btnRefreshV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reload always runs. The error background is hidden only when an active
                    // network is available, so it stays visible while offline.
                    webView.reload();
                    ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isAvailable()) {
                        placeHolderBgV.setVisibility(View.GONE);
                    }
                }
            });
        }

        if (webProgressView != null) {
            webProgressView.setVisibility(View.VISIBLE);
            if (commonWebPlaceHolderV != null && firstExecute) {
                commonWebPlaceHolderV.setVisibility(View.VISIBLE);
                String picCount = getResources().getString(R.string.web_placeholder_count);
                // A web_placeholder_count resource of "2" or "3" selects an animated loading
                // drawable. Any other value keeps the image set in the layout.
                if ("2".equals(picCount) || "3".equals(picCount)) {
                    commonWebPlaceHolderV.setImageResource("2".equals(picCount) ? R.drawable.loading_2 : R.drawable.loading_3);
                    AnimationDrawable animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                    animationDrawable.start();
                }
                firstExecute = false;
            }
            showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", new float[]{aniWidth, 0.8f}).setDuration(1000);
            showAnimator.start();
        }
    }

    /**
     * Completes the bar from its current width to full in 100 ms, then hides it. For example, if
     * the show animation has reached 0.55 when progress passes 50, the bar animates from 0.55 to
     * 1.0. hideAnimator is non-null only while this runs, which blocks a second start.
     */
    public void finishProgress() {
        if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
            commonWebPlaceHolderV.setVisibility(View.GONE);
        }
        if (hideAnimator == null && webProgressView != null && webProgressView.getVisibility() != View.GONE) {
            if (showAnimator != null) {
                showAnimator.cancel();
                showAnimator = null;
            }
            hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", new float[]{aniWidth, 1f}).setDuration(100);
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    webProgressView.setVisibility(View.GONE);
                    hideAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            hideAnimator.start();
        }
    }

    /**
     * Fills the title bar from webobj.getConfigJo(), using the keys username, userid, userhead and
     * is_fans, but only if the avatar is not already visible. The follow button is hidden when
     * userid matches the logged-in user. Any exception, such as a missing view or key, is
     * swallowed and leaves the header partly updated.
     */
    public void showNaviAuthor() {
        try {
            UserPreference userPreference = Ioc.get(UserPreference.class);
            int id = userPreference.getUserId();
            name = (TextView) findViewById(R.id.navi_title);
            attentionV = (TextView) findViewById(R.id.attention);
            headV = (FrescoImageView) findViewById(R.id.icons);
            if (headV.getVisibility() != View.VISIBLE) {
                jo = webobj.getConfigJo();
                name.setText(jo.getString("username"));
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                name.setVisibility(View.VISIBLE);
                attentionV.setVisibility(View.VISIBLE);
                if (id == jo.getInteger("userid")) {
                    attentionV.setVisibility(View.GONE);
                }
                headV.setVisibility(View.VISIBLE);
                headV.loadView(jo.getString("userhead"), R.color.image_def);
                boolean isFans = jo.getBoolean("is_fans");
                attentionV.setText(isFans ? "已关注" : "关注");
                headV.setOnClickListener(listener);
                name.setOnClickListener(listener);
                attentionV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires login first. It reads the current is_fans value, tells the page
                        // the new state through "followAuthorFromNative" (1 = followed), updates
                        // the button and then calls the server to follow or to remove the
                        // relation.
                        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                boolean clickFans = webobj.getConfigJo().getBoolean("is_fans");
                                webobj.jsCallBack("followAuthorFromNative", clickFans ? 0 : 1);
                                setAttention(clickFans ? 0 : 1);
                                if (!clickFans) {
                                    attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                                } else {
                                    attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                                }
                            }
                        });
                    }
                });
                // A "FFFFFF" navigator_bg resource selects light-bar styles that differ for
                // followed and not followed. Otherwise the style depends only on whether
                // navigator_action is white. setAttention repeats this logic, so changes must be
                // made in both places.
                if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
                    attentionV.setTextColor(isFans ? getResources().getColor(R.color.black_n) : white);
                    attentionV.setBackgroundResource(isFans ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
                } else {
                    if (getResources().getColor(R.color.navigator_action) == Color.WHITE) {
                        attentionV.setTextColor(white);
                        attentionV.setBackgroundResource(R.drawable.bg_round_link_frame);
                    } else {
                        attentionV.setTextColor(getResources().getColor(R.color.navigator_action));
                        attentionV.setBackgroundResource(R.drawable.bg_round_link_frame_extra);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * remove_his is sent only for removal requests. user_id comes from jo, so showNaviAuthor must
     * have run first. The button has already been updated before this request, and the result does
     * not change it.
     */
    public void attentionToNet(String url, boolean isRemove, int mark) {
        Net net = Net.url(url);
        if (isRemove) {
            net.param("remove_his", mark);
        }
        net.param("user_id", jo.getString("userid"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {

                }
            }
        });
    }

    /**
     * 1 means followed. is_fans is also written back into the page config, so the next follow
     * click toggles from this new state. Nothing happens if the layout has no attention view.
     */
    public void setAttention(int isFans) {
        attentionV = (TextView) findViewById(R.id.attention);
        if (attentionV != null) {
            webobj.getConfigJo().put("is_fans", isFans == 1 ? true : false);
            attentionV.setText(isFans == 1 ? "已关注" : "关注");
            if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
                attentionV.setTextColor(isFans == 1 ? getResources().getColor(R.color.black_n) : white);
                attentionV.setBackgroundResource(isFans == 1 ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
            } else {
                if (getResources().getColor(R.color.navigator_action) == Color.WHITE) {
                    attentionV.setTextColor(white);
                    attentionV.setBackgroundResource(R.drawable.bg_round_link_frame);
                } else {
                    attentionV.setTextColor(getResources().getColor(R.color.navigator_action));
                    attentionV.setBackgroundResource(R.drawable.bg_round_link_frame_extra);
                }
            }
        }
    }

    /**
     * Resets the title to "详情" at 18sp and hides the avatar and follow button. The listener checks
     * that title text to ignore clicks. Exceptions are swallowed.
     */
    public void hideNaviAuthor() {
        try {
            name = (TextView) findViewById(R.id.navi_title);
            attentionV = (TextView) findViewById(R.id.attention);
            headV = (FrescoImageView) findViewById(R.id.icons);
            if (headV.getVisibility() != View.GONE) {
                name.setText("详情");
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                attentionV.setVisibility(View.GONE);
                headV.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Allows the pre-fetch path in loadUrl to be tried only once.
     */
    private boolean isFirstLoad = true;

    /**
     * Stays true until one URL has been sent to the native thread page. After that, loadUrl stops
     * checking thread rules and loads every URL in the WebView.
     */
    private boolean isIntercept = true;

    /**
     * An intercepted URL is not loaded and is not added to history. Otherwise the user agent and
     * extra parameters depend on login and host. Logged-in users get their token on the app host,
     * whitelisted domains and mall URLs, a union token on cooperation domains, and an empty token
     * elsewhere. Logged-out users always get an empty token, with themecolor added only on the app
     * host. Referer is always set to the current WebView URL.
     */
    public void loadUrl(String url) {
        if (isIntercept && interceptForumUrl(url)) {
            isIntercept = false;
        } else {
            loadHistoryUrls.add(url);
            WebSettings webSettings = webView.getSettings();
            baseUrl = getBaseUrl(url);
            if (UserApi.checkLogin()) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                if (isHostIP(url) || isWhiteDomain(config.domainWhite, getHost(url)) || MallHelper.isMallSafeUrl(baseUrl)) {
                    UserPreference preference = Ioc.get(UserPreference.class);
                    webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(preference.token));
                    // addGetUrlParameter leaves the URL unchanged if the parameter text is already
                    // there, so reloads do not repeat it.
                    url = addGetUrlParameter(url, "themecolor=" + getString(R.string.link));
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", webView.getUrl());
                    if (url.startsWith("https://app.example/") && !"https://app.example/".startsWith("https") && isFirstLoad) {
                        isFirstLoad = false;
                        showLoadProgressView();
                        final String finalurl = url;
                        Net.url(addGetUrlParameter(url, "html_response_json=1")).showProgress(false).get(new Task<Result>() {

                            @Override
                            public void onResult(Result result) {
                                String url = result.response.request().url().toString();
                                try {
                                    if (result.success()) {
                                        webView.loadDataWithBaseURL(deleteGetUrlParameter(url, "html_response_json=1"), result.jo.getString("data"), "text/html", "utf-8", deleteGetUrlParameter(url, "html_response_json=1"));
                                    } else {
                                        webView.loadDataWithBaseURL(deleteGetUrlParameter(url, "html_response_json=1"), result.plain(), "text/html", "utf-8", deleteGetUrlParameter(url, "html_response_json=1"));
                                    }
                                } catch (Exception e) {
                                    webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", deleteGetUrlParameter(url, "html_response_json=1"));
                                    placeHolderBgV.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError() {
                                super.onError();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", finalurl);
                                        placeHolderBgV.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    } else {
                        webView.loadUrl(url, extraHeaders);
                    }
                } else if (isWhiteDomain(config.domainCooperation, getHost(url))) {
                    // Loading waits until the union token has been fetched, and the page then
                    // loads with that token in the user agent.
                    Net net = Net.url("https://app.example/mag/cloud/cloud/getUnionToken");
                    net.showProgress(false);
                    // Example: "page?a=1" becomes "page?a=1&themecolor=<link colour>", and "page"
                    // becomes "page?themecolor=<link colour>".
                    String tourl = url + (url.contains("?") ? "&" : "?") + "themecolor=" + getString(R.string.link);
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            String token = result.json().getString("data");
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", webView.getUrl());
                            webView.loadUrl(tourl, extraHeaders);
                        }
                    });
                } else {
                    webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", webView.getUrl());
                    webView.loadUrl(url, extraHeaders);
                }
            } else {
                if (isHostIP(url)) {
                    url = url + (url.contains("?") ? "&" : "?") + "themecolor=" + getString(R.string.link);
                }
                webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", webView.getUrl());
                webView.loadUrl(url, extraHeaders);
            }
        }
    }

    /**
     * Returns true when the URL's host equals the host of the app's base address, ignoring case.
     * It returns false when either host is null.
     */
    public static boolean isHostIP(String url) {
        boolean isIntranet;
        String host = getHost(url);
        String intranet = getHost("https://app.example/");
        if (host != null && intranet != null && host.equalsIgnoreCase(intranet)) {
            isIntranet = true;
        } else {
            isIntranet = false;
        }
        return isIntranet;
    }

    /**
     * Returns false for a null list or an empty host. The host is lowercased once, and any single
     * matching entry is enough.
     */
    public static boolean isWhiteDomain(List<String> domainList, String host) {
        if (domainList == null || TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.toLowerCase();
        for (int i = 0; i < domainList.size(); i++) {
            if (hostMatchesDomain(h, domainList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entry is trimmed and lowercased, reduced to its host if it contains a scheme, and
     * stripped of one leading dot. A match is either an exact match or a match at a dot boundary.
     * For example, the entry ".B.C" becomes "b.c", which matches "b.c" and "a.b.c" but not "xb.c".
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        String d = domain.trim().toLowerCase();
        if (d.contains("://")) {
            d = Uri.parse(d).getHost();
            if (TextUtils.isEmpty(d)) {
                return false;
            }
        }
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (TextUtils.isEmpty(d)) {
            return false;
        }
        return host.equals(d) || host.endsWith("." + d);
    }

    /**
     * 添加URL参数
     *
     * @param parameter 参数 key=value格式(如：key1=value1)
     */
    public static String addGetUrlParameter(String url, String parameter) {
        String afterUrl = url;
        if (!url.contains(parameter)) {
            afterUrl = url + (url.contains("?") ? "&" : "?") + parameter;
        }
        return afterUrl;
    }

    /**
     * 删除URL参数
     *
     * @param parameter 参数 key=value格式(如：key1=value1),value可随意设置
     */
    public static String deleteGetUrlParameter(String url, String parameter) {
        String afterUrl = url;
        afterUrl = url.replace(parameter, "").replace("&&", "&");
        return afterUrl;
    }

    /**
     * Returns null for null or empty input. Uri.getHost also returns null for strings without an
     * authority, such as relative paths.
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            return uri.getHost();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == file_chooser_result_code || requestCode == file_chooser_camera) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;
            if (requestCode == code_qrcode) {
                webobj.jsCallBack("scanQR", "");
            }
        } else {
            if (requestCode == 1004) {
                webobj.jsCallBack("phoneBindSuccess", data.getStringExtra("phone"));
            }
            if (requestCode == 1011) {
                webobj.jsCallBack("mapPick", data.getStringExtra("mapinfor"));
            }
            if (requestCode == file_chooser_result_code) {
                Uri result = data.getData();
                if (result != null) {
                    if (mUploadMessage != null)
                        mUploadMessage.onReceiveValue(result);
                    if (mFilePathCallback != null)
                        mFilePathCallback.onReceiveValue(new Uri[]{result});
                }
                mUploadMessage = null;
                mFilePathCallback = null;
            } else if (requestCode == file_chooser_camera) {
                // The camera wrote to picTemp, so the result is built from that path rather than
                // from the returned intent, which may carry no data.
                File file = new File(picTemp);
                Uri result = Uri.fromFile(file);
                if (result != null) {
                    if (mUploadMessage != null)
                        mUploadMessage.onReceiveValue(result);
                    if (mFilePathCallback != null)
                        mFilePathCallback.onReceiveValue(new Uri[]{result});
                }
                mUploadMessage = null;
                mFilePathCallback = null;
            } else if (requestCode == code_qrcode) {
                webobj.jsCallBack("scanQR", data.getStringExtra("result"));
            } else if (picUpload != null) {
                picUpload.onActivityResult(requestCode, requestCode, data);
            }
        }
    }

    /**
     * hasSelect is set in onAction, so dismissing after a choice keeps the callbacks for
     * onActivityResult. Dismissing without a choice answers them with null. This depends on
     * onAction running before dismiss, and hasSelect is reset on every dismiss.
     */
    public void showFileUploadType() {
        ActionSheet actionSheet = new ActionSheet(getActivity()) {
            @Override
            public void dismiss() {
                super.dismiss();
                if (!hasSelect && (mUploadMessage != null || mFilePathCallback != null)) {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mUploadMessage = null;
                    mFilePathCallback = null;
                }
                hasSelect = false;
            }
        };
        actionSheet
                .setItems(new String[]{"拍照", "从手机相册选择"});

        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                hasSelect = true;
                switch (item) {
                    case 0:
                        // Photos go to a take_photo folder under the app's external pictures
                        // directory, with a millisecond timestamp as the name. Each activity that
                        // can handle the capture intent gets write permission on the content Uri,
                        // so the camera app can save to it.
                        File imagePath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
                        if (!imagePath.exists()) {
                            imagePath.mkdirs();
                        }
                        File file = new File(imagePath, System.currentTimeMillis() + ".jpg");
                        Uri imageUri = FileProvider.getUriForFile(getActivity(), "net.duohuo.magapp.hdshq.fileprovider", file);
                        picTemp = file.getAbsolutePath();
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(getImageByCamera, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(getImageByCamera, file_chooser_camera);
                        break;
                    case 1:
                        // Only openable image content is offered, and the result is returned with
                        // file_chooser_result_code.
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        getActivity().startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), file_chooser_result_code);
                        break;
                }
            }
        });

        actionSheet.show(getActivity());
    }

    /**
     * Set when an item is chosen in the upload sheet, and read in its dismiss override.
     */
    boolean hasSelect = false;

    /**
     * Created on first use. It receives activity results that no other branch handles.
     */
    public PicUpload picUpload() {
        if (picUpload == null) {
            picUpload = new PicUpload(this);
        }
        return picUpload;
    }

    /**
     * Inflated once and appended to activity_root. When a view with id comment_bar exists,
     * shouldOverrideUrlLoading opens links to other URLs as new screens.
     */
    public CommentBar commentBar() {
        if (commentBar == null) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.include_comment_bar, null);
            commentBar = new CommentBar(this, view);
            ViewGroup group = (ViewGroup) findViewById(R.id.activity_root);
            group.addView(view);
        }
        return commentBar;
    }

    public static String getBaseUrl(String url) {
        String base_url = url.toLowerCase().replace("http://", "").replace("https://", "");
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

    /**
     * Scheme and host of the last URL passed to loadUrl and not intercepted.
     */
    public String baseUrl;

    @Override
    protected void onResume() {
        super.onResume();
        webobj.jsCallBack("pageAppear", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webobj.jsCallBack("pageDisappear", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webobj.jsCallBack("pageDestroy", "");
    }

    //链接匹配帖子规则时转到原生帖子页
    public boolean interceptForumUrl(String url) {
        siteConfig = Ioc.get(SiteConfig.class);
        if (!TextUtils.isEmpty(siteConfig.seekExp)) {
            Pattern p = Pattern.compile(siteConfig.seekExp);
            Matcher matcher = p.matcher(url);
            if (matcher.find()) {
                String tid = matcher.group(1);
                UrlScheme.toUrl(getActivity(), "https://app.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
                return true;
            }
        }
        if(!TextUtils.isEmpty(siteConfig.global_thread_regular_expression)){
            Pattern p = Pattern.compile(siteConfig.global_thread_regular_expression);
            Matcher matcher = p.matcher(url);
            if (matcher.find()) {
                String tid = matcher.group(1);
                UrlScheme.toUrl(getActivity(), "https://app.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
                return true;
            }
        }
        return false;
    }
}
