/*
 * Hosts the home screen's tab strip and pager. The tab list comes from the page config stored
 * under "index_fragment". init parses that config and rebuilds the tabs and child fragments only
 * when the set of tab ids has changed; otherwise it just selects a page. Event-bus listeners call
 * init again when the config or the selected tab changes. refresh either scrolls the current tab's
 * list back to the top or asks the tab to reload. A missing config is reported to analytics and
 * leaves the pager as it was.
 */
package net.duohuo.magappx.index;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.more.view.AllColumnPopuView;

public class IndexFragment extends TabFragment {
	@BindColor(R.color.grey_bg)
	int grey_bg;
	@BindView(R.id.tabs)
	SecTabView tabsBox;
	@BindView(R.id.page)
	ViewPager pageView;
	@BindView(R.id.navi_action)
	View naviActionV;
	@BindView(R.id.navi_title)
	View navititlepicV;
	@BindView(R.id.feature_dot)
	View dotV;
	@BindView(R.id.navibar)
	NavibarView navibarView;
	@BindView(R.id.navigator_bar)
	View normalNaviV;

	/**
	 * The cached root view; onCreateView inflates and binds only once, and later calls return the
	 * same hierarchy.
	 */
	private View view;
	/**
	 * The tabs currently shown; init replaces them only when the id set changes.
	 */
	List<Tab> tabs = new ArrayList<Tab>();
	/**
	 * The raw config JSON of the shown tabs; getItem reads each tab's uniqid from it by position.
	 */
	String tabstring = "";
	/**
	 * One slot per tab, null until the pager first asks for that page; the created fragment is
	 * then cached in it.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	FragmentStatePagerAdapter adapter;
	AppPreference appPreference;
	EventBus bus;
	ConfigService configService;
	/**
	 * A main-thread handler used to delay the page switch after a new adapter is set.
	 */
	Handler handler = new Handler();
	ListView listV;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.index_fragment, null);
			configService = Ioc.get(ConfigService.class);
			ButterKnife.bind(this, view);
			bus = Ioc.get(EventBus.class);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		IUtil.init(getActivity());
		appPreference = Ioc.get(AppPreference.class);
		// Starting with empty lists makes the first init build its tabs from scratch, because an
		// empty id string differs from the ids of any non-empty config.
		fragments = new ArrayList<Fragment>();
		tabs = new ArrayList<Tab>();
		init(0);
		tabsBox.setBackgroundColor(grey_bg);
		tabsBox.bindPage(pageView);
		if (!bus.checkEvent("index_fragment")) {
			// Reruns init with the first tab selected whenever an "index_fragment" event is
			// delivered.
			Ioc.get(EventBus.class).registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
				@Override
				public boolean doInUI(final Event event) {
					init(0);
					return super.doInUI(event);
				}
			});
		}
		// A non-negative "position" argument shows the navigation bar set to that position; when
		// the argument is absent it defaults to -1, which shows the normal bar.
		int position = getArguments().getInt("position",-1);
		if(position>=0){
			navibarView.setData(position);
			navibarView.setVisibility(View.VISIBLE);
			normalNaviV.setVisibility(View.GONE);
		}else{
			navibarView.setVisibility(View.GONE);
			normalNaviV.setVisibility(View.VISIBLE);
		}

		bus.clearEvents("index_fragment");
	}
	
	@OnClick(R.id.navi_action)
	public void onNavActionClick(View v){
		
		
	}

	/**
	 * The position parameter is the page to select once the tabs are in place; it is used only
	 * when it is smaller than the tab count.
	 */
	public void init(final int position) {
		String tabspage = configService.loadPage("index_fragment");
		if (TextUtils.isEmpty(tabspage) || "null".equals(tabspage)) {
			// Builds a JSON record of the config-loading flags and reports it as an error; if
			// building it fails, a short fallback message is reported instead.
			try {
				MonitorCenter.usedConfig = "usedConfig:" + tabspage;
				JSONObject jo = new JSONObject();
				jo.put("enterConfig", MonitorCenter.enterConfig);
				jo.put("loadConfig", MonitorCenter.loadConfig);
				jo.put("usedConfig", MonitorCenter.usedConfig);
				jo.put("isFisrtToConfig", "" + appPreference.isFisrtToConfig);
				jo.put("isCacheCleared", MonitorCenter.isCacheCleared);
				jo.put("confirm", TextUtils.isEmpty(configService.loadPage("index_fragment")) || "null".equals(configService.loadPage("index_fragment")));
				MobclickAgent.reportError(getActivity(), new Exception(jo.toJSONString()));
			} catch (Exception e) {
				MobclickAgent.reportError(getActivity(), new Exception("selferr"));
			}

			return;
		}
		// Records that a config has been applied, committing only on the first such change.
		if (!appPreference.isFisrtToConfig) {
			appPreference.isFisrtToConfig = true;
			appPreference.commit();
		}
		
		// Ids are joined with trailing commas, so tabs "a" and "b" give "a,b,". The string is
		// compared by digest with the config's ids, so a reordering also counts as a change.
		String tabIds = "";
		for(Tab tab : tabs){
			tabIds += tab.uniqid + ",";
		}
		
		String configTabIds = "";
		List<Tab> tabList = SafeJsonUtil.parseList(tabspage, Tab.class);
		// An empty parsed list leaves the current tabs untouched.
		if (tabList.size() == 0) {
			return;
		} else {
			for(Tab tab : tabList) {
				configTabIds += tab.uniqid + ",";
			}
			if (tabstring != null && StrUtil.md5(tabIds).equals(StrUtil.md5(configTabIds))) {
				// 相同 不刷新
				if(tabs.size()>0 && tabs.size()>position){
					// The tabs are unchanged, so the only work is moving to the requested page if
					// it exists.
					pageView.setCurrentItem(position);
				}
				return;
			}

			tabstring = tabspage;
			tabs = JSON.parseArray(tabstring, Tab.class);
			boolean showMore;
			// When is_open_index_multi_column is 1, a "more" button is shown; its popup receives
			// the uniqid of the tab currently showing.
			if (Ioc.get(SiteConfig.class).is_open_index_multi_column == 1) {
				showMore = true;
			} else {
				showMore = false;
			}
            if(showMore){
                tabsBox.setMore(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllColumnPopuView columnPopuView = new AllColumnPopuView(getActivity(), tabs.get(pageView.getCurrentItem()).uniqid);
                        columnPopuView.show(getActivity());
                    }
                });
            }

			// The strip is hidden for a single tab unless the "more" button needs it.
			tabsBox.setVisibility(tabs.size() > 1 || showMore ? View.VISIBLE : View.GONE);
			tabsBox.addTabs(tabs);
			fragments.clear();
			// Null placeholders give the adapter its count; fragments are created lazily in
			// getItem.
			for (int i = 0; i < tabs.size(); i++) {
				fragments.add(null);
			}
			if (getHost() != null && (!TextUtils.isEmpty(getResources().getString(R.string.index_title)))){
				navititlepicV.setVisibility(View.GONE);
			}
			// getItem returns the cached fragment or resolves the tab's link through UrlScheme. A
			// link that resolves to nothing yields a blank Fragment that is not cached. The first
			// page is tagged "_page"="index_page", and each page gets its uniqid and its position
			// as a string.
			adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
				@Override
				public Fragment getItem(int position) {
					if (fragments.get(position) != null) {
						return fragments.get(position);
					}
					Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
					if(fragment == null){
						return new Fragment();
					}
					Bundle b = fragment.getArguments();
					if (b == null) {
						b = new Bundle();
					}
					if (position == 0) {
						b.putString("_page", "index_page");
					}
					if (!TextUtils.isEmpty(tabstring)) {
						b.putString("uniqid", JSON.parseArray(tabstring).getJSONObject(position).getString("uniqid"));
						b.putString("position", String.valueOf(position));
					}
					fragment.setArguments(b);
					fragments.set(position, fragment);
					return fragments.get(position);
				}

				@Override
				public int getItemPosition(Object object) {
					// POSITION_NONE makes the pager recreate every page after a change, so a
					// rebuilt tab list never shows the old fragments.
					return POSITION_NONE;
				}

				@Override
				public int getCount() {
					return fragments.size();
				}

				@Override
				public void finishUpdate(ViewGroup container) {
					try {
						super.finishUpdate(container);
					} catch (NullPointerException nullPointerException) {

					}
				}

				@Override
				public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
					super.destroyItem(arg0, arg1, arg2);
				}

			};
			pageView.setAdapter(adapter);
			if(tabs.size()>0 && tabs.size()>position){
				// The switch waits 300 ms so it happens after the new adapter has set up its
				// pages.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						pageView.setCurrentItem(position);
					}
				}, 300);
			}
		}

	}

	/**
	 * Finds the current tab's list by the id listview. If the list is at the top (first visible
	 * position 0 and first child's top at 0 px), a MagListView reloads. Otherwise the list scrolls
	 * smoothly upward, and after 900 ms it is set to position 0 so it ends at the top even if the
	 * scroll has not finished. A tab with no such list is refreshed itself if it is a TabFragment.
	 */
	@Override
	public void refresh() {
		Fragment fragment = null;
		if (fragments.size() > pageView.getCurrentItem()) {
			fragment = fragments.get(pageView.getCurrentItem());
		}

		if (fragment != null) {
			if (fragment.getView() != null) {
				listV = (ListView) fragment.getView().findViewById(R.id.listview);
			}
		}
		if (listV != null) {
			boolean isTop = false;
			if (listV.getFirstVisiblePosition() == 0) {
				View topChildView = listV.getChildAt(0);
				if (topChildView != null) {
					isTop = (topChildView.getTop() == 0);
				}
			}
			if (isTop) {
				if (listV instanceof MagListView) {
					((MagListView) listV).autoRefresh();
				}
			} else {
				listV.smoothScrollToPosition(0);
				listV.postDelayed(new Runnable() {
					@Override
					public void run() {
						listV.setSelection(0);
					}
				}, 900);
			}

		} else if (fragment instanceof TabFragment) {
			((TabFragment) fragment).refresh();
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		if(appPreference.hasSeeSearchUpdate)
		    dotV.setVisibility(View.GONE);
	    // The listener is added on every resume and removed in onStop, keyed by the class name.
	    // The event's first parameter is the Integer page index passed to init.
	    Ioc.get(EventBus.class).registerListener("index_fragment_change", getClass().getSimpleName(), new OnEventListener() {
	        @Override
	        public boolean doInUI(final Event event) {
	
	            init((Integer)event.getParams()[0]);
	            
	            return super.doInUI(event);
	        }
	    });
	}
	
	@Override
	public void onStop(){
		super.onStop();
	    // Pairs with the registration in onResume, so the listener exists only while the fragment
	    // is started.
	    Ioc.get(EventBus.class).unregisterListener("index_fragment_change", getClass().getSimpleName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
