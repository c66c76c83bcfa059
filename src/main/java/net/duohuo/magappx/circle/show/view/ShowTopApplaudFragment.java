/*
 * Shows a topic's applaud content in a two-column staggered grid with pull-to-refresh and
 * load-more. onActivityCreated builds the adapter against the topic endpoint with the topic_id
 * argument and starts the first load. It then wraps the adapter in an LRecyclerViewAdapter and
 * wires refresh to refresh() and load-more to next(). After each successful page, the load-success
 * callback ends the refresh indicator and turns off further loading once a page comes back with
 * fewer than REQUEST_COUNT items.
 */
package net.duohuo.magappx.circle.show.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowTopApplaudFragment extends TabFragment {

    /**
     * Threshold checked against every loaded page: a page with fewer items than this marks the
     * grid as having no more pages, and the same value is passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;

    private JSONObject circleInfomation;
    private JSONObject params;
    private JSONArray componentArray;
    private JSONObject circleIndexConfig;
    private JSONObject circleTopForum;
    MagRecycleAdapter recycleAdapter;
    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private JSONObject activeUser;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mag_test_fragment, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.example/mag/circle/v1/Show/contentTopicApplaud");
        // Requires fragment arguments; getArguments() returning null here throws before any
        // loading starts.
        recycleAdapter.param("topic_id", this.getArguments().getString("topic_id"));
        // The first request starts before the grid and callbacks are wired; the success callback
        // is added later in this same method.
        recycleAdapter.refresh();

        // Pull-to-refresh stays on unless the caller passes refreshable=false.
        mRecyclerView.setPullRefreshEnabled(this.getArguments().getBoolean("refreshable", true));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Called for both the first page and appended pages, ending whichever indicator is
                // active.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // Example: a page of 7 items is under 10, so load-more is turned off; a full page
                // of 10 keeps it on.
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks the adapter for the page after the last one loaded; the success callback
                // decides when to stop.
                recycleAdapter.next();
            }
        });
    }



    /**
     * Stays null until onActivityCreated has run.
     */
    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }
}
