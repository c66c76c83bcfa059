package net.duohuo.magappx.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.fragment.MessageFragment;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.circle.circle.CircleFragmentList;
import net.duohuo.magappx.circle.circle.CircleTabFragment;
import net.duohuo.magappx.circle.show.ShowIndexListFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.popup.AdvertPopupWindow;
import net.duohuo.magappx.common.web.WebTabFragment;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.indextab.TabGroup;
import net.duohuo.magappx.main.indextab.TabView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.fragment.UserInfoFragment;

/**
 * The index: a bottom tab bar with one tab per entry of the site's TabConfig, each tab a fragment
 * shown in content_frame. It opens the "toUrl" extra on top of itself, shows the popup ad the
 * splash fetched, badges the message tab with the unread notify count and posts to the configured
 * circle.
 */
public class IndexTabActivity extends MagBaseActivity {

    /**
     * Tab pages that only the index shows, by the route of their tab url ("<appcode>://index");
     * other routes are looked up in the route table.
     */
    static final Map<String, Class<? extends TabFragment>> tabFragments = new HashMap<String, Class<? extends TabFragment>>();

    static {
        tabFragments.put("index", IndexFragment.class);
        tabFragments.put("circle", CircleTabFragment.class);
        tabFragments.put("circleList", CircleFragmentList.class);
        tabFragments.put("showIndex", ShowIndexListFragment.class);
        tabFragments.put("message", MessageFragment.class);
        tabFragments.put("userCenter", UserInfoFragment.class);
    }

    @Nullable
    @BindView(R.id.slide_bar_user_head)
    FrescoImageView slideBarUserHead;

    @BindView(R.id.slide_bar)
    LinearLayout slideBar;

    @BindView(R.id.circle_post)
    ImageView circlePostV;

    @BindView(R.id.share_post)
    ImageView sharepostV;

    @BindColor(R.color.navigator_bg)
    int navigator_bg;

    /**
     * Set by the show circle tab: true when its circle takes long posts, so the post sheet offers
     * one.
     */
    public boolean isOpenContent = false;

    TabGroup tabGroup;

