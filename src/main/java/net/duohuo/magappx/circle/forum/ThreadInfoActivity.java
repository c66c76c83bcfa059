/*
 * Shows the detail page for one forum circle, taking circle_id, fid and share card data from the
 * launching intent. A single-page DataPageAdapter loads the detail; buildList turns its children
 * array into CircleSortItem rows for childsV, and onLoadSuccess parses the same data into a
 * ThreadInfoModel for the top view and the join bar, showing the child title only when children
 * exist.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

/**
 * 圈子的详情页面
 */
@SchemeName("threadInfo")
public class ThreadInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    ThreadInfoTopView circleInfoTopView;
    DataPageAdapter adapter;
    CircleJoinBottomView joinBottomView;

    String circleId;
    String fid;
    Share share;

    @BindView(R.id.child_title)
    TextView childTitle;

    @BindView(R.id.childs)
    LinearListView childsV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info_detail);
        Intent it = getIntent();
        String data = it.getStringExtra("shareCardData");
        // The parsed Share is handed to the top view built in setDataList.
        share = JSON.parseObject(data, Share.class);

        circleId = it.getStringExtra("circle_id");
        fid = it.getStringExtra("fid");

        setDataNavi();
        setDataList();
    }

    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }

    private void setDataList() {
        circleInfoTopView = new ThreadInfoTopView(this, getRootView(),1,share);
        joinBottomView = new CircleJoinBottomView(this, getRootView());

        adapter = new DataPageAdapter(getActivity(), "https://forum.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        // Configured as a single page and loaded at once through next; results reach buildList and
        // then onLoadSuccess.
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();

        childsV.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int page) {
        // Reads children from the result data without checking for success, so a result lacking
        // data or children would throw here.
        return JSON.parseArray(result.getData().getJSONArray("children").toJSONString(), CircleSortItem.class);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (page == 1) {
            // The child title shows only when the adapter holds at least one child row.
            childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);

            ThreadInfoModel circleInfoModel = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);

            // The join bar gets the joined state from the parsed model together with this
            // activity's circleId.
            joinBottomView.setData(new JoinInfo(circleInfoModel.isjoined(), circleId));

            circleInfoTopView.setData(circleInfoModel);
        }
    }

}
