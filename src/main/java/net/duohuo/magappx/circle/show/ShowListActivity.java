/*
 * Shows one circle's content as a tabbed pager. onCreate resolves the circle id, plays a loading
 * animation and requests the circle configuration. On success, init reads the circle's title and
 * join state, turns the returned tab list into scheme links, and installs an adapter that creates
 * each tab's fragment lazily from its link and caches it in a list kept parallel to tabs. The
 * navigator buttons toggle following, open a share popup, open a posting action sheet, and scroll
 * the current tab's list to the top. circleJson is set by init, and the share and post handlers
 * read it afterwards.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("showList")
public class ShowListActivity extends MagBaseActivity {

    @Inject
    EventBus bus;

    @Extra
    String circleId;

    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.navi_action_second)
    ImageView joinV;     // 关注按钮
    @BindView(R.id.navi_action_third)
    ImageView shareV;

    /**
     * Holds the circle_basic_information section of the config response. It stays null until init
     * runs with that section present.
     */
    JSONObject circleJson;

    // 黑白导航
    private boolean isWhite;
    /**
     * Server-side join state. It picks which join icon is shown and which endpoint joinClick
     * calls, and it is flipped only after such a call succeeds.
     */
    private boolean isJoin;

    @BindView(R.id.tabs)
    SecTabView tabsBox;

    @BindView(R.id.page)
    ViewPager viewPager;

    String circleTitle = "";

    /**
     * tabs and fragments are kept the same length: init adds one null slot per tab, and getItem
     * fills that slot the first time the page is built.
     */
    private List<Tab> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_show_multiple_activity);

        // The circle id is resolved in order: intent extra, then tabcontent.circle_id from
        // SiteConfig, then the literal "tab_circle_id".
        if (TextUtils.isEmpty(circleId)) {          // 圈子id
            SiteConfig config = Ioc.get(SiteConfig.class);
            if (config.tabcontent != null) {
                circleId = config.tabcontent.getString("circle_id");
            }
            if (TextUtils.isEmpty(circleId)) {
                circleId = "tab_circle_id";  // 导航没有配置circleId时的处理
            }
        }
        shareV.setVisibility(TextUtils.isEmpty(circleId) ? View.GONE : View.VISIBLE);
        // Only the exact string "FFFFFF" counts as white. For example, "ffffff" or "#FFFFFF"
        // selects the _white icon variants.
        isWhite = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));
        shareV.setImageResource(isWhite ? R.drawable.navi_icon_more : R.drawable.navi_icon_more_white);

        ImageView forgroundV = (ImageView) findViewById(R.id.forground);
        // The cast assumes the forground image holds an AnimationDrawable. It keeps running until
        // the request callback stops it.
        AnimationDrawable drawable = (AnimationDrawable) forgroundV.getDrawable();
        drawable.start();

        Net net = Net.url(API.Show.circleConfig);
        net.param("circle_id", circleId);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The animation is stopped and hidden on both success and failure. On failure init
                // is skipped, so no adapter is set and the pager stays empty.
                ImageView forgroundV = (ImageView) findViewById(R.id.forground);
                AnimationDrawable drawable = (AnimationDrawable) forgroundV.getDrawable();
                drawable.stop();
                forgroundV.setVisibility(View.GONE);
                if (result.success()) {
                    init(result);
                }
            }
        });
    }

    /**
     * Clearing both lists first lets a repeated call rebuild tabs and fragments from scratch
     * instead of appending to the old ones.
     */
    public void init(final Result result) {
        fragments.clear();
        tabs.clear();
        // If this section is missing, circleJson stays null, and the title and join icon keep
        // their previous values.
        circleJson = SafeJsonUtil.getJSONObject(result.json(), "circle_basic_information");     // 圈子详情
        if (circleJson != null) {
            circleTitle = SafeJsonUtil.getString(circleJson, "name");           // 圈子名称
            isJoin = SafeJsonUtil.getBoolean(circleJson, "isjoined"); // 是否关注
            setTitle(circleTitle);
            if (isWhite) {
                joinV.setImageResource(isJoin ? R.drawable.navi_attention_u : R.drawable.navi_attention_n);
            } else {
                joinV.setImageResource(isJoin ? R.drawable.navi_attention_white_u : R.drawable.navi_attention_white_n);
            }
        }

        // If the server sends no tabs, a single tab named "默认" is added. It has no is_info or
        // style_type, so the loop below gives it the showMultiplelist link.
        tabs = SafeJsonUtil.parseList(result.getList(), Tab.class); //圈子标签显示
        if (tabs == null || tabs.isEmpty()) {
            if (tabs == null) {
                tabs = new ArrayList<>();
            }
            final Tab tab = new Tab();
            tab.name = "默认";
            tabs.add(tab);
        }
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            if (!"1".equals(tab.is_info)) {     // 圈子标签信息
                if ("grid".equals(tab.style_type)) {
                    tab.link = getResources().getString(R.string.app_code) + "://showStaggeredVideolist";
                } else {
                    tab.link = getResources().getString(R.string.app_code) + "://showMultiplelist";
                }
            }
            tabs.set(i, tab);
            // One null placeholder per tab keeps fragments index-aligned with tabs, which both
            // getItem and naviBarClick rely on.
            fragments.add(null);
        }
        // With a single tab the strip is hidden, but it is still filled and bound to the pager.
        tabsBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        tabsBox.addTabs(tabs);
        tabsBox.bindPage(viewPager);

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A fragment already built for this position is returned as is, so its arguments
                // are set only once.
                if (fragments.get(position) != null) {
                    return fragments.get(position);
                }

                Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                // An unresolvable link yields a blank Fragment that is not cached, so the link is
                // tried again the next time this position is requested.
                if (fragment == null) {
                    return new Fragment();
                }

                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putString("style_type", tabs.get(position).style_type);

                // Only the first tab receives the raw config sections as JSON strings. Every tab
                // gets style_type and circle_id, and gets multiple_params when the tab carries
                // params.
                if (position == 0) {
                    args.putString("circle_basic_information", SafeJsonUtil.getString(result.json(), "circle_basic_information"));
                    args.putString("circle_active_list", SafeJsonUtil.getString(result.json(), "circle_active_list"));
                    args.putString("circle_top_forum", SafeJsonUtil.getString(result.json(), "circle_top_forum"));
                    args.putString("circle_index_assembly", SafeJsonUtil.getString(result.json(), "circle_index_assembly"));
                    args.putString("circle_index_config", SafeJsonUtil.getString(result.json(), "circle_index_config"));
                }

                // 添加params
                if (tabs.get(position).params != null) {
                    args.putString("multiple_params", tabs.get(position).params.toJSONString());
                }
                args.putString("circle_id", circleId);
                fragment.setArguments(args);
                fragments.set(position, fragment);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // A NullPointerException thrown while the base adapter commits its fragment
                // transaction is caught and ignored, so it does not reach the activity.
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                }
            }

            // Returning POSITION_NONE makes the ViewPager treat every page as changed on a
            // data-set change, so its pages are rebuilt.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * 关注按钮点击
     */
    @OnClick(R.id.navi_action_second)
    public void joinClick() {
        // The join request is sent from UserApi.afterLogin's onLogin callback.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current isJoin picks the endpoint: true sends circleCancleAttention and
                // false sends circleAttention, both with the circle_id parameter.
                Net net = Net.url(isJoin
                        ? "https://app.example/mag/circle/v1/show/circleCancleAttention"
                        : "https://app.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", circleId);
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The state and icon are flipped only when the request succeeds.
                        if (!result.success()) {
                            return;
                        }
                        isJoin = !isJoin;
                        // The icon choice matches init: the plain attention icons on a white
                        // navigator, the _white ones otherwise, with _u for joined and _n for not
                        // joined.
                        if (isWhite) {
                            joinV.setImageResource(isJoin ? R.drawable.navi_attention_u : R.drawable.navi_attention_n);
                        } else {
                            joinV.setImageResource(isJoin ? R.drawable.navi_attention_white_u : R.drawable.navi_attention_white_n);
                        }
                    }
                });
            }
        });
    }

    /**
     * 分享点击click
     */
    @OnClick(R.id.navi_action_third)
    public void shareClick() {
        // shareInfo is parsed from circleJson. A null result, for example before init has stored
        // the circle data, shows a "still loading" toast instead of the popup.
        ShowCircleInfo.ShareData shareData = SafeJsonUtil.parseBean(SafeJsonUtil.getString(circleJson, "shareInfo"), ShowCircleInfo.ShareData.class);
        if (shareData == null) {
            showToast("数据加载中，请稍后再试...");
        } else {
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = shareData.getSharePic();
            share.title = shareData.getTitle();
            share.description = shareData.getDes();
            share.url = shareData.getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            share.toChatUrl = UrlScheme.appcode + "://showList?circleId=" + circleId;
            SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
            sharePopWindow.setShare(share);
            sharePopWindow.setTopicStyle();
            sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onShareSuccess(String share_media) {}

                @Override
                public void onRefresh() {}

                @Override
                public void onReport() {}

                @Override
                public void onCard() {
                    // The card share uses a separate card_sharedata object. Null coverPicUrl and
                    // description become "" before they reach the share-card builder, and nothing
                    // happens when the object is absent.
                    Share share = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(circleJson, "card_sharedata"), Share.class);
                    if (share != null) {
                        if (share.coverPicUrl == null) {
                            share.coverPicUrl = "";
                        }
                        if (share.description == null) {
                            share.description = "";
                        }
                        UrlSchemeProxy.shareCard(getActivity())
                                .linkUrl(share.url)
                                .topicHeadBgUrl(share.coverPicUrl)
                                .topicHeadUrl(share.pic)
                                .topicTitle(share.title)
                                .des(share.description).go();
                    }
                }
            });
            sharePopWindow.show(getActivity());
        }
    }

    /**
     * 发布内容点击
     */
    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // circleTitle is reassigned from the server's name, so it is normalized to "" before being
        // passed to the posting screens.
        if (circleTitle == null) {
            circleTitle = "";
        }
        final ActionSheet actionSheet = new ActionSheet(getActivity());
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        // The capture item is labelled as advanced shooting only when global_is_open_senior_shoot
        // is "1" and TabConfig reports qiniu video. Otherwise it is labelled as plain shooting.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
            ((TextView) view1.findViewById(R.id.name)).setText("高级拍摄");
            ((TextView) view1.findViewById(R.id.des)).setText("可添加滤镜美颜等效果");
        }else {
            ((TextView) view1.findViewById(R.id.name)).setText("拍摄");
            ((TextView) view1.findViewById(R.id.des)).setText("照片或小视频");
        }
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) view2.findViewById(R.id.name)).setText("从相册选择");
        ((TextView) view2.findViewById(R.id.des)).setText("照片或小视频");
        View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) view3.findViewById(R.id.name)).setText("长文");
        ((TextView) view3.findViewById(R.id.des)).setText("编辑多图文");
        view1.setOnClickListener(actionSheet);
        // The tags "0", "1" and "2" correspond to the switch cases in onAction below: camera,
        // album and long text.
        view1.setTag("0");
        view2.setTag("1");
        view3.setTag("2");
        view2.setOnClickListener(actionSheet);
        actionSheet.addItemView(view1);
        actionSheet.addItemView(view2);
        // The long-text item is added and made clickable only when the circle's open_content_text
        // equals 1.
        if (SafeJsonUtil.getInteger(circleJson, "open_content_text") == 1) {     // 圈子长文可发
            actionSheet.addItemView(view3);
            view3.setOnClickListener(actionSheet);
        }
        actionSheet.show(getActivity());
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                switch (item) {
                    case 0:
                        // Camera posting uses request code 4099 and album posting uses 4102. The
                        // long-text editor is opened with go() and returns no result here.
                        UrlSchemeProxy.showPost(getActivity())
                                .addVideoFromCamera(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(getActivity())
                                .addPicFromPick(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(circleTitle).go();
                        break;
                }
            }
        });
    }


    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        Fragment fragment = null;
        // The size check covers taps before init has filled the list. The slot may still be null
        // if that page has not been built yet.
        if (fragments.size() > viewPager.getCurrentItem()) {
            fragment = fragments.get(viewPager.getCurrentItem());
        }

        ListView listV = null;
        if (fragment != null && fragment.getView() != null){
            // The cast assumes the fragment's R.id.listview, if present, is a ListView. A fragment
            // without that id, or without a view, is not scrolled.
            listV = (ListView) fragment.getView().findViewById(R.id.listview);
        }

        if (listV != null){
            listV.smoothScrollToPosition(0);
        }

    }




}
