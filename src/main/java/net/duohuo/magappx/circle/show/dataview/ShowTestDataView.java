/*
 * Loads a feed of items from a remote endpoint into a two-column staggered grid and pages in more
 * as the adapter asks. bindView fetches the first page, gives every item a random height, builds a
 * fresh adapter over the shared list and registers the load-more callback. onLoadNext fetches page
 * p and appends to the same list. page and isonLoadMore are shared by both: an empty or failed
 * page turns loading off, and the callback then stops advancing page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.adapter.TestRecyclerViewAdapter;
import net.duohuo.magappx.circle.show.model.ShowTestItem;
import net.duohuo.magappx.circle.show.model.TestItem;

public class ShowTestDataView extends DataView<ShowTestItem> {

    /**
     * This list is handed to the adapter; bind clears it and each later page appends to it, so
     * notifying the adapter is enough to show new items.
     */
    ArrayList<TestItem> list = new ArrayList<TestItem>();

    TestRecyclerViewAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts at 1 for the first request; the callback increments before requesting, so the first
     * extra load asks for p=2.
     */
    int page = 1;
    boolean isonLoadMore = true;

    public ShowTestDataView(Context context) {
        super(context);
        View v = View.inflate(context, R.layout.user_label_activity, null);
        setView(v);
    }



    @Override
    public void bindView(ShowTestItem item) {
        // The first request sends no p parameter.
        Net net = Net.url("https://app.example/mag/circle/v2/show/contentVideo");
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                if (res.success()) {
                    // Clearing first means a repeated bind replaces the content rather than
                    // duplicating it.
                    list.clear();
                    JSONArray array = res.getList();
                    for (int i = 0; i < array.size(); i++) {
                        // nextInt(200)+300 gives a height from 300 to 499. It is written into each
                        // JSON object before the array is parsed.
                        JSONObject object = array.getJSONObject(i);
                        // 瀑布流需要随机的高度
                        object.put("height", new Random().nextInt(200) + 300);

                    }

                    List<TestItem> finds = JSON.parseArray(array.toJSONString(), TestItem.class);

                    list.addAll(finds);

                    // Two vertical columns; items of unequal height produce the staggered layout.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                    recyclerView.setLayoutManager(layoutManager);

                    // A new adapter is made on each successful bind; onLoadNext notifies whichever
                    // adapter is current.
                    adapter = new TestRecyclerViewAdapter(getContext(), list);
                    recyclerView.setAdapter(adapter);

                    adapter.setOnLoadMore(new TestRecyclerViewAdapter.OnLoadMore() {
                        @Override
                        public void onLoadMore() {
                            // Once a page comes back empty or fails, the flag is false and this
                            // callback makes no more requests.
                            if (isonLoadMore) {
                                page++;
                                onLoadNext(page);
                            }
                            LogUtil.i("xsx", "page: " + page);
                        }
                    });
                }
            }
        });
    }

    public void onLoadNext(int p) {
        Net net = Net.url("https://app.example/mag/circle/v2/show/contentVideo");
        net.param("p", p);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                if (res.success()) {
                    JSONArray array = res.getList();
                    // A null or empty page ends paging: the flag is cleared and nothing is
                    // appended.
                    if (array != null && !array.isEmpty()) {
                        isonLoadMore = true;
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            object.put("height", new Random().nextInt(200) + 300);
                        }

                        List<TestItem> finds = JSON.parseArray(array.toJSONString(), TestItem.class);
                        list.addAll(finds);
                        // adapter is set only by a successful bindView response, so this path
                        // assumes that response arrived first.
                        adapter.notifyDataSetChanged();
                    } else {
                        isonLoadMore = false;
                    }
                } else {
                    // A failed request also stops further paging.
                    isonLoadMore = false;
                }
            }
        });
    }


}
