/*
 * Shows a paged feed from the contentFriend endpoint; unlike the circle feeds, it sends no circle
 * parameter. onCreateView binds the list, and onActivityCreated sets up the adapter, its data
 * builder, an empty-state header and a load callback before loading. The builder picks the
 * adapter's wrap layout from the first item of page 1 and tags "pintu" entries before parsing
 * ShowItem objects. On each page-1 result, the callback picks the empty-state text from the
 * current login state and shows or hides the empty view.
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
import net.duohuo.magappx.main.login.UserApi;

public class ShowFrendFragment extends TabFragment {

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
        // Pull-to-refresh defaults to on when the "refreshable" argument is absent.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));

        adapter = new DataPageAdapter<ShowItem>(this.getActivity(), "https://api.example/mag/circle/v2/show/contentFriend", "show_item") {

            @Override
            public void refresh() {
                super.refresh();
            }

        };

        adapter.setDataBuilder(new DataPage.DataBuilder<ShowItem>() {

            @Override
            public List buildList(Result res, int pageIndex) {
                if (res.success()) {

                    JSONArray list = res.json().getJSONArray("list");

                    if(list != null && list.size() > 0){

                        //如果是第一页
                        if(pageIndex  == 1){

                            JSONObject dataListObj = list.getJSONObject(0);

                            //并且第一条是拼图数据
                            if(dataListObj.getString("style_type") != null && dataListObj.getString("style_type").equals("pintu")){

                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            }else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }

                        for (int i = 0; i < list.size(); i++) {

                            JSONObject showItem = list.getJSONObject(i);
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

        // Caching is enabled on the adapter before any load is requested.
        adapter.cache();
        LayoutInflater mInflater= LayoutInflater.from(this.getActivity());
        // The empty layout sits in a list header. Its visibility is not set here, so it stays as
        // the layout declares until the first page-1 callback.
        View listview=mInflater.inflate(R.layout.list_empty_view,null);
        emptyView = (LinearLayout)listview.findViewById(R.id.emptylayout);
        ImageView imageView = (ImageView)listview.findViewById(R.id.list_empty_image);
        imageView.setImageResource(R.drawable.location_pic);
        listView.addHeaderView(listview);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    // The text is chosen from UserApi.checkLogin() at callback time. A logged-in
                    // user sees "you have no friends yet"; anyone else sees "you are not logged in
                    // yet".
                    if(page==1){
                        TextView textView= (TextView)emptyView.findViewById(R.id.list_empty_text);
                        textView.setText(UserApi.checkLogin()?"您还没有好友哦~":"您还没有登录哦~");
                        // A successful first page with a null or zero-size list shows the empty
                        // view; any other successful first page hides it.
                        if (task.getResult().getList() ==null || task.getResult().getList().size()==0){
                            emptyView.setVisibility(View.VISIBLE);}
                           else  {
                        emptyView.setVisibility(View.GONE);
                           }
                    }
                } else {
                    // A failed first page always shows the empty view with the login-dependent
                    // text; later pages never change it.
                    if (page==1) {
                        TextView textView= (TextView)emptyView.findViewById(R.id.list_empty_text);
                        textView.setText(UserApi.checkLogin()?"您还没有好友哦~":"您还没有登录哦~");
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.refresh();
        listView.setAdapter(adapter);
        adapter.refresh();

    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }




}
