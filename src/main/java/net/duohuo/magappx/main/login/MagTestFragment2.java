/*
 * Shows a two-column staggered grid of content for the circle_id given in the fragment arguments.
 * Data comes from a MagRecycleAdapter wrapped in an LRecyclerViewAdapter. Pull-to-refresh calls
 * refresh, and reaching the end calls next. After each successful load the callback ends the
 * refresh animation and turns load-more off when a page comes back short.
 */
package net.duohuo.magappx.main.login;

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
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagTestFragment2 extends TabFragment {

	/**
	 * Page size, used both as the count for refreshComplete and as the threshold for a short page.
	 */
	private final static int REQUEST_COUNT = 10;

	MagScollerRecyclerView mRecyclerView = null;
	LRecyclerViewAdapter mLRecyclerViewAdapter = null;

	/**
	 * Returns null until onActivityCreated has created the adapter.
	 */
	@Override
	public MagRecycleAdapter getRecycleAdapter() {
		return recycleAdapter;
	}

	MagRecycleAdapter recycleAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null parent, the layout params declared on the layout's root are not applied; the
		// fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.mag_test_fragment, null);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mRecyclerView = (MagScollerRecyclerView) this.getView().findViewById(R.id.list);
		mRecyclerView.setRefreshHeader(new MagRefreshHeader(this.getActivity()));
		mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(this.getActivity()));
		recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentVideo");
		// Precondition: the fragment must have arguments, or getArguments() is null here; a
		// missing circle_id sends a null value.
		recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
		// The first page is requested before the adapter is attached to the list.
		recycleAdapter.refresh();
		// Pull-to-refresh stays on when the argument is absent.
		mRecyclerView.setPullRefreshEnabled(this.getArguments().getBoolean("refreshable", true));
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				// For example, a page of 7 items turns load-more off, and a full page of 10 leaves
				// it on.
				mRecyclerView.refreshComplete(REQUEST_COUNT);
				// a short page means there is nothing more to load
				if (task.getResult().getList().size() < REQUEST_COUNT) {
					mRecyclerView.setNoMore(true);
				}
			}
		});

		// setOrientation repeats the constructor's value; GAP_HANDLING_NONE stops the manager from
		// moving items to fill column gaps.
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
		staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
		mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				recycleAdapter.refresh();
			}
		});
		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				recycleAdapter.next();
			}
		});
	}
}
