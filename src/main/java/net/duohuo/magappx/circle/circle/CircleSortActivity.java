/*
 * Shows a single-page, cached list of circles, opened through the 'grouplist' scheme, with the
 * title, list type and category passed in as extras. The 'type' extra picks the endpoint: 'hot'
 * and 'new' each have their own list. Any other value, including null, falls back to the category
 * list filtered by cateId, which is sent as group_id.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("grouplist")
public class CircleSortActivity extends MagBaseActivity {
    DataPageAdapter adapter;
    @BindView(R.id.listview)
    MagListView listView;
    @Extra
    String cateId;
    @Extra
    String title;

    @Extra
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_sort);
        setTitle(title);
        setDataList();
    }

    private void setDataList() {

        listView.setBackgroundResource(R.color.white);
        if("hot".equals(type)){
            adapter=new DataPageAdapter(getActivity(), "https://api.example/mag/circle/v1/circle/circleHotList", "circle_item");
        }else if("new".equals(type)){
            adapter=new DataPageAdapter(getActivity(), "https://api.example/mag/circle/v1/circle/circleNewList", "circle_item");
        }else {
            adapter=new DataPageAdapter(getActivity(), "https://api.example/mag/circle/v1/circle/circleList", "circle_item");
            adapter.param("group_id",cateId);
        }

        // singlePage and cache are set before next() starts the load. The more-view and top/bottom
        // controls are hidden because only one page is shown.
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        listView.hideMoreView();
        listView.hideTopBottom();
    }

}
