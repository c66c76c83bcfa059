/*
 * Hosts a circle's show tabs: a sticky header of recommended content above a tab strip and a
 * ViewPager of per-category list fragments. onCreateView settles the circle id, and
 * onActivityCreated wires pull-to-refresh and requests circleInfoV2. Its cat_info array fills the
 * tabs and drives a FragmentStatePagerAdapter. Pages are created lazily in getItem and cached in
 * fragments by position. Each built page gets circle_id and refreshable=false, so refresh runs
 * only through the sticky layout, which refreshes the current page's DataPageAdapter. The pager
 * has no pages until the category request succeeds.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class TestShowIndexListFragment extends TabFragment {
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;

    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabBox;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.topbox)
    LinearLayout topBoxV;

    /**
     * Holds one slot per category, filled with nulls when categories arrive so getItem can set
     * pages by position. A null slot means that page has not been built yet.
     */
    private List<Fragment> fragments = new ArrayList<>();
    FragmentStatePagerAdapter pagerAdapter;
    SiteConfig config;
    /**
     * Raw cat_info array; getItem reads each category's system and cat_id flags from it.
     */
    JSONArray catArray;
    String circleId;
    /**
     * Parsed from catArray. getCount is zero while this is null, so the pager is empty before the
     * response.
     */
    List<Tab> tabs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_show_index_list, null);
        ButterKnife.bind(this, view);
        // Resolution order: the intent extra circleId, then circle_id from SiteConfig's
        // tabcontent, then the literal fallback below.
        circleId = getActivity().getIntent().getStringExtra("circleId");
        config = Ioc.get(SiteConfig.class);
        if (TextUtils.isEmpty(circleId)) {
            if (config.tabcontent != null) {
                circleId = config.tabcontent.getString("circle_id");
            }
            if (TextUtils.isEmpty(circleId)) {
                circleId = "tab_circle_id";
            }
            //show圈中的标题
            TextView titleV = (TextView) view.findViewById(R.id.navi_title);
            // The navigation title is set only when no circleId came with the intent.
            titleV.setText(getResources().getString(R.string.tab_mid));
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        stickyNavLayout.setObserverView(tabBox);
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh targets the page that is showing: its fragment is taken from the pager
                // adapter and cast to BaseFragment. Any exception, such as a failed cast or a null
                // adapter, reports a failed refresh instead.
                try {
                    if (pagerAdapter != null) {
                        BaseFragment baseFragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                        DataPageAdapter adapter = baseFragment.getAdapter();
                        if (pagerAdapter != null) {
                            // The callback is attached before refresh so that this load's result
                            // closes the pull indicator. It shows a completion text on success or
                            // the server's msg otherwise.
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int page) {
                                    if (task.getResult() != null) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            adapter.refresh();
                        }
                    }
                } catch (Exception e) {
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }

            }
        });
        Net request = Net.url("https://api.example/mag/circle/v2/show/circleInfoV2");
        // No progress dialog is shown for the category request.
        request.showProgress(false);
        request.get(
                new Task<Result>() {
                    @Override
                    public void onResult(Result result) {

                        if (result.success()) {
                            catArray = SafeJsonUtil.getJSONArray(result.json(), "cat_info");
                            //返回了默认的圈子信息

                            for (int i = 0; i < catArray.size(); i++) {
                                // Pads fragments to the category count so fragments.set(position,
                                // ...) in getItem has a slot for each category position.
                                fragments.add(null);
                            }
                            tabs = SafeJsonUtil.parseList(catArray, Tab.class);
                            tabBox.addTabs(tabs);
                            // Operational recommendations are rendered into the top box, followed
                            // by a divider layout.
                            JSONArray top = (JSONArray) result.get("opration_recommend");
                            DataViewUtil.addView(topBoxV, top);
                            //更多分割线 *start*
                            topBoxV.addView(LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null));
                            //更多分割线 *end*

                            pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    Fragment fragment = null;
                                    // Cached pages are returned as they are, so each category
                                    // keeps one fragment instance across calls.
                                    if (fragments.get(position) != null) {
                                        return fragments.get(position);
                                    } else {
                                        JSONObject cat = SafeJsonUtil.getJSONObjectFromArray(catArray, position);
                                        // System categories are chosen by cat_id: 1, 2 and 4 give
                                        // fixed list fragments (2 and 4 both give
                                        // ShowFrendFragment), and 3 gives the video list. Other
                                        // categories build their fragment from the tab's link
                                        // through UrlScheme.
                                        if ("1".equals(SafeJsonUtil.getString(cat, "system"))) {
                                            // 系统接口
                                            if ("1".equals(SafeJsonUtil.getString(cat, "cat_id"))) {
                                                // 最新
                                                fragment = new ShowDynamicFragment();
                                            } else if ("2".equals(SafeJsonUtil.getString(cat, "cat_id"))) {
                                                // 关注
                                                fragment = new ShowFrendFragment();
                                            } else if ("3".equals(SafeJsonUtil.getString(cat, "cat_id"))) {
                                                // 视频
                                                fragment = new ShowVideoFragment();
                                            } else if ("4".equals(SafeJsonUtil.getString(cat, "cat_id"))) {
                                                fragment = new ShowFrendFragment();
                                            }
                                        } else {
                                            fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                                        }
                                        // An unmatched category gets a blank Fragment that is not
                                        // cached, so a new blank one is made on each call.
                                        if (fragment == null) {
                                            fragment = new Fragment();
                                        } else {
                                            // Turns off the page's own pull-to-refresh both
                                            // through setRefreshable and through the refreshable
                                            // argument, which ShowVideoFragment reads.
                                            if (fragment instanceof BaseFragment) {
                                                ((BaseFragment) fragment).setRefreshable(false);
                                            }

                                            // Existing arguments, such as those set by a URL
                                            // scheme, are kept and extended, not replaced.
                                            Bundle args = fragment.getArguments();
                                            if (args == null) {
                                                args = new Bundle();
                                            }
                                            args.putBoolean("refreshable", false);
                                            args.putString("circle_id", circleId);
                                            fragment.setArguments(args);
                                            fragments.set(position, fragment);
                                            fragment = fragments.get(position);
                                        }
                                    }

                                    return fragment;
                                }

                                @Override
                                public int getItemPosition(Object object) {
                                    // POSITION_NONE makes every page be rebuilt through getItem
                                    // whenever the pager's data set changes.
                                    return POSITION_NONE;
                                }

                                @Override
                                public int getCount() {
                                    return tabs == null ? 0 : tabs.size();
                                }

                                @Override
                                public void finishUpdate(ViewGroup container) {
                                    // A NullPointerException thrown while committing page
                                    // transactions is caught and dropped instead of propagating.
                                    try {
                                        super.finishUpdate(container);
                                    } catch (NullPointerException nullPointerException) {
                                    }
                                }

                                @Override
                                public void destroyItem(ViewGroup container, int position, Object object) {
                                    super.destroyItem(container, position, object);
                                }
                            };
                            viewPager.setAdapter(pagerAdapter);
                            // Starts on the first category and lets the tab strip follow the
                            // pager.
                            viewPager.setCurrentItem(0);
                            tabBox.bindPage(viewPager);
                        }
                    }
                });


        // The tab strip and pager are made visible at once, before the category response arrives.
        tabBox.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

    }

}
