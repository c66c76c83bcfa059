/*
 * Test screen that loads the contentVideo feed into a two-column staggered RecyclerView and loads
 * more pages on demand. onCreate fetches the first page, gives every item a random height, builds
 * the layout manager and adapter, and registers a load-more hook. onLoadNext fetches page p,
 * appends to the same list and notifies the adapter. The isonLoadMore flag is shared between the
 * two and stops paging after an empty or failed page.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.adapter.TestRecyclerViewAdapter;
import net.duohuo.magappx.circle.show.model.TestItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class TestActivity extends MagBaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TestRecyclerViewAdapter adapter;
    /**
     * Backing list handed to the adapter; onLoadNext appends to this same object before it
     * notifies the adapter.
     */
    ArrayList<TestItem> list = new ArrayList<>();
    /**
     * Page counter. The first request sends no p parameter, so load-more starts at p = 2.
     */
    int page = 1;
    /**
     * Set to false by onLoadNext on an empty or failed response. It is checked before each page
     * increment, so no further requests go out.
     */
    boolean isonLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_label_activity);
        setTitle("测试");
        Net request = Net.url("https://api.example/mag/circle/v2/show/contentVideo");
        //请求json
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

                if (result.success()) {

                    //瀑布流
                    list.clear();
                    JSONArray array = result.getList();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // nextInt(200) gives 0..199, so heights fall in 300..499; for example 57 +
                        // 300 = 357.
                        object.put("height", (new Random().nextInt(200) + 300));
                    }
                    List<TestItem> list1 = JSON.parseArray(array.toJSONString(), TestItem.class);
                    list.addAll(list1);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    // The layout manager and adapter are created only here, on a successful first
                    // page. If that page fails, no load-more hook is registered and onLoadNext is
                    // never reached.
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    adapter = new TestRecyclerViewAdapter(getActivity(), list);
                    recyclerView.setAdapter(adapter);
                    //加载更多回调
                    adapter.setOnLoadMore(new TestRecyclerViewAdapter.OnLoadMore() {
                        @Override
                        public void onLoadMore() {
                            if (isonLoadMore) {
                                page++;
                                onLoadNext(page);
                            }
                            // Logs the counter even after paging has stopped, when it no longer
                            // changes.
                            LogUtil.i("xsx", "page: " + page);
                        }
                    });
                }

            }
        });

    }

    public void onLoadNext(int page) {
        //此处是你的请求API
        Net request = Net.url("https://api.example/mag/circle/v2/show/contentVideo");
        request.param("p", page);
        //请求json
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONArray array = result.getList();
                    if (array != null && !array.isEmpty()) {
                        // A non-empty page turns paging back on.
                        isonLoadMore = true;
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            object.put("height", (new Random().nextInt(200) + 300));
                        }
                        List<TestItem> list1 = JSON.parseArray(array.toJSONString(), TestItem.class);
                        list.addAll(list1);
                        adapter.notifyDataSetChanged();
                    } else {
                        isonLoadMore = false;
                    }
                } else {
                    isonLoadMore = false;
                }
            }
        });
    }


}
