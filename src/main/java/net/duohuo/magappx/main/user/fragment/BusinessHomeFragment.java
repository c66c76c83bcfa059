/*
 * Shows a merchant's home page as a single list whose header views are, in order, the merchant
 * summary, a two-tab strip, an HTML details web view and an empty or privacy placeholder.
 * onActivityCreated parses the merchant JSON from the arguments and passes it to bindView, which
 * builds those headers, prefetches the activity feed and works out whether the owner or a visitor
 * is viewing. Tab changes go through the handler: tab 1 swaps the list to the feed adapter, and
 * any other tab restores the header-only adapter and shows the web view again. The follow button
 * switches relationStatus between -1 (not following) and 0 through attentionToNet. Once the list
 * scrolls past its headers, the tab strip is pinned into tabsLayout.
 */
package net.duohuo.magappx.main.user.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.dataview.BusinessHomePageListDataView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * Both listener roles are registered in bindView, so neither fires when no merchant data was
 * parsed.
 */
public class BusinessHomeFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.shop_circle)
    View shopCircleV;
    /**
     * Cached in onActivityCreated and used for dialogs, inflation and navigation; it is null
     * before that callback runs.
     */
    Activity activity;


    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.listview)
    MagListView listView;


    BusinessHomePageListDataView businessHomePageListDataView;
    /**
     * Header-only adapter for the details tab. It loads nothing, so the list shows just its header
     * views.
     */
    DataPageAdapter adapter;
    ShowListHeadTab tabs;
    @BindView(R.id.bottom_view)
    View bottomView;
    WebView webView;
    View paddingView;
    ViewGroup emptyView;
    ImageView listEmptyImage;
    TextView listEmptyText;
    View listEmptyView;


    /**
     * Set from the first feed page or from a failed load; later successful pages leave it
     * unchanged.
     */
    boolean isEmptyShow = false;

    BusinessHomeBean businessHomeBean;
    BusinessShopInfoBean shopInfoBean;

    boolean isHomeShow;
    String userId;

    /**
     * True when relationStatus is -1, meaning the current user does not follow this merchant.
     */
    private boolean isNoAttention;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    /**
     * Text shown in place of the feed when isHomeShow is false.
     */
    String privacyDes;

    /**
     * Feed adapter for the second tab; it is attached to the list only when that tab is selected.
     */
    private DataPageAdapter pageAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_home_page_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Any value other than "1" hides the page behind errorView, and a missing value counts as
        // open.
        String openBusinessHome = getArguments().getString("openBusinessHome");
        userId = getArguments().getString("userId");
        isHomeShow = getArguments().getBoolean("isHomeShow");
        privacyDes = getArguments().getString("privacyDes");
        // From API 19 the top is padded by the status bar height so the content starts below it.
        if (android.os.Build.VERSION.SDK_INT >= 19)
            layoutV.setPadding(0, IUtil.getStatusHeight(), 0, 0);
        JSONObject data = SafeJsonUtil.parseJSONObject(getArguments().getString("data"));
        if (data != null) {
            // If the merchant does not parse, the bottom bar is hidden and the method returns
            // early, skipping both the open/hidden choice and the list margin below.
            businessHomeBean = SafeJsonUtil.parseBean(data.getJSONObject("merchant").toJSONString(), BusinessHomeBean.class);
            if (businessHomeBean == null) {
                bottomView.setVisibility(View.GONE);
                return;
            }
            // Shop info is optional, and an absent or empty object leaves shopInfoBean null. It
            // must be parsed before bindView, which passes it to the summary header.
            if (data.getJSONObject("xyg_shop_info") != null && data.getJSONObject("xyg_shop_info").size() > 0) {
                shopInfoBean = SafeJsonUtil.parseBean(data.getJSONObject("xyg_shop_info").toJSONString(), BusinessShopInfoBean.class);
            }
            bindView(businessHomeBean);
        }
        if (openBusinessHome != null && !"1".equals(openBusinessHome)) {
            hide();
        } else {
            display();
        }
        // The viewer is the owner when the stored user id, turned into a string, equals the userId
        // argument. Owners get no bottom bar; visitors get a 48dp bottom margin so the list ends
        // above that bar.
        if ((Ioc.get(UserPreference.class).getUserId() + "").equals(userId)) {
            bottomView.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.bottomMargin = IUtil.dip2px(activity, 48.0f);
            listView.setLayoutParams(layoutParams);
        }

    }

    private void display() {
        errorView.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        errorView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Header views are added in the order summary, tabs, web details, placeholder. That order
     * fixes their list positions, which the scroll check and the handler's setSelection rely on.
     */
    public void bindView(BusinessHomeBean businessHomeBean) {
        if (businessHomeBean != null) {
            // The shop circle entry is toggled only for visitors and is hidden when the merchant
            // has zero circles.
            if (!(Ioc.get(UserPreference.class).getUserId() + "").equals(userId)) {
                shopCircleV.setVisibility(businessHomeBean.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);
            }
            bindView(businessHomeBean.getRelationStatus());
            businessHomePageListDataView = new BusinessHomePageListDataView(getActivity(), shopInfoBean);
            listView.setBackgroundResource(R.color.white);
            // Placeholder adapter: refresh only ends the pull-to-refresh state and next reports
            // the bottom, so the details tab never pages.
            adapter = new DataPageAdapter(activity, "") {
                @Override
                public void refresh() {
                    listView.onTopBack(true, "刷新完成");

                }

                @Override
                public void next() {
                    listView.onUpdateBottom(0f);
                }
            };
            listView.addHeaderView(businessHomePageListDataView.getRootView());
            businessHomePageListDataView.setData(businessHomeBean);

            tabs = new ShowListHeadTab(activity, "商家详情", "商家动态");
            tabs.setOnTabChangeListener(this);
            listView.addHeaderView(tabs.getRootView());


            View view = LayoutInflater.from(activity).inflate(R.layout.business_home_details, null);
            listView.addHeaderView(view);
            webView = view.findViewById(com.umeng.R.id.webView);
            paddingView = view.findViewById(R.id.padding_view);
            initWebView();
            // Exposed to page scripts as MagAndroidClient, with getLocation overridden to do
            // nothing.
            webView.addJavascriptInterface(new WebObj((MagBaseActivity) activity) {
                @Override
                @JavascriptInterface
                public void getLocation() {

                }
            }, "MagAndroidClient");


            // The details are loaded only when the merchant has HTML content; otherwise the web
            // view stays blank.
            if (!TextUtils.isEmpty(businessHomeBean.getContent())) {
                webView.loadDataWithBaseURL("https://app.example/", businessHomeBean.getContent(), "text/html", "utf-8", null);
            }

            listEmptyView = LayoutInflater.from(activity).inflate(R.layout.include_list_empty, null);
            emptyView = listEmptyView.findViewById(R.id.listview_empty);
            listEmptyImage = listEmptyView.findViewById(R.id.list_empty_image);
            listEmptyText = listEmptyView.findViewById(R.id.list_empty_text);
            listView.addHeaderView(listEmptyView);
            // The placeholder starts hidden and is shown only by the handler.
            hideListEmptyView();

            // The feed is requested now, with user_id and type 1, so its data is ready before the
            // user switches to the second tab.
            pageAdapter = new DataPageAdapter(activity, "https://app.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
            pageAdapter.param("user_id", userId);
            pageAdapter.param("type", 1);
            pageAdapter.next();
            pageAdapter.hideProgress();
            // The details tab is the starting view, so the placeholder adapter is attached first.
            listView.setAdapter(adapter);
            listView.setAutoLoad();
            listView.setOnScrollListener(this);
        }
    }

    /**
     * isShow true is the privacy case: an 80dp square image, 20dp bottom padding and privacyDes as
     * the text. false is the empty-feed case: no image, 90dp padding above and below, and a fixed
     * message.
     */
    private void showListEmptyView(boolean isShow) {
        if (isShow) {
            emptyView.setPadding(0, 0, 0, IUtil.dip2px(activity, 20));
            int width = IUtil.dip2px(activity, 80);
            ViewGroup.LayoutParams params = listEmptyImage.getLayoutParams();
            params.width = width;
            params.height = width;
            listEmptyImage.setLayoutParams(params);
        } else {
            emptyView.setPadding(0, IUtil.dip2px(getContext(), 90), 0, IUtil.dip2px(getContext(), 90));
        }
        emptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setImageResource(R.drawable.informpage_no_permission);
        listEmptyImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyText.setText(isShow ? privacyDes : "还没有商家动态哦~");
        listView.setBackgroundResource(R.color.grey_bg);
    }

    private void hideListEmptyView() {
        // Padding is reset to zero so the hidden header takes up no space.
        emptyView.setPadding(0, 0, 0, 0);
        emptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        listView.setBackgroundResource(R.color.grey_bg);
    }


    /**
     * Only -1 counts as not following; any other status, including 0, shows the followed state.
     */
    private void bindView(int relationStatus) {
        isNoAttention = (-1) == relationStatus;
        attentionTextV.setText(isNoAttention ? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

    public BusinessHomeBean getData() {
        return businessHomeBean;
    }

    /**
     * Runs only after login. The status is read again from the bean, so the choice uses the latest
     * value that attentionToNet stored.
     */
    public void guanzhu() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                isNoAttention = (-1) == getData().getRelationStatus();
                if (isNoAttention) { // 未关注 进行关注操作
                    attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else { // 已关注 进行取消关注操作
                    // Unfollowing asks for confirmation first. In every dialog in this class, -1
                    // is the value treated as the affirmative button.
                    IocContainer.getShare().get(IDialog.class).showDialog(activity, "", "是否要取消关注？", "否", "是", new DialogCallBack() {
                        @Override
                        public void onClick(int what) {
                            if (what == -1) { // 确定不再关注
                                attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * mark sets the direction. -1 is a follow request that sets the status to 0 on success; any
     * other value is an unfollow that sets it to -1. remove_his is sent only when unfollowing,
     * with mark as its value. A failed result changes nothing.
     */
    public void attentionToNet(String url, boolean isRemove, final int mark) {
        Net net = Net.url(url);
        if (isRemove) {
            net.param("remove_his", mark);
        }
        net.param("user_id", getData().getMerchantId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if (mark == -1) {
                        bindView(0);
                        getData().setRelationStatus(0);
                    } else {
                        bindView(-1);
                        getData().setRelationStatus(-1);
                    }
                }
            }
        });
    }

    @OnClick({R.id.shop_circle, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_circle:
                // When there is exactly one circle, it opens directly by fid and circleId. Any
                // other count opens the business_circle scheme keyed by the merchant id.
                if (getData().getBusinessCircleNumber() == 1) {
                    UrlSchemeProxy.businessCircle(activity).fid(getData().getFid()).circleId(getData().getCircleId()).go();
                } else {
                    UrlSchemeProxy.business_circle(activity).userId(getData().getMerchantId()).go();
                }
                break;
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.consultation:
                ShopPopuView shopPopuView = new ShopPopuView(getContext(), getData());
                shopPopuView.showAtLocation(bottomView, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Runs on the thread that creates the fragment; msg.what is the tab index passed from
     * onTabChange.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Tab 1 shows the feed. With isHomeShow, the feed adapter is attached and refreshed;
            // without it, the feed is cleared and the privacy message is shown.
            if (msg.what == 1) {
                if (isHomeShow) {
                    listView.setAdapter(pageAdapter);
                    pageAdapter.refresh();
                    pageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int page) {
                            // The empty state is decided by page 1: a null or empty list sets it,
                            // and so does a failure on any page. Successful later pages, such as
                            // page 2, keep the earlier decision. In every case the web details are
                            // hidden.
                            if (task.getResult().success()) {
                                if (page == 1) {
                                    if (task.getResult().getList() != null && task.getResult().getList().size() != 0) {
                                        isEmptyShow = false;
                                    } else {
                                        isEmptyShow = true;
                                    }
                                }
                            } else {
                                isEmptyShow = true;
                            }
                            if (isEmptyShow) {
                                showListEmptyView(false);
                            } else {
                                hideListEmptyView();
                            }
                            webView.setVisibility(View.GONE);
                            paddingView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    pageAdapter.clear();
                    showListEmptyView(true);
                }
            } else {
                // Any other tab restores the placeholder adapter, shows the web details again and
                // hides the placeholder.
                listView.setAdapter(adapter);
                webView.setVisibility(View.VISIBLE);
                paddingView.setVisibility(View.VISIBLE);
                hideListEmptyView();
            }
            listView.setSelection(3);
        }
    };

    @Override
    public void onTabChange(int tab) {
        // The tab index becomes the message code that handleMessage switches on.
        handler.sendEmptyMessageAtTime(tab, 100);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The strip moves into tabsLayout once the first visible row is past the headers or the
        // tabs report being out of their parent; otherwise it goes back to its header. With
        // getHeaderViewsCount() of 4, firstVisibleItem 4 pins it (5 > 4) and 3 does not.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listView.getHeaderViewsCount()) {
            tabs.tabsAddTo(tabsLayout);
        } else {
            tabs.resetTabs();
        }
    }

    /**
     * Set by the first onPageFinished and never reset. It decides whether later link loads are
     * handed to the app's URL scheme.
     */
    boolean loadFinished = false;

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient client = new MagWebViewClient();
        webView.setWebViewClient(client);
        // Before KitKat, images are held back until onPageFinished enables them, so text renders
        // first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient chromeclient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The user's choice is passed to callback: -1 grants access, and the false
                // argument means the choice is not remembered.
                Ioc.get(IDialog.class).showDialog(activity, "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int what) {
                        callback.invoke(origin, what == -1, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        };

        webView.setWebChromeClient(chromeclient);

        // Consuming long clicks stops the web view's default long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        WebSettings webSettings = webView.getSettings();
        // Any failure of setPluginState is ignored so the remaining settings still apply.
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the page load some HTTP resources under its HTTPS base.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);// 放开本地存储
        webSettings.setDatabaseEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes of application cache, stored in the app cache directory
        // together with the database and geolocation data.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = FileUtil.getCacheDir().getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        String dir = FileUtil.getCacheDir().getPath();
        webSettings.setDatabasePath(dir); // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);

    }

    public class MagWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Until the first page finishes, navigation stays inside the web view. After that,
            // every URL goes to UrlScheme.toUrl and the web view does not load it.
            if (loadFinished) {
                UrlScheme.toUrl(activity, url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Turns images back on once the page has loaded, for platforms where they were held
            // back.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;

        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedError(WebView view,
                                    WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // With foreignMarket, the user chooses whether to continue past a certificate error;
            // otherwise the load is always cancelled.
            if (BuildConfig.foreignMarket) {
                Ioc.get(IDialog.class).showDialog(activity, "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                    @Override
                    public void onClick(int what) {
                        if (what == -1) {
                            handler.proceed();// 接受证书
                        } else {
                            handler.cancel();
                        }
                    }
                });
            } else {
                handler.cancel(); // 拒绝有问题的证书
            }
        }

    }

}
