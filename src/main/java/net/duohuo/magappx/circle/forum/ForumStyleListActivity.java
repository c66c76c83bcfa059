/*
 * Shows a forum's thread list. onCreate starts a loading animation and requests the forum config
 * by circle_id and fid. On a successful reply, init builds the header views, the tab strip and a
 * ViewPager with one fragment per tab. Fragments are created lazily from each tab's link and
 * cached in a list parallel to tabs; the refresh listener and onActivityResult reach them through
 * adapter.getItem. The bar buttons follow or unfollow the circle and open the share popup, and
 * after login the floating button opens posting or sort selection, whose results return to the
 * current page's fragment.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("forumThreadList")
public class ForumStyleListActivity extends MagBaseActivity {


    @BindView(R.id.navi_action_second)
    ImageView joinV;
    @BindView(R.id.navi_action_third)
    ImageView shareV;
    @Extra
    String fid;
    @Extra
    String circleId;
    @Inject
    EventBus bus;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabsBox;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;
    private FragmentStatePagerAdapter adapter;
    /**
     * Filter choices returned from the filter screen (request 4105); they are sent back when it
     * reopens and reset when another tab is chosen.
     */
    private String firstJsonStr = "";
    private String secondJsonStr = "";
    /**
     * The circle_basic_information object from the config reply, set in init and read later by
     * sharing and sort detection.
     */
    private JSONObject circleJson;
    String name;
    /**
     * Whether the user follows the circle; set from isjoined in init and flipped only after a
     * follow or unfollow request succeeds.
     */
    private boolean isJoin;
    /**
     * True when the navigator background string is FFFFFF; picks dark icons for that bar and white
     * icons otherwise.
     */
    private boolean isWhite;
    /**
     * True when the circle's sorts.types is non-empty; it makes the floating button open sort
     * selection and a second tap on the selected tab open the filter.
     */
    private boolean showSort;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_style_list_layout);
        ImageView forgroundV = findViewById(R.id.forground);
        // The forground view's drawable is cast to AnimationDrawable and run as the loading
        // animation; onResult stops and hides it whether or not the request succeeded.
        AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
        animationDrawable.start();
        // Sharing is offered only when a circleId came in with the intent.
        shareV.setVisibility(TextUtils.isEmpty(circleId)?View.GONE:View.VISIBLE);
        isWhite = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));
        shareV.setImageResource(isWhite?R.drawable.navi_icon_more:R.drawable.navi_icon_more_white);
        stickyNavLayout.setObserverView(tabsBox);
        // Pull-to-refresh reloads only the page on screen: it takes that fragment's
        // DataPageAdapter, sets a load callback that ends the indicator with the success text or
        // the server message, then calls refresh.
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Any exception, such as a page fragment that is not a BaseFragment or has no
                // DataPageAdapter, ends the indicator with a failure message rather than crashing.
                try {
                    if (adapter != null) {
                        DataPageAdapter dataPageAdapter = ((BaseFragment)adapter.getItem(viewPager.getCurrentItem())).getAdapter();
                        if (adapter != null) {
                            dataPageAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int page) {
                                    if (task.getResult() != null) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success()? "刷新完成":task.getResult().msg());
                                    }
                                }
                            });

                            dataPageAdapter.refresh();
                        }
                    }
                }catch (Exception e){
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }
            }
        });
        Net request = Net.url(API.Forum.forumConfig);
        request.param("circle_id", circleId);
        request.param("fid", fid);
        request.showProgress(false);
        request.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                ImageView forgroundV = findViewById(R.id.forground);
                AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
                animationDrawable.stop();
                forgroundV.setVisibility(View.GONE);
                // On failure the animation is still hidden, but no tabs or header are built.
                if (result.success()) {
                    init(result);
                }
            }
        });
    }

    /**
     * Picks one of four follow icons from isJoin and the bar color; called after init reads
     * isjoined and after each successful toggle.
     */
    public void notifyJoinState() {
        if (isWhite){
            joinV.setImageResource(isJoin ? R.drawable.navi_attention_u : R.drawable.navi_attention_n);
        }else {
            joinV.setImageResource(isJoin ? R.drawable.navi_attention_white_u : R.drawable.navi_attention_white_n);
        }

    }

    private List<Tab> tabs = new ArrayList<Tab>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The tab and fragment lists are cleared first so a repeated call does not keep entries from
     * an earlier reply.
     */
    public void init(final Result result) {
        fragments.clear();
        tabs.clear();

        circleJson = SafeJsonUtil.getJSONObject(result.json(),"circle_basic_information");
        // topthread_style is read once here and handed to every page fragment through its
        // arguments.
        final int topthread_style = SafeJsonUtil.getInteger(circleJson,"topthread_style");
        isJoin = SafeJsonUtil.getBoolean(circleJson, "isjoined");
        if (circleJson != null) {
            name = circleJson.getString("name");
            setTitle(name);
            notifyJoinState();
        }
        tabs = SafeJsonUtil.parseList(result.getList(), Tab.class);


        // With no tab list in the reply, one default tab pointing at forumMultiplelist is added,
        // so the pager always has at least one page.
        if (tabs == null || tabs.isEmpty()) {
            if (tabs == null) {
                tabs = new ArrayList<Tab>();
            }
            Tab tab = new Tab();
            tab.name = "默认";
            tab.link = getResources().getString(R.string.app_code) +  "://forumMultiplelist";
            tabs.add(tab);
        }
        // The header blocks are parsed again from the raw plain text; basic info and the active
        // list are shown only when present, non-empty and switched on by "1" in
        // circle_index_config.
        JSONObject resultJson = SafeJsonUtil.parseJSONObject(result.plain());
        JSONObject circleInfomation = SafeJsonUtil.getJSONObject(resultJson,"circle_basic_information");
        JSONObject activeUser = SafeJsonUtil.getJSONObject(resultJson,"circle_active_list");
        JSONArray componentArray = SafeJsonUtil.getJSONArray(resultJson,"circle_index_assembly");
        JSONObject circleIndexConfig = SafeJsonUtil.getJSONObject(resultJson,"circle_index_config");
        boolean isCircleInfomation = "1".equals(SafeJsonUtil.getString(circleIndexConfig,"basic_information"));
        boolean isCircleActive = "1".equals(SafeJsonUtil.getString(circleIndexConfig,"active_list"));
        if(circleInfomation!=null && circleInfomation.size()>0 && isCircleInfomation){
            CircleBasicInfomationDataView circleBasicInfomationDataView = new CircleBasicInfomationDataView(getActivity());
            circleBasicInfomationDataView.setData(circleInfomation);
            topBoxV.addView(circleBasicInfomationDataView.getRootView());
        }
        if(activeUser!=null && activeUser.size()>0 && isCircleActive){
            ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
            // The forum context (circle_id, fid, type "forum") is added to the active-user data
            // before it is handed to the view.
            activeUser.put("circle_id",circleId);
            activeUser.put("fid",fid);
            activeUser.put("type","forum");
            activeUserDataView.setData(activeUser);
            topBoxV.addView(activeUserDataView.getRootView());
        }
        // Components are not gated by circle_index_config; a blank spacer precedes them, and they
        // go into their own vertical box.
        if(componentArray!=null && componentArray.size()>0){
            topBoxV.addView(View.inflate(getActivity(), R.layout.data_view_blank,null));
            LinearLayout componentBoxV = new LinearLayout(this);
            componentBoxV.setOrientation(LinearLayout.VERTICAL);
            topBoxV.addView(componentBoxV);
            componentBoxV.removeAllViews();
            DataViewUtil.addView(componentBoxV,componentArray);
        }
        // A trailing spacer is added whenever either header block is enabled in config, even if
        // its data was empty.
        if(isCircleInfomation||isCircleActive){
            topBoxV.addView(View.inflate(getActivity(), R.layout.data_view_blank,null));
        }
        // Any tab whose is_info is not "1" is pointed at forumMultiplelist, so only info tabs keep
        // their own link. Each tab also gets a null slot in fragments, which getItem fills later.
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            if (!"1".equals(tab.is_info)) {
                tab.link = getResources().getString(R.string.app_code) +  "://forumMultiplelist";
            }

            tabs.set(i, tab);
            fragments.add(null);
        }
        // The tab strip, its sticky navigation and the shadow appear only with two or more tabs.
        tabsBox.setVisibility(tabs.size()>1 ?View.VISIBLE:View.GONE);
        stickyNavLayout.hasNavi(tabs.size()>1);
        findViewById(R.id.shadow).setVisibility(tabs.size()>1?View.VISIBLE:View.GONE);
        tabsBox.addTabs(tabs);
        tabsBox.setOnTabClickListener(new SecTabView.OnTabClickListener() {
            @Override
            public void onTab(net.duohuo.magappx.common.dataview.model.Tab tab, int index) {
                // Tapping the selected tab again opens the filter screen for request 4105 with the
                // previous choices, but only when sorting is offered; tapping another tab clears
                // those choices and switches pages.
                if (viewPager.getCurrentItem() == index && showSort) {

                    UrlSchemeProxy.filter_activity(ForumStyleListActivity.this).sortid(tab.sort_id).fid(fid).firstJsonStr(firstJsonStr).secondJsonStr(secondJsonStr).goForResult(4105);
                } else {
                    // 清空之前选的
                    firstJsonStr = "";
                    secondJsonStr = "";
                    viewPager.setCurrentItem(index);
                }

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabsBox.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        JSONObject sortJson = SafeJsonUtil.getJSONObject(circleJson,"sorts");
        showSort = sortJson!= null? SafeJsonUtil.getJSONArray(sortJson,"types").size()>0: false;

        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(final int position) {
                // Returns the cached fragment if the slot is filled; otherwise builds one from the
                // tab link and caches it.
                if (fragments.get(position) != null) {
                    return fragments.get(position);
                }
                Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                if (fragment == null) {
                    // A link with no fragment mapping gets an empty placeholder. It is not cached
                    // here and has no adapter.
                    return new Fragment();
                }
                // Arguments already set by the URL mapping are kept and extended with the whole
                // config reply, the page index, forum ids and topthread_style; refreshable is set
                // false, and refresh here comes from stickyNavLayout's listener.
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("result", result.plain());
                bundle.putInt("position",position);
                bundle.putString("fid",fid);
                bundle.putString("circle_id",circleId);
                bundle.putInt("topthread_style",topthread_style);
                bundle.putBoolean("refreshable", false);
                if (tabs.get(position).params != null) {
                    bundle.putString("multiple_params", tabs.get(position).params.toJSONString());
                }

                // open_tab is set when the tab carries a class_id or a sort_id.
                if (!TextUtils.isEmpty(tabs.get(position).class_id) || !TextUtils.isEmpty(tabs.get(position).sort_id)) {
                    bundle.putBoolean("open_tab", true);
                }
                fragment.setArguments(bundle);
                fragments.set(position, fragment);
                return fragments.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager treat every page as changed on
                // notifyDataSetChanged and recreate it.
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // A NullPointerException from the superclass's finishUpdate is swallowed so the
                // pager keeps running.
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentStatePagerAdapter may hand back a fragment restored from saved state
                // instead of one from getItem; storing it keeps fragments pointing at the instance
                // actually shown.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (Fragment) item);
                return item;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // Runs only after login. A null circleId and name become empty strings before the builders
        // get them. With sorting it opens the sort picker, otherwise the post editor, both as
        // request 4104.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (circleId == null) {
                    circleId = "";
                }
                if (showSort) {

                    UrlSchemeProxy.ThreadSort threadSort = UrlSchemeProxy.threadSort(getActivity()).fid(fid).circleId(circleId);
                    threadSort.data("name", name == null ? "" : name);
                    threadSort.goForResult(4104);
                }else {
                    if (name == null) {
                        name = "";
                    }
                    UrlSchemeProxy.threadPost(getActivity()).circleId(circleId).fid(fid).name(name).goForResult(4104);
                }
            }
        });
    }

    @OnClick(R.id.navi_action_third)
    public void shareClick() {
        // shareInfo is a string inside circleJson that is parsed to a bean; until it parses, the
        // user gets a wait toast and no popup.
        String shareinfo =  SafeJsonUtil.getString(circleJson,"shareInfo");
        ThreadCircle.ShareInfo shareInfo = SafeJsonUtil.parseBean(shareinfo, ThreadCircle.ShareInfo.class);
        if (shareInfo == null) {
            showToast("数据加载中，请稍后再试...");
        } else {
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = shareInfo.getSharePic();
            share.title = shareInfo.getTitle();
            share.description = shareInfo.getDes();
            share.url = shareInfo.getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            // The chat card links back to this screen through the forumThreadList scheme, with fid
            // and circleId under the same names the Proxy reads as extras.
            share.toChatUrl = UrlScheme.appcode + "://forumThreadList?fid=" + fid + "&circleId=" + circleId;
            SharePopWindow window = new SharePopWindow(this);
            window.setShare(share);
            window.setTopicStyle();
            window.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onShareSuccess(String share_media) {

                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onReport() {

                }

                @Override
                public void onCard() {
                    // The card share reads card_sharedata separately; a missing cover or
                    // description becomes an empty string, and nothing opens if that object does
                    // not parse.
                    Share cardShare = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(circleJson,"card_sharedata"),Share.class);
                    if (cardShare != null) {
                        if (cardShare.coverPicUrl == null) {
                            cardShare.coverPicUrl = "";
                        }
                        if (cardShare.description == null) {
                            cardShare.description = "";
                        }
                        UrlSchemeProxy.shareCard(getActivity()).linkUrl(cardShare.url).topicHeadBgUrl(cardShare.coverPicUrl).topicHeadUrl(cardShare.pic).topicTitle(cardShare.title).des(cardShare.description).go();
                    }
                }
            });
            window.show(this);
        }

    }

    @OnClick(R.id.navi_action_second)
    public void joinClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The request goes to the unfollow endpoint when the user is joined and to the
                // follow endpoint otherwise.
                Net request = Net.url(isJoin?"https://app.example/mag/circle/v1/show/circleCancleAttention":"https://app.example/mag/circle/v1/show/circleAttention");
                request.param("circle_id", circleId);
                request.showProgress(false);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The state is toggled only when the request succeeds.
                        if (result.success()) {
                            isJoin = !isJoin;
                            notifyJoinState();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sort-filter result (4105) and a finished post (4104) go to the current page's
        // fragment; the chosen filters are also kept for the next time the filter opens.
        if (resultCode == RESULT_OK && requestCode == 4105) {
            firstJsonStr = data.getStringExtra("firstJson");
            secondJsonStr = data.getStringExtra("secondJson");
        }
        if (resultCode == RESULT_OK && (requestCode == 4105 || requestCode == 4104) && adapter != null) {
            // getItem normally returns the cached instance that instantiateItem keeps current, so
            // the result reaches the fragment on screen.
            Fragment frgment = adapter.getItem(viewPager.getCurrentItem());

            frgment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
