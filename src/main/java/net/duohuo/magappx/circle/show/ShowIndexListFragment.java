/*
 * Shows a circle's home screen: a top area of recommended views, a sticky tab strip of content
 * categories and a ViewPager with one child fragment per category. onCreateView inflates and binds
 * the layout once and resolves the circle id, then init wires the camera button and
 * pull-to-refresh before loadCircleInfo fetches the circle data. That response fills model,
 * circleTitle, tabs and catArray, replaces circleId and creates the pager adapter, whose fragments
 * list caches one fragment per category position. Refresh and the action sheet both read this
 * shared state, so before the response arrives a refresh does nothing and the long-text action is
 * not offered.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.MagTestFragment2;
import net.duohuo.magappx.main.login.UserApi;

public class ShowIndexListFragment extends TabFragment{

    /**
     * Comes from the intent extra, then the site config, then a literal fallback, and is later
     * overwritten by the circle info response and by the camera button's configured circle.
     */
    String circleId;
    /**
     * Kept across calls so onCreateView returns the same view and binding and loading run only
     * once.
     */
    View view;

    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabBox;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navi_action_third)
    ImageView details;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.navigator_bar)
    View normalNaviV;

    /**
     * Parsed from catArray, so entry i of both describes pager position i.
     */
    List<Tab> tabs;
    JSONArray catArray;

    @Inject
    EventBus bus;

    SiteConfig config;
    FragmentStatePagerAdapter pagerAdapter;
    /**
     * One slot per category position; loadCircleInfo fills it with nulls first so that
     * set(position, ...) in the pager adapter never goes past the end.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String circleTitle = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second onCreateView call skips all setup and reuses the existing view.
        if(view==null){
            view = inflater.inflate(R.layout.test_show_index_list,null);

            // The loading animation runs until loadCircleInfo's result arrives, where it is
            // stopped and hidden.
            ImageView forgroundV = (ImageView)view.findViewById(R.id.forground);
            AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
            animationDrawable.start();

            View backV = view.findViewById(R.id.navi_back);
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            view.setBackgroundResource(R.color.white);

            // Binding must precede init, which uses the bound views.
            ButterKnife.bind(this, view);
            circleId = getActivity().getIntent().getStringExtra("circleId");
            config =  Ioc.get(SiteConfig.class);
            // With no circle id in the intent the fragment acts as a main tab: it takes the id
            // from config.tabcontent, or the literal "tab_circle_id" if that is also empty, shows
            // the tab_mid title and removes the back button.
            if(TextUtils.isEmpty(circleId)){
                if (config.tabcontent != null) {
                    circleId = config.tabcontent.getString("circle_id");
                }
                if(TextUtils.isEmpty(circleId)){
                    circleId = "tab_circle_id";
                }
                TextView titleV = (TextView) view.findViewById(R.id.navi_title);
                titleV.setText(getResources().getString(R.string.tab_mid));
                ((ViewGroup)backV.getParent()).removeView(backV);
            }
            init();
        }
        return view;
    }

    public void init(){
        naviAction.setVisibility(View.VISIBLE);
        naviAction.setImageResource(R.drawable.toolbar_icon_camera_n);
        naviAction.setOnClickListener(naviActionClick);
        naviAction.setOnLongClickListener(naviActionLongClick);
        shareV.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        // Passes 120dp converted to pixels for the current screen density.
        stickyNavLayout.initViewPagerHeight(IUtil.dip2px(getContext(), 120));
        stickyNavLayout.setObserverView(tabBox);
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is delegated to the page on screen: its DataPageAdapter if it has one,
                // otherwise its MagRecycleAdapter, and the callback closes the top refresh with
                // "刷新完成" on success or the server message. A page that is not a BaseFragment, or
                // has neither adapter, throws and lands in the catch, which reports "刷新失败".
                // Without a pager adapter the refresh is ignored.
                try {
                    if (pagerAdapter != null) {
                        DataPageAdapter dataPageAdapter = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getAdapter();
                        if (dataPageAdapter != null) {
                            dataPageAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int page) {
                                    // The top refresh is closed only when the task carries a
                                    // result.
                                    if (task.getResult() != null) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            dataPageAdapter.refresh();
                        } else {
                            MagRecycleAdapter magRecycleAdapter = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).getRecycleAdapter();
                            magRecycleAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int page) {
                                    if (task.getResult() != null) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            magRecycleAdapter.refresh();
                        }
                    }
                } catch (Exception e) {
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }
            }
        });
        loadCircleInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments to be set; a position of 0 or more shows the NavibarView for that
        // position, while the default -1 shows the ordinary navigation bar.
        int position = getArguments().getInt("position", -1);
        if(position >= 0){
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        }else{
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After login, an empty jump_to_circle opens the groupTree scheme with type=1; otherwise its
     * JSON id and name replace circleId and circleTitle before the action sheet opens. A parse
     * failure is swallowed and nothing opens.
     */
    View.OnClickListener naviActionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (config != null) {
                        if (TextUtils.isEmpty(config.jump_to_circle)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        } else {
                            try {
                                JSONObject object = JSON.parseObject(config.jump_to_circle);
                                circleId = object.getString("id");
                                circleTitle = object.getString("name");
                                setAction();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                }
            });
        }
    };
    /**
     * Same login and jump_to_circle check as a click, but goes straight to the post screen with
     * the configured id and name and leaves circleId and circleTitle unchanged. Returning false
     * leaves the long press unconsumed.
     */
    View.OnLongClickListener naviActionLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (config != null) {
                        if (TextUtils.isEmpty(config.jump_to_circle)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        } else {
                            try {
                                JSONObject object = JSON.parseObject(config.jump_to_circle);
                                UrlSchemeProxy.showPost(getActivity()).circle_id(object.getString("id")).circleTitle(object.getString("name")).go();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            });
            return false;
        }
    };

    /**
     * Stays null until circle info parses successfully; setAction reads it to decide whether the
     * long-text item is offered.
     */
    ShowListHeadModel model = null;
    /**
     * Builds up to three sheet items with tags "0", "1" and "2", matching the cases handled in
     * onAction below.
     */
    private void setAction() {
        ActionSheet sheet = new ActionSheet(getActivity());
        View firstV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        // The advanced-shooting label appears only when global_is_open_senior_shoot is "1" and
        // TabConfig.isQiniu_video() is true.
        if ("1".equals(config.global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
            ((TextView) (firstV.findViewById(R.id.name))).setText("高级拍摄");
            ((TextView) (firstV.findViewById(R.id.des))).setText("可添加滤镜美颜等效果");
        } else {
            ((TextView) (firstV.findViewById(R.id.name))).setText("拍摄");
            ((TextView) (firstV.findViewById(R.id.des))).setText("照片或小视频");
        }

        View secondV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) (secondV.findViewById(R.id.name))).setText("从相册选择");
        ((TextView) (secondV.findViewById(R.id.des))).setText("照片或小视频");

        View thirdV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) (thirdV.findViewById(R.id.name))).setText("长文");
        ((TextView) (thirdV.findViewById(R.id.des))).setText("编辑多图文");

        firstV.setOnClickListener(sheet);
        firstV.setTag("0");
        secondV.setTag("1");
        thirdV.setTag("2");
        secondV.setOnClickListener(sheet);
        sheet.addItemView(firstV);
        sheet.addItemView(secondV);
        // The long-text item is added and made clickable only when the circle info has loaded with
        // openContentText equal to 1.
        if(model!=null && model.getCircle().getOpenContentText()==1){
            sheet.addItemView(thirdV);
            thirdV.setOnClickListener(sheet);
        }
        sheet.show(getActivity());
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // Case 0 opens the post screen on the camera and case 1 on the picker, each with
                // its own request code; case 2 opens the long-text editor without waiting for a
                // result. All pass the current circleId and circleTitle.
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
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * 加载圈子信息
     */
    private void loadCircleInfo() {
       // Loads circle info for the current circleId without a progress dialog, since the
       // foreground animation already shows loading.
       Net net = Net.url("https://app.example/mag/circle/v2/show/circleInfoV2");
       net.param("circle_id", circleId);
       net.showProgress(false);
       net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The loading animation stops and hides whether or not the request succeeded.
                ImageView forgroundV = (ImageView)view.findViewById(R.id.forground);
                AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
                animationDrawable.stop();
                forgroundV.setVisibility(View.GONE);
                if(result.success()){
                    try {
                        // circleId is replaced by the response's circle id, so child fragments
                        // created later receive the server's id even when the fallback literal was
                        // sent.
                        String temp = result.plain();
                        circleId = result.json().getJSONObject("circle").getString("id");
                        model = JSON.parseObject(temp, ShowListHeadModel.class);
                        navibarView.setOpenContentText(model!=null && model.getCircle().getOpenContentText()==1);
                        circleTitle = model.getCircle().getName();
                        // Mirrors openContentText onto the hosting IndexTabActivity, when that is
                        // the host, as its isOpenContent flag.
                        if(getActivity()!=null && getActivity() instanceof IndexTabActivity) {
                            if(model.getCircle().getOpenContentText()==1){
                                ((IndexTabActivity)getActivity()).isOpenContent = true;
                            }else{
                                ((IndexTabActivity)getActivity()).isOpenContent = false;
                            }
                        }
                    }catch (Exception e){}
                    // A failure while parsing the model above is swallowed, so the categories and
                    // pages are still built even if model stays null.
                    catArray = SafeJsonUtil.getJSONArray(result.json(), "cat_info");
                    for (int i = 0; i<catArray.size();i++) {
                        // Placeholders let getItem tell "not yet created" (null) from a cached
                        // fragment.
                        fragments.add(null);
                    }
                    tabs = SafeJsonUtil.parseList(catArray, Tab.class);

                    tabBox.addTabs(tabs);

                    // The recommended views go first in the top box, followed by the inflated
                    // dataview_wrap_layout_q view.
                    JSONArray top = (JSONArray) result.get("opration_recommend");
                    DataViewUtil.addView(topBoxV, top);
                    topBoxV.addView(LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q,null));
                    // getItem returns the cached fragment when there is one. Otherwise categories
                    // with system "1" map cat_id 1 to 4 onto fixed fragments, for example system
                    // "1" with cat_id "2" gives ShowFrendFragment, and all other categories are
                    // built from the tab's link.
                    pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            if (fragments.get(position) != null) {
                                return fragments.get(position);
                            }
                            Fragment fragment = null;
                            JSONObject catJo = SafeJsonUtil.getJSONObjectFromArray(catArray, position);
                            if ("1".equals(SafeJsonUtil.getString(catJo, "system"))) {
                                if ("1".equals(SafeJsonUtil.getString(catJo, "cat_id"))) {
                                    fragment = new ShowDynamicFragment();
                                } else if ("2".equals(SafeJsonUtil.getString(catJo, "cat_id"))) {
                                    fragment = new ShowFrendFragment();
                                }else if ("3".equals(SafeJsonUtil.getString(catJo, "cat_id"))) {
                                    fragment = new MagTestFragment2();
                                } else if ("4".equals(SafeJsonUtil.getString(catJo, "cat_id"))) {
                                    fragment = new ShowNearByFragment();
                                }
                            } else {
                                fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                            }
                            // An unknown category gets an empty Fragment. It is not cached here
                            // and receives no arguments.
                            if (fragment == null) {
                                fragment = new Fragment();
                            } else {
                                // Child refresh is switched off both through setRefreshable and
                                // the "refreshable" argument, because pull-to-refresh is driven by
                                // the outer sticky layout's listener, which refreshes the page's
                                // adapter.
                                if (fragment instanceof BaseFragment) {
                                    ((BaseFragment) fragment).setRefreshable(false);
                                }
                                // Arguments already set by urlToFragment are kept, and refreshable
                                // and circle_id are added to them.
                                Bundle bundle = fragment.getArguments();
                                if (bundle == null) {
                                    bundle = new Bundle();
                                }
                                bundle.putBoolean("refreshable", false);
                                bundle.putString("circle_id", circleId);
                                fragment.setArguments(bundle);
                                fragments.set(position, fragment);
                                fragment = fragments.get(position);
                            }
                            return fragment;
                        }

                        @Override
                        public int getItemPosition(Object object) {
                            // POSITION_NONE makes every data-set change recreate all pages instead
                            // of keeping them.
                            return POSITION_NONE;
                        }

                        @Override
                        public int getCount() {
                            // getItem and instantiateItem index fragments by position, so this
                            // count must not exceed catArray's size.
                            return tabs == null ? 0 : tabs.size();
                        }

                        @Override
                        public void finishUpdate(ViewGroup container) {
                            // A NullPointerException thrown while the superclass commits its
                            // fragment transaction is swallowed.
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
                            // FragmentStatePagerAdapter may return a fragment it already holds or
                            // one restored from saved state without calling getItem, so storing
                            // the returned item keeps fragments matching what the pager actually
                            // shows.
                            Object item = super.instantiateItem(container, position);
                            fragments.set(position, (Fragment) item);
                            return item;
                        }
                    };
                    // The first category is selected and the tab strip is then bound to the pager.
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(0);
                    tabBox.bindPage(viewPager);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
