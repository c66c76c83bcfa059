/*
 * Builds a two-column staggered grid over a MagRecycleAdapter that pages API.Info.list for the
 * cat_id argument. Pull-to-refresh calls refresh, and reaching the end calls next. After every
 * successful load, the callback ends the refresh or load-more state and marks the list finished
 * when a page brings fewer than REQUEST_COUNT rows. The first load starts with refresh at the end
 * of onActivityCreated, after every listener is in place.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The info list of a category as a two-column waterfall of cards ("infoWaterfallList", argument
 * "cat_id"), with pull-to-refresh and load-more.
 */
@FragmentSchemeName("infoWaterfallList")
public class InforStaggeredFragment extends TabFragment {

    /**
     * The page size this code assumes: a page with fewer rows than this is taken as the last one.
     * For example, a page of 7 rows leads to setNoMore(true), while a page of 10 leaves load-more
     * on.
     */
    private static final int REQUEST_COUNT = 10;

    MagScollerRecyclerView recyclerView;

    MagRecycleAdapter recycleAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so getView() is non-null by this
        // point.
        recyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        recyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        recyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        recycleAdapter = new MagRecycleAdapter(getActivity(), API.Info.list);
        recycleAdapter.param("cat_id", getArguments().getString("cat_id"));
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                recyclerView.refreshComplete(REQUEST_COUNT);
                // A null list counts as an empty page, so it also stops further loads.
                if (task.getResult().getList() == null || task.getResult().getList().size() < REQUEST_COUNT) {
                    recyclerView.setNoMore(true);
                }
            }
        });
        // LRecyclerView takes its own wrapping adapter around the row adapter.
        recyclerView.setAdapter(new LRecyclerViewAdapter(recycleAdapter));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns to close
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
        // Called last so that the callback and both listeners are set before the first answer can
        // arrive.
        recycleAdapter.refresh();
    }

    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }
}
