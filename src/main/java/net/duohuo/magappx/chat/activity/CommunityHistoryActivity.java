/*
 * Shows a community assistant's message history as a paged list. initData requests page 1 for
 * assistantId, builds a new adapter from the result, installs the item handler and this activity
 * as the load-more callback, and records the server's last_time. onLoadMore then asks for later
 * pages, sending that last_time, and either appends rows or tells the adapter there is no more.
 * Pull-to-refresh waits 600 ms and reruns initData, so each refresh replaces the adapter and
 * restarts paging at page 1.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.CommunityHistoryAdapter;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class CommunityHistoryActivity extends MagBaseActivity implements CommunityHistoryAdapter.OnLoadMore {
    @BindView(R.id.chat_main_recyclerView)
    RecyclerView chatMainRecyclerView;

    /**
     * Filled from the launching intent's extras and sent as assistant_id on every history request.
     */
    @Extra
    String assistantId;
    /**
     * Cursor returned by the server with each page and sent back on the next onLoadMore request.
     * It starts empty and is replaced on each successful response, including those from initData.
     */
    public String lastTime = "";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private CommunityHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_history);
        setTitle("历史消息");

        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initData();
        swipeRefreshLayout.setEnabled(true);//是否启用下拉刷新功能
        swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);//刷新加载进度条的颜色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // 实现刷新方法，相当于下拉刷新
            @Override
            public void onRefresh() {
                // 刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is hidden 600 ms after the pull, right after initData's
                        // request starts, not when its response arrives.
                        initData();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 600);

            }

        });
    }

    public void initData() {
        Net net = Net.url(API.Chat.communityHistory);
        net.param("assistant_id", assistantId);
        // Always requests page 1 without last_time, so the history starts over.
        net.param("page", 1);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A new adapter is created on every successful load, which discards any rows
                    // that earlier onLoadMore calls appended.
                    adapter = new CommunityHistoryAdapter(getActivity(),
                            SafeJsonUtil.parseList(result.getList(), CommunityHistoryBean.class));

                    adapter.setOnItemClickListener(new CommunityHistoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, ImageView voiceAnim, View view, String data, int p, int styleType) {
                            // Style type 5 treats data as a single picture and opens the photo
                            // pager with it. Any other style with non-empty data is opened as a
                            // link through UrlScheme after API.fixUrl. Empty data does nothing.
                            if (styleType == 5) {
                                Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                                intent.putExtra("pics", new String[]{data});
                                startActivity(intent);
                            } else if (!TextUtils.isEmpty(data)) {
                                UrlScheme.toUrl(getActivity(), API.fixUrl(data));
                            }
                        }
                    });
                    adapter.setOnLoadMore(CommunityHistoryActivity.this);
                    chatMainRecyclerView.setAdapter(adapter);
                    lastTime = SafeJsonUtil.getString(result.json(), "last_time");

                }
            }
        });
    }

    /**
     * The adapter supplies the page number. A failed response leaves the list and the cursor
     * unchanged.
     */
    @Override
    public void onLoadMore(int page) {
        Net net = Net.url(API.Chat.communityHistory);
        net.param("assistant_id", assistantId);
        net.param("page", page);
        net.param("last_time", lastTime);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    List<CommunityHistoryBean> communityHistoryBeans = SafeJsonUtil.parseList(result.getList(), CommunityHistoryBean.class);
                    // The cursor is updated even when the returned page is empty.
                    lastTime = SafeJsonUtil.getString(result.json(), "last_time");
                    // A null or empty list ends paging through setMore(false); otherwise the rows
                    // are appended to the current adapter.
                    if (communityHistoryBeans == null || communityHistoryBeans.isEmpty()) {
                        adapter.setMore(false);
                    } else {
                        adapter.addAll(communityHistoryBeans);
                    }
                }
            }
        });
    }
}
