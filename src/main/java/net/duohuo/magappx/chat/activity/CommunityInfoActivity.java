/*
 * Screen opened by the communityInfo scheme. It loads an assistant's details for assistantId and
 * fills the avatar, name, description and go-button label from the response. The history view
 * opens CommunityHistoryActivity with the same id, and the go button simply closes this screen.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("communityInfo")
public class CommunityInfoActivity extends MagBaseActivity {
    @Extra
    String assistantId;

    @BindView(R.id.assistantHead)
    FrescoImageView assistantHeadV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.go)
    TextView goV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_info);
        setTitle("详情");

        Net net = Net.url(API.Chat.assistantDetailInfo);
        net.param("id", assistantId);
        // Loads without a progress indicator. On failure the views keep their layout defaults.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    bindView(result.getData());
                }
            }
        });
    }

    @OnClick(R.id.history)
    public void toHistory(View view){
        Intent it = new Intent(getActivity(), CommunityHistoryActivity.class);
        // This key matches the one CommunityHistoryActivity$$Proxy checks first.
        it.putExtra("assistantId", assistantId);
        startActivity(it);
    }

    /**
     * Reads pic_url, name and des from the response's data object, using image_def as the avatar
     * placeholder. The go label is "进入" followed by the name.
     */
    private void bindView(JSONObject data) {
        assistantHeadV.loadView(data.getString("pic_url"), R.color.image_def, true);
        titleV.setText(data.getString("name"));
        desV.setText(data.getString("des"));
        goV.setText("进入" + data.getString("name"));
    }

    @OnClick(R.id.go)
    public void goClick(){
        finish();
    }
}
