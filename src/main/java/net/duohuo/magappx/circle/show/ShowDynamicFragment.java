/*
 * Shows a paged list of show items for one circle, loaded from the contentNew endpoint with the
 * circle_id argument. onCreateView inflates and binds the list, and onActivityCreated then uses
 * that bound list. There it builds the adapter and its data builder, adds a hidden empty-state
 * header, registers a load callback and starts the first load. The builder tags "pintu" entries
 * before parsing them into ShowItem objects. The callback shows or hides the empty header only for
 * page 1.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowDynamicFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;
    View emptyView;



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is on unless the arguments say otherwise. The fragment needs arguments,
        // since they are read here and for circle_id.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));

        // The refresh override only calls super, so refreshing behaves exactly as in the base
        // adapter.
        adapter = new DataPageAdapter<ShowItem>(this.getActivity(), "https://api.example/mag/circle/v2/show/contentNew", "show_item") {
            @Override
            public void refresh() {
                super.refresh();
            }
        };

        adapter.param("circle_id", getArguments().getString("circle_id"));
        adapter.setDataBuilder(new DataPage.DataBuilder<ShowItem>() {

            @Override
            public List buildList(Result res, int pageIndex) {
                if (res.success()) {
                    JSONArray list = res.json().getJSONArray("list");
                    if(list != null && list.size() > 0){
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject showItem = list.getJSONObject(i);
                            // The null check comes first so entries without style_type are skipped
                            // rather than throwing.
                            if(showItem.getString("style_type") != null && showItem.getString("style_type").equals("pintu")){
                                showItem.put("_type","pintu");
                            }
                        }

                        String json = list.toJSONString();
                        return TypeBean.parseList(json, ShowItem.class);
                    }
                }
                return null;
            }
        });



        listView.setAdapter(adapter);
        LayoutInflater mInflater= LayoutInflater.from(this.getActivity());
        // The empty layout is added as a list header rather than set as the list's empty view. It
        // starts GONE and becomes visible only when a first-page load decides so.
        View listview=mInflater.inflate(R.layout.list_empty_view,null);
        emptyView = (LinearLayout)listview.findViewById(R.id.emptylayout);
        // The image and text are looked up inside emptyView, the inner layout, not the inflated
        // root.
        ImageView imageView = (ImageView)emptyView.findViewById(R.id.list_empty_image);
        TextView textView =(TextView)emptyView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.list_empty_img);
        textView.setText("还没有动态内容哦~");
        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(listview);

        adapter.set("isShowLine", "true");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    if (page==1) {
                        if (task.getResult().getList() ==null || task.getResult().getList().size()==0){
                            emptyView.setVisibility(View.VISIBLE);}
                            else  {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (page==1) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The first load starts only after the builder, header and callback are in place, so the
        // page-1 result goes through all of them.
        adapter.refresh();

    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
