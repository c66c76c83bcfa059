/*
 * Shows a circle's video posts in a list, two videos per row, with an empty-state header.
 * onActivityCreated builds a DataPageAdapter on the contentVideo endpoint with the circle_id
 * argument. It installs a builder that regroups each page's flat "list" array into rows of two
 * under "flow_item", and a success callback that toggles the empty view on page 1. If the rows
 * already loaded end with a one-video row, the first video of the new page is moved into that row
 * before the rest are paired. getAdapter returns the same adapter to hosts that refresh this page.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowVideoFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Created in onActivityCreated; getAdapter returns null until then.
     */
    DataPageAdapter adapter;
    View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set, because getArguments() is used directly. Pull-to-refresh defaults
        // to on; the tab host passes false and runs refresh through its own sticky layout.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), "https://api.example/mag/circle/v2/show/contentVideo", ShowCircleVideoItem.class, ShowCircleVideoDataView.class);
        adapter.param("circle_id", getArguments().getString("circle_id"));
        // The builder reads the adapter field assigned just above, so it refers to this adapter
        // when pages are built.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                JSONArray array = null;
                if (result.success()) {
                    array = result.json().getJSONArray("list");

                    JSONArray newArr = new JSONArray();

                    // The check reads the last row already in the adapter. An empty incoming page
                    // makes getJSONObject(0) throw, and the catch swallows it so no row is
                    // changed.
                    try {
                        // fill up the last row if it holds only one item
                        if (adapter.getValues().size() > 0 && ((ShowCircleVideoItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                            ((ShowCircleVideoItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowCircleVideoItem.ShowCircleVideoBean.class));
                            // Removing the moved video keeps it from being paired again below. For
                            // example, 5 incoming items with a one-item last row leave 4 to pair.
                            array.remove(0);
                        }
                    } catch (Exception e) {// 防止越界
                    }

                    // group items into rows of two
                    for (int i = 0; i < array.size() + array.size() % 2; i = i + 2) {

                        // The loop bound size + size % 2 rounds an odd count up so the last item
                        // gets its own row. 5 items give i = 0, 2, 4 and rows [0,1], [2,3], [4]; 4
                        // items give i = 0, 2.
                        JSONObject jo = new JSONObject();
                        JSONArray ziArray = new JSONArray();
                        newArr.add(jo);
                        jo.put("flow_item", ziArray);
                        ziArray.add(array.getJSONObject(i));

                        // Covers the odd tail, where i + 1 is past the end.
                        if (i + 1 < array.size()) {
                            ziArray.add(array.getJSONObject(i + 1));
                        }

                    }
                    array = newArr;

                    return TypeBean.parseList(array.toJSONString(), ShowCircleVideoItem.class);
                }

                // A failed result yields null, not an empty list.
                return null;
            }
        });
        adapter.cache();
        listView.setAdapter(adapter);

        //ここで空のデータを表示する
        View x = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = (LinearLayout) x.findViewById(R.id.emptylayout);
        ImageView imageView = (ImageView) x.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.list_empty_img);
        textView.setText("还没有视频内容哦~");
        imageView.setImageResource(R.drawable.location_pic);
        // The empty view is a list header, so it is shown or hidden in place instead of replacing
        // the list.
        listView.addHeaderView(x);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {

                    // Only the first page decides whether the list is empty; later pages that come
                    // back empty leave the view as it was.
                    if (page == 1) {
                        if (task.getResult().getList() != null && task.getResult().getList().size() != 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (page == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
        adapter.refresh();


    }


    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
