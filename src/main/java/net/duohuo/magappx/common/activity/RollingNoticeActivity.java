/*
 * Lists info items of one category, passing the catId extra as the cat_id parameter, under a
 * header that shows the first "toppics" entry. init sets up a paged adapter, registers this
 * activity as its load callback, turns on caching and requests the first page. Each successful
 * load sets the title from the response's category name; page 1 responses also refresh the header.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;

@SchemeName("rollingNotice")
public class RollingNoticeActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {


    @BindView(R.id.listview)
    MagListView listview;
    @Extra
    String catId;

    DataPageAdapter adapter;
    InfoHeadDataView infoHeadDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rolling_notice_activity);
        ButterKnife.bind(this);
        infoHeadDataView = new InfoHeadDataView(getActivity());
        // The header is added before init calls setAdapter, which older ListView versions require.
        listview.addHeaderView(infoHeadDataView.getRootView());
        init();
    }

    private void init() {
        adapter = new DataPageAdapter(this, "https://site.example/mag/info/v1/info/infoListByCatId","info_item");
        adapter.param("cat_id", catId);
        adapter.addOnLoadSuccessCallBack(this);
        // Caching is enabled before next() requests the first page, and the adapter is attached to
        // the list afterwards.
        adapter.cache();
        adapter.next();
        listview.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {

        if (task.getResult().success()) {
            InfoItem infoItem = JSON.parseObject(task.getResult().plain(), InfoItem.class);
            String catName = infoItem.getCatName();
            // The title is refreshed on every successful page, not only the first.
            getNavigator().setTitle(catName+"");

            // Only page 1 touches the header: a missing "toppics" key leaves it as is, and an
            // empty or null list clears it.
            if(page == 1) {
                JSONObject json = task.getResult().json();
                if (json != null && json.containsKey("toppics")) {
                    List<InfoHeadItem> toppics = JSON.parseArray(json.getString("toppics"), InfoHeadItem.class);
                    if (toppics != null && toppics.size() > 0) {
                        infoHeadDataView.setData(toppics.get(0));
                    } else {
                        infoHeadDataView.setData(null);
                    }
                }
            }
        }


    }
}
