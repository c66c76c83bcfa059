/*
 * Shows details of a business circle in one of two modes, chosen by whether the fid extra is
 * empty. onCreate reads the share card JSON, circle id, fid and a numeric type from the intent and
 * sets the title. It then either loads a forum detail list through a single-page adapter, or
 * fetches circle show info with one GET request. In list mode the adapter calls back into
 * buildList for child rows and into onLoadSuccess, which reuses the same response for the top view
 * and the join bar. In both modes the join bar receives the joined flag and the circle id from the
 * response.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

@SchemeName("businessInfo")
public class BusinessInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.show_box)
    View showBoxV;

    @BindView(R.id.thread_box)
    View threadBoxV;

    /**
     * These three bindings are nullable. childTitle and childsV are used only in fid mode, and
     * showTopV only in the other mode.
     */
    @Nullable
    @BindView(R.id.child_title)
    TextView childTitle;

    @Nullable
    @BindView(R.id.childs)
    LinearListView childsV;

    @Nullable
    @BindView(R.id.show_top)
    LinearLayout showTopV;

    CircleJoinBottomView joinBottomView;

    Share share;

    String circleId;

    String fid;
    ThreadInfoTopView circleInfoTopView;
    DataPageAdapter adapter;

    @Extra
    String typeShare;

    /**
     * Parsed from the type_share extra and passed on to ShowInfoDataView.
     */
    int type = 0;
    private boolean hasFid;

    ShowInfoDataView showInfoDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        Intent it = getIntent();
        // share is parsed from the shareCardData JSON and handed to whichever top view the mode
        // creates.
        String data = it.getStringExtra("shareCardData");
        share = JSON.parseObject(data, Share.class);
        circleId = it.getStringExtra("circle_id");
        fid = it.getStringExtra("fid");
        // Integer.parseInt throws NumberFormatException if type_share is missing or is not a whole
        // number, so every caller must supply it.
        type = Integer.parseInt(it.getStringExtra("type_share"));
        setDataNavi();
        hasFid = !TextUtils.isEmpty(fid);
        // With a fid, the thread box replaces the show box. Without one, the boxes keep their
        // layout visibility and setDataTop fills showTopV.
        if (hasFid) {
            threadBoxV.setVisibility(View.VISIBLE);
            showBoxV.setVisibility(View.GONE);
            setDataList();
        } else {
            setDataTop();
        }
    }

    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }

    private void setDataTop() {
        // The info view is added before the join bar, so the bar follows it in showTopV.
        showInfoDataView = new ShowInfoDataView(this, type, share);
        showTopV.addView(showInfoDataView.getRootView());

        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());

        Net net = Net.url("https://app.example/mag/circle/v1/show/circleView");
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // When the request fails, nothing is set, so both views stay without data.
                if (result.success()) {
                    ShowInfo showInfo = JSON.parseObject(result.getData().toJSONString(), ShowInfo.class);
                    showInfo.setBusiness(true);
                    joinBottomView.setData(new JoinInfo(showInfo.isjoined(), circleId));
                    showInfoDataView.setData(showInfo);
                }
            }
        });
    }


	private void setDataList() {
        circleInfoTopView = new ThreadInfoTopView(this,getRootView(),2,share);
        joinBottomView = new CircleJoinBottomView(this,getRootView());
        // Results are requested from the forumDetail endpoint, keyed by fid and circle_id.
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        // singlePage and the success callback are set before next() starts the load, so the one
        // page fetched reaches onLoadSuccess as page 1.
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        childsV.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int index) {
        // Maps the children array under data to CircleSortItem rows, which the adapter shows in
        // childsV.
        return JSON.parseArray(result.getData().getJSONArray("children").toJSONString(), CircleSortItem.class);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only page 1 updates the header; with singlePage this is the only load. The response is
        // then parsed a second time as ThreadInfoModel to fill the top view and the join bar.
        if (page == 1) {
            childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            ThreadInfoModel circleInfoModel = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
            circleInfoModel.setBusiness(true);
            joinBottomView.setData(new JoinInfo(circleInfoModel.isjoined(), circleId));
            circleInfoTopView.setData(circleInfoModel);
        }
    }
}
