/*
 * Shows a detail screen for one circle. onCreate reads share card JSON, a circle id and a numeric
 * type from the intent, then builds a ShowInfoDataView and a CircleJoinBottomView inside showTopV.
 * It then requests the circle's view data and fills both views from one parsed ShowInfo. When the
 * screen is destroyed it fires a "showInfo" event on the shared EventBus.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;

@SchemeName("showInfodetail")
public class ShowInfoActivity extends MagBaseActivity {
    @Extra
    String typeShare;
    int type = 0;
    Share share;
    @BindView(R.id.show_top)
    LinearLayout showTopV;
    CircleJoinBottomView joinBottomView;
    ShowInfoDataView showInfoDataView;
    String circle_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_info);
        final Intent it = getIntent();
        final String data = it.getStringExtra("shareCardData");
        share = JSON.parseObject(data, Share.class);
        circle_id = it.getStringExtra("circle_id");
        // The "type_share" extra must be present and numeric; otherwise parseInt throws and
        // onCreate fails before any view is built.
        type = Integer.parseInt(it.getStringExtra("type_share"));
        setDataNavi();
        setDataTop();
    }
    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }
    private void setDataTop(){
        // Both views are added before the request starts, so the layout exists while loading; they
        // receive data only in the success callback below.
        showInfoDataView = new ShowInfoDataView(this,type,share);
        showTopV.addView(showInfoDataView.getRootView());
        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());
        Net net = Net.url("https://app.example/mag/circle/v1/show/circleView");
        net.param("circle_id",circle_id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
               // On a failed result nothing is updated, and the two views keep whatever they
               // showed after construction.
               if (result.success()){
                   // The data object is serialized back to a JSON string and parsed into ShowInfo;
                   // its isjoined flag and the intent's circle_id feed the join bar.
                   ShowInfo showInfo = JSON.parseObject(result.getData().toJSONString(),ShowInfo.class);
                   joinBottomView.setData(new JoinInfo(showInfo.isjoined(),circle_id));
                   showInfoDataView.setData(showInfo);

               }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ioc.get(EventBus.class).fireEvent("showInfo");
    }
}
