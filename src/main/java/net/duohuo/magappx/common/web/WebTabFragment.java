/*
 * Hosts a web page inside a main tab, choosing its start address from the site configuration or
 * from the tab list, depending on the fragment arguments. onCreateView inflates the layout and
 * configures the WebView once. onActivityCreated registers a JavaScript bridge for location
 * requests and calls loadUrl. loadUrl builds a user agent that carries the login token the target
 * host is allowed to receive. Page start and progress callbacks drive a progress bar and
 * placeholder through showLoadProgressView and finishProgress, and picked files come back through
 * onActivityResult.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WebTabFragment extends TabFragment {
    /**
     * Request code for the image chooser; onActivityResult matches it before handing the picked
     * Uri to mUploadMessage.
     */
    private static final int file_chooser_result_code = 4099;
    public static final int code_qrcode = 4100;
    /**
     * These bound views are set by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.navibar)
    NavibarView navibarView;
    View view;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    private String baseUrl;
    private ImageView commonWebPlaceHolderV;
    /**
     * The placeholder image is shown only on the first page start; later loads show just the
     * progress bar.
     */
    private boolean firstExecute = true;
    private View webProgressView;
    /**
     * Pending upload callback, set by openFileChooser and answered then cleared in
     * onActivityResult; a second chooser call before a result overwrites it.
     */
    private ValueCallback<Uri> mUploadMessage;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * Last animated width as a fraction of the display width (0 to 1), so the hide animation
     * starts from wherever the show animation stopped.
     */
    float aniWidth = 0;
    WebObj webObj;
    /**
     * Target for ObjectAnimator's "width" property, which is found by reflection as setWidth; a
     * fraction of 0.8 on a 1080px wide display gives a bar 864px wide.
     */
    Object progressAnim = new Object() {
        public void setWidth(float width) {
            aniWidth = width;
            ViewGroup.LayoutParams params = webProgressView.getLayoutParams();
            params.width = (int) (IUtil.getDisplayWidth() * width);
            webProgressView.setLayoutParams(params);
        }
    };
    /**
     * Captured in initWebView before any suffix is added, so each loadUrl builds the agent from
     * this base instead of stacking suffixes.
     */
    private String defaultUserAgent;
    private AnimationDrawable animationDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so binding and initWebView run once
        // and the same WebView, with its loaded page, is returned again.
        if (view == null) {
            view = inflater.inflate(R.layout.web_tab_fragment, null);
            View backV = view.findViewById(R.id.navi_back);
            ((ViewGroup)(backV.getParent())).removeView(backV);  //去除返回按钮，tabfragment不需要返回
            ButterKnife.bind(this, view);
            initWebView();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here because the bridge needs the hosting activity as a MagBaseActivity; kept
        // in webObj so onRequestPermissionsResult can report the outcome through it.
        addWebObj(webObj = new WebObj((MagBaseActivity) getActivity()) {
            @JavascriptInterface
            @Override
            public void getLocation() {
                // JavaScript interface methods are called off the UI thread, so the permission
                // check and request are posted to it.
                WebTabFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(WebTabFragment.this.getActivity());
                        // When judgePermissions returns true, both location permissions are
                        // requested with code 4000 and the answer arrives in
                        // onRequestPermissionsResult; otherwise location is reported as available
                        // at once.
                        if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            WebTabFragment.this.requestPermissions(new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                            }, 4000);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }
        });
        SiteConfig config = Ioc.get(SiteConfig.class);
        TextView titleV = (TextView) getView().findViewById(R.id.navi_title);
        titleV.setText(getResources().getString(R.string.tab_web));
        // Each named webType reads its own config URL; if it is empty, the config is refreshed and
        // fetched again, and if it is still empty this method loads nothing.
        if ("web".equals(getArguments().getString("webType"))) {
            if (!TextUtils.isEmpty(config.local_circle_wap_url)) {
                loadUrl(config.local_circle_wap_url);
            } else {
                config.refresh();
                config = Ioc.get(SiteConfig.class);
                if (!TextUtils.isEmpty(config.local_circle_wap_url)) {
                    loadUrl(config.local_circle_wap_url);
                }
            }
        }
        else if ("wap_group".equals(getArguments().getString("webType"))) {
            if (!TextUtils.isEmpty(config.community_wap_url)) {
                loadUrl(config.community_wap_url);
            } else {
                config.refresh();
                config = Ioc.get(SiteConfig.class);
                if (!TextUtils.isEmpty(config.community_wap_url)) {
                    loadUrl(config.community_wap_url);
                }
            }
        }
        else if ("wap_explore".equals(getArguments().getString("webType"))) {
            if (!TextUtils.isEmpty(config.find_wap_url)) {
                loadUrl(config.find_wap_url);
            } else {
                config.refresh();
                config = Ioc.get(SiteConfig.class);
                if (!TextUtils.isEmpty(config.find_wap_url)) {
                    loadUrl(config.find_wap_url);
                }
            }
        }
        else {
            // Any other webType is treated as a configured tab; the default of -1 means no
            // position, which shows the plain navigator bar and loads nothing.
            int position = getArguments().getInt("position", -1);
            if(position >= 0) {
                navibarView.setData(position);
                navibarView.setVisibility(View.VISIBLE);
                normalNaviV.setVisibility(View.GONE);
            }
            else {
                navibarView.setVisibility(View.GONE);
                normalNaviV.setVisibility(View.VISIBLE);
            }
            if (position >= 0) {
                // get(position) throws if the position is beyond the configured tab list.
                loadUrl(  TabConfig.getInstance().getTabs().get(position).getUrl());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by the bridge's getLocation uses code 4000.
        if (requestCode == 4000) {
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mUploadMessage check ignores a result that arrives after the callback was already
        // answered; a cancel or missing data is answered with null, and the callback is then
        // cleared so it is never answered twice.
        if (requestCode == file_chooser_result_code && mUploadMessage != null) {
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Returns false on the first denied entry; an empty array yields true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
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
    /**
     * Null or empty URLs are ignored. Otherwise the token in the user agent depends on login and
     * host: logged out or an unlisted host gets an empty token; the fixed site prefix or a
     * domainWhite host gets the user's own token; a domainCooperation host gets a union token
     * fetched from the network first.
     */
    public void loadUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            WebSettings webSettings = webView.getSettings();
            baseUrl = getBaseUrl(url);
            if (UserApi.checkLogin()) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                if (!url.startsWith("https://site.example/") &&
                        !BaseWebActivity.isWhiteDomain(config.domainWhite, BaseWebActivity.getHost(url))) {
                    if (BaseWebActivity.isWhiteDomain(config.domainCooperation, BaseWebActivity.getHost(url))) {
                        // The union token is fetched asynchronously, so for cooperation hosts the
                        // page loads only when onResult runs.
                        Net net = Net.url("https://site.example/mag/cloud/cloud/getUnionToken");
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // The token is taken from the "data" field of the response JSON
                                // without checking the result first.
                                String token = result.json().getString("data");
                                WebSettings webSettings = webView.getSettings();
                                webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                                webView.loadUrl(url);
                            }
                        });
                    } else {
                        webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                        webView.loadUrl(url);
                    }
                } else {
                    UserPreference preference = Ioc.get(UserPreference.class);
                    webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(preference.token));
                    webView.loadUrl(url);
                }
            } else {
                webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                webView.loadUrl(url);
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient client = new MagWebViewClient();
        webView.setWebViewClient(client);

        // Before KitKat, image loading is switched off until onPageFinished turns it back on, so
        // the page text renders before its images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // -1 is the positive button value, which grants the request; the third argument
                // false means the answer is not retained, so the page asks again next time.
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == -1, false);
                    }
                });
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips titles that only echo the URL, as when a page has no title of its own,
                // keeping the previous title.
                if (!view.getUrl().equals("http://" + title) && !view.getUrl().equals("https://" + title)) {
                    WebTabFragment.this.setTitle(title);
                }
            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Alerts become a short toast and are confirmed at once, so page script does not
                // wait for the user.
                Ioc.get(IDialog.class).showToastShort(getActivity(), message);
                result.confirm();
                return true;
            }

            /*
             * 判断确定取消的对话框
             */
            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                // Returning true tells the WebView the dialog is handled; the JsResult is resolved
                // later in the callback, and every button path calls either confirm or cancel.
                Ioc.get(IDialog.class).showDialog(getActivity(),
                        "提示", message, new DialogCallBack() {
                            @Override
                            public void onClick(int what) {
                                if (what == Dialog.BUTTON_POSITIVE)
                                    result.confirm();
                                else
                                    result.cancel();
                            }
                        });
                return true;
            }

            // These openFileChooser overloads are not part of the public WebChromeClient API;
            // older WebView versions call them by signature, and each one opens a chooser limited
            // to images whatever acceptType asks for.
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "完成操作需要使用"),
                        file_chooser_result_code);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "完成操作需要使用"),
                        file_chooser_result_code);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "完成操作需要使用"),
                        file_chooser_result_code);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With progress at 35 the placeholder is hidden but the bar is still growing; once
                // progress passes 50 the bar is finished. Repeated calls past 50 are absorbed by
                // finishProgress's guard.
                if (newProgress > 20 && commonWebPlaceHolderV != null
                        && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
                    commonWebPlaceHolderV.setVisibility(View.GONE);
                }
                if (newProgress > 50) {
                    finishProgress();
                }
            }

            // 视频加载时进程loading
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame stands in as the video loading view.
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        };
        webView.setWebChromeClient(chromeClient);

        WebSettings webSettings = webView.getSettings();
        // Any exception from setPluginState is printed and the rest of the setup still runs.
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        String dir = FileUtil.getDir("webview").getPath();
        webSettings.setDatabasePath(dir);
        // Allows an app cache of 8,388,608 bytes (8 MB).
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        String appCacheDir = FileUtil.getCacheDir().getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Read after the settings above but before any loadUrl call, so it is still the WebView's
        // own agent.
        defaultUserAgent = webSettings.getUserAgentString();

        // 地理位置授权
        webSettings.setGeolocationEnabled(true);
        // The geolocation database shares the "webview" directory with the web database.
        webSettings.setGeolocationDatabasePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets https pages load some http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus();
    }

    /**
     * A null title is shown as empty text; getView() must be non-null, so this works only while
     * the fragment's view exists.
     */
    public void setTitle(CharSequence title) {
        if (title == null) {
            title = "";
        }
        TextView titleV = (TextView) getView().findViewById(R.id.navi_title);
        titleV.setText(title);
    }

    /**
     * Routes page navigation and ties page start and finish to the progress bar.
     */
    public class MagWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Once the current page has a non-empty title, every navigation is handed to
                // UrlScheme.toUrl and the WebView does not load it itself; before that, as during
                // the first load, the WebView loads normally. Any exception falls through to
                // letting the WebView load.
                if (!TextUtils.isEmpty(webView.getTitle())) {
                    UrlScheme.toUrl(getActivity(), url);
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns back on the image loading that initWebView disabled before KitKat.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Hook for subclasses; it does nothing here.
            onWebPageLoadFinished();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start restarts the bar from zero.
            showLoadProgressView();
        }
    }

    /**
     * Hides the placeholder and stops its frame animation, then completes the bar. The
     * hideAnimator null check stops the hide animation from being started again while one is
     * already running.
     */
    public void finishProgress() {
        if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
            commonWebPlaceHolderV.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        // For example, if the show animation had reached 0.6, it is cancelled and the bar animates
        // from 0.6 to full width in 100 ms, then is hidden.
        if (hideAnimator == null && webProgressView != null && webProgressView.getVisibility() != View.GONE) {
            if (showAnimator != null) {
                showAnimator.cancel();
                showAnimator = null;
            }
            hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1).setDuration(100);
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    webProgressView.setVisibility(View.GONE);
                    // Clearing the animator lets the next page load's finish run again.
                    hideAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hideAnimator.start();
        }
    }

    /**
     * Resets the width and cancels any running show animation. The views are looked up lazily from
     * getView() because this first runs from onPageStarted.
     */
    public void showLoadProgressView() {
        aniWidth = 0;
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (webProgressView == null) {
            webProgressView = getView().findViewById(R.id.web_progress);
        }
        if (commonWebPlaceHolderV == null) {
            commonWebPlaceHolderV = (ImageView) getView().findViewById(R.id.list_empty_image);
            // A placeholder count of "2" or "3" selects an animated drawable; any other value
            // keeps the layout's own image without animation.
            String picCount = getResources().getString(R.string.web_placeholder_count);
            if ("2".equals(picCount) || "3".equals(picCount)) {
                commonWebPlaceHolderV.setImageResource("2".equals(picCount) ? R.drawable.loading_2 : R.drawable.loading_3);
                animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                animationDrawable.start();
            }
        }
        if (webProgressView != null) {
            webProgressView.setVisibility(View.VISIBLE);
            if (commonWebPlaceHolderV != null && firstExecute) {
                commonWebPlaceHolderV.setVisibility(View.VISIBLE);
                firstExecute = false;
            }
            // The bar grows to 80% of the display width over one second; finishProgress fills in
            // the rest.
            showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 0.8f).setDuration(1000);
            showAnimator.start();
        }
    }

    /**
     * Subclass hook called from onPageFinished after images are re-enabled.
     */
    public void onWebPageLoadFinished() {
    }

    /**
     * addWebObj sets this field; it is separate from webObj, which onActivityCreated assigns.
     */
    WebObj webobj;


    public void addWebObj(WebObj webobj) {
        this.webobj = webobj;
        // The object is exposed to page script as "MagAndroidClient", and only methods marked with
        // @JavascriptInterface can be called on API 17 and up.
        this.webView.addJavascriptInterface(webobj, "MagAndroidClient");
    }

    @Override
    public void refresh() {
        // Reloads the current page, keeping whatever user agent the last loadUrl set.
        webView.reload();
    }
}
