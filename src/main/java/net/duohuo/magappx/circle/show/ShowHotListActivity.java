/*
 * Shows a circle's hot-content ranking as a paged list, with a tab strip for 24 hours, this week,
 * this month and all kept as the list's header. onCreate builds the tabs and a DataPageAdapter
 * that sends circle_id and a type parameter, then installs a builder that turns each page's "list"
 * array into ShowItem objects and tags "pintu" items. A tab change rewrites the type parameter and
 * asks the list to reload.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupContentRank")
public class ShowHotListActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener{

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    ShowListHeadTab tabs;
    DataPageAdapter adapter;

    @Extra
    String circleId;

    @Extra(def = "热门推荐")
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_list_hot);

        setTitle(title);

        // The order of these labels fixes the tab indexes that onTabChange maps to type values.
        tabs = new ShowListHeadTab(getActivity(),"24小时","本周","本月","全部");
        tabs.setOnTabChangeListener(this);
        tabs.tabsAddTo(tabsLayout);

        listview.addHeaderView(tabs.getRootView());
        listview.setBackgroundResource(R.color.white);

        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentHotv2","show_item");
        adapter.param("circle_id",circleId);
        // Type 3 is the value for tab 0, so the first load matches the initially shown tab.
        adapter.param("type",3);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if(result.success()){
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    if  (jsonArray != null && jsonArray.size() > 0) {
                        // Only page 1 decides wrapping: a first item whose style_type is "pintu"
                        // wraps every row in dataview_wrap_layout, otherwise setWrapLayout(0,0)
                        // clears it, and later pages never change it.
                        if (page == 1) {
                            JSONObject showItemJo = jsonArray.getJSONObject(0);
                            if (showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("pintu")) {
                                showItemJo.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            } else {
                                adapter.setWrapLayout(0,0);
                            }
                        }
                        // Every "pintu" item gets _type so that TypeBean.parseList can give it its
                        // own item type.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject showItemJo = jsonArray.getJSONObject(i);
                            if (showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("pintu")) {
                                showItemJo.put("_type", "pintu");
                            }
                        }
                        String array = jsonArray.toJSONString();
                        return TypeBean.parseList(array, ShowItem.class);
                    }
                }
                // A failed request, a missing "list" or an empty one all yield null.
                return null;
            }
        });

        adapter.refresh();
        listview.setAdapter(adapter);
    }


    @Override
    public void onTabChange(int tab) {
        // Example: tab 1 sends type=2, and tab 3 passes null for type.
        if(tab==0){
            adapter.param("type",3);
        }else if(tab==1){
            adapter.param("type",2);
        }else if(tab==2){
            adapter.param("type",1);
        }else if(tab==3){
            adapter.param("type",null);
        }
        listview.autoRefresh();

        // Selects the last header, which is the tab header added in onCreate if no later header
        // exists.
        listview.setSelection(listview.getHeaderViewsCount()-1);
    }

}
