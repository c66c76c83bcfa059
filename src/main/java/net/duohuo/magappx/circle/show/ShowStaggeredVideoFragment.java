/*
 * Shows a circle's video posts in a two-column staggered grid with pull-to-refresh and paging,
 * topped by optional header views built from JSON in the fragment arguments. onActivityCreated
 * points a MagRecycleAdapter at a fixed URL with the circle_id argument, starts the first load,
 * wraps the adapter in an LRecyclerViewAdapter, and adds headers as the flags in
 * circle_index_config allow. A load-success callback ends the refresh state and turns off paging
 * once a page comes back short. Refresh and load-more gestures call the adapter's refresh and
 * next.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("showStaggeredVideolist")
public class ShowStaggeredVideoFragment extends TabFragment {

	MagScollerRecyclerView mRecyclerView = null;
	LRecyclerViewAdapter mLRecyclerViewAdapter = null;
	MagRecycleAdapter recycleAdapter;

	private JSONObject params,circleInfomation, activeUser, circleTopForum, circleIndexConfig;
	private JSONArray componentArray;

	/**
	 * Page size threshold: it is passed to refreshComplete, and a page with fewer items than this
	 * ends paging.
	 */
	private static final int REQUEST_COUNT = 10;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The layout must contain R.id.list as a MagScollerRecyclerView, because onActivityCreated
		// casts that view.
		View view = inflater.inflate(R.layout.mag_test_fragment, null);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView is non-null here because onCreateView always returns the inflated view.
		mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
		mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
		mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
		recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentVideo");
		// Arguments are required; every read in this method dereferences getArguments directly.
		recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
		recycleAdapter.refresh();
		mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		// The null checks further down treat a missing or unparsed object as absent.
		params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
		circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
		activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
		circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
		componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
		circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));
		// A flag is on only when its value is the string "1"; a missing key or any other value
		// turns it off.
		Boolean isCircleInfomation = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
		Boolean isCircleActive = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
		// One blank spacer goes above the headers when either flag is on, even if the matching
		// data is empty. For example, basic_information "1" with an empty circleInfomation adds
		// the spacer but no info header.
		if (isCircleInfomation || isCircleActive) {
			mLRecyclerViewAdapter.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
		}
		//圈子信息
		if (circleInfomation != null && circleInfomation.size() > 0 && isCircleInfomation) {
			CircleBasicInfomationDataView circleBasicInfomationDataView = new CircleBasicInfomationDataView(getActivity());
			circleBasicInfomationDataView.setData(circleInfomation);
			mLRecyclerViewAdapter.addHeaderView(circleBasicInfomationDataView.getRootView());
		}
		//活跃用户：
		if (activeUser != null && activeUser.size() > 0 && isCircleActive) {
			ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
			// activeUser is tagged with type "show" and the circle id before it is handed to the
			// data view.
			activeUser.put("type", "show");
			activeUser.put("circle_id", getArguments().getString("circle_id"));
			activeUserDataView.setData(activeUser);
			mLRecyclerViewAdapter.addHeaderView(activeUserDataView.getRootView());
		}
		//置顶帖子
		if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))) {
			CircleInfoCoverDataView circleInfoCoverDataView = new CircleInfoCoverDataView(getActivity());
			// Cover dimensions come from circleInfomation, not from the top-forum object being
			// shown.
			circleInfoCoverDataView.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"), SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
			circleInfoCoverDataView.setData(circleTopForum);
			mLRecyclerViewAdapter.addHeaderView(circleInfoCoverDataView.getRootView());
		}
		//首页组件
		if (componentArray != null && componentArray.size() > 0) {
			// The empty container is added as a header first and then filled by DataViewUtil from
			// componentArray.
			LinearLayout componentBoxV = new LinearLayout(getContext());
			componentBoxV.setOrientation(LinearLayout.VERTICAL);
			mLRecyclerViewAdapter.addHeaderView(componentBoxV);
			componentBoxV.removeAllViews();
			DataViewUtil.addView(componentBoxV, componentArray);
		}
		recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				// A page of 7 items is under 10, so setNoMore stops further load-more calls. A
				// full page of 10 leaves paging on, so one more request follows.
				mRecyclerView.refreshComplete(REQUEST_COUNT);
				if (task.getResult().getList().size() < REQUEST_COUNT) {
					mRecyclerView.setNoMore(true);
				}
			}
		});
		//两列纵向瀑布流
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
		// GAP_HANDLING_NONE stops the layout from moving items between columns to close gaps after
		// layout.
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		mRecyclerView.setLayoutManager(layoutManager);
		//刷新
		mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads from the first page; the success callback above then
				// resets the no-more state through refreshComplete.
				recycleAdapter.refresh();
			}
		});

		//加载更多
		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Requests the next page; its arrival goes through the same success callback.
				recycleAdapter.next();
			}
		});
	}

	@Override
	public MagRecycleAdapter getRecycleAdapter() {
		// Returns null until onActivityCreated has built the adapter.
		return recycleAdapter;
	}



}