    TabView messageTabView;

    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_tab);
        // A login kept from an earlier start signs in to the IM again.
        UserApi.loginIm();
        // The index is the bottom of the stack, so it is not swiped away.
        setSwipeBackEnable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(navigator_bg);
        }
        TabConfig tabConfig = TabConfig.getInstance();
        tabGroup = new TabGroup(this, tabConfig);
        TabView firstTabView = null;
        List<TabConfig.TabBean> tabs = tabConfig.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            TabView tabView = addTab(i, tabs.get(i).getUrl());
            if (firstTabView == null) {
                firstTabView = tabView;
            }
        }
        if (firstTabView != null) {
            tabGroup.onTabClick(firstTabView);
        }

        bus = Ioc.get(EventBus.class);
        bus.registerListener(API.Event.refresh_msg_count, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                setUnreadView();
                return super.doInUI(event);
            }
        });
        setUnreadView();
        showPopupAd();
        IntentFilter pushFilter = new IntentFilter(getPackageName() + "push");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(pushReceiver, pushFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, pushFilter);
        }
        UrlScheme.toUrl(this, getIntent().getStringExtra("toUrl"));
    }

    /**
     * A push that comes while the app is in front (MyPushIntentService broadcasts it instead of
     * notifying): offered over the screen in front, its link opened if the user wants it.
     */
    BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String link = intent.getStringExtra("link");
            JSONObject msg = JSON.parseObject(intent.getStringExtra("msg"));
            final Activity front = MagBaseActivity.currentActivity != null ? MagBaseActivity.currentActivity : getActivity();
            Ioc.get(IDialog.class).showDialog(front, msg.getString("title"), msg.getString("text"), "忽略", "查看", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UrlScheme.toUrl(front, link);
                    }
                }
            });
        }
    };

    /**
     * The tab of one config entry: a web link or a web type ("web", "wap_group", "wap_explore")
     * is a web tab; an app url gets the fragment of its route, with the url's params among its
     * arguments. A url that names no tab page gets no tab.
     */
    private TabView addTab(int position, String url) {
        int icon_n = FormUtil.getImgName("tab_", position, "_n");
        int icon_f = FormUtil.getImgName("tab_", position, "_f");
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return tabGroup.addTab(position, icon_n, icon_f, WebTabFragment.class);
        }
        String route = Uri.parse(url).getHost();
        if ("web".equals(route) || "wap_group".equals(route) || "wap_explore".equals(route)) {
            TabView tabView = tabGroup.addTab(position, icon_n, icon_f, WebTabFragment.class);
            tabView.setExtraInfor("webType", route);
            return tabView;
        }
        Class<? extends TabFragment> clazz = tabFragments.get(route);
        if (clazz == null) {
            Class routed = UrlSchemeProxy.urlToFragment(route);
            if (routed == null || !TabFragment.class.isAssignableFrom(routed)) {
                return null;
            }
            clazz = routed;
        }
        TabView tabView;
        if (clazz == MessageFragment.class) {
            tabView = tabGroup.addTabWithCount(position, icon_n, icon_f, clazz);
            messageTabView = tabView;
        } else {
            tabView = tabGroup.addTab(position, icon_n, icon_f, clazz);
        }
        tabView.getFragment(position).getArguments().putAll(UrlScheme.getParamMap(url));
        return tabView;
    }

    /**
     * Badges the message tab with the unread count of the stored notify conversations.
     */
    public void setUnreadView() {
        if (messageTabView != null) {
            messageTabView.setUnReadCount(ConversationWrapperManager.getNotifyConversationMsgCount());
        }
    }

    /**
     * The popup ad that the splash fetched, shown once within its hours (8 to 24 o'clock).
     */
    private void showPopupAd() {
        final AppPreference appPreference = Ioc.get(AppPreference.class);
        if (!TimeStampUtil.openPopupIndexAd(8, 24) || appPreference.hasOpenIndexAd) {
            return;
        }
        final List<PicAd> ads = Ioc.get(ConfigService.class).listAdFromCache("index_popup_content");
        if (ads == null || ads.size() == 0 || ads.get(0).getPics() == null || ads.get(0).getPics().size() == 0) {
            return;
        }
        // A popup needs the window attached, which happens after onCreate.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                new AdvertPopupWindow(getActivity(), ads).show(getActivity());
                appPreference.hasOpenIndexAd = true;
                appPreference.commit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (slideBarUserHead != null) {
            slideBarUserHead.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_avatar);
        }
    }

    /**
     * The user head of the slide bar opens the personal centre.
     */
    public void headClick(View view) {
        UrlSchemeProxy.userInfo(getActivity()).go();
    }

    /**
     * After login, the circle tree opens to pick the circle to post in.
     */
    public void circlePostClick(View view) {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
            }
        });
    }

    /**
     * After login, the post sheet of the configured circle (jump_to_circle): shoot, pick from the
     * album, and a long post when isOpenContent. Without a configured circle the circle tree
     * opens instead.
     */
    public void setAction() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig config = Ioc.get(SiteConfig.class);
                if (TextUtils.isEmpty(config.jump_to_circle)) {
                    UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
                    return;
                }
                JSONObject circle = JSON.parseObject(config.jump_to_circle);
                showPostSheet(circle.getString("id"), circle.getString("name"));
            }
        });
    }

    private void showPostSheet(final String circleId, final String circleTitle) {
        ActionSheet sheet = new ActionSheet(getActivity());
        View firstV;
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            firstV = postItem("高级拍摄", "可添加滤镜美颜等效果");
        } else {
            firstV = postItem("拍摄", "照片或小视频");
        }
        View secondV = postItem("从相册选择", "照片或小视频");
        // The tags are what the sheet hands back to onAction.
        firstV.setTag("0");
        secondV.setTag("1");
        firstV.setOnClickListener(sheet);
        secondV.setOnClickListener(sheet);
        sheet.addItemView(firstV);
        sheet.addItemView(secondV);
        if (isOpenContent) {
            View thirdV = postItem("长文", "编辑多图文");
            thirdV.setTag("2");
            thirdV.setOnClickListener(sheet);
            sheet.addItemView(thirdV);
        }
        sheet.show(getActivity());
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                switch (item) {
                    case 0:
                        UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(circleTitle).go();
                        break;
                }
            }
        });
    }

    private View postItem(String name, String des) {
        View itemV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) itemV.findViewById(R.id.name)).setText(name);
        ((TextView) itemV.findViewById(R.id.des)).setText(des);
        return itemV;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(pushReceiver);
        bus.unregisterListener(API.Event.refresh_msg_count, getClass().getSimpleName());
    }
}
