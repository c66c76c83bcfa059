/*
 * Shows a received red packet, lets the user open it, and reports the outcome. onCreate parses the
 * JSON in the infos extra into packInfo, which later supplies the sender head and name,
 * description, id, key and msgId. Tapping open spins the button and posts id and key to the
 * receive endpoint. The server's data value then picks one of three outcomes: 1 returns the packet
 * to the caller with a link and opens its detail page, -1 opens the detail page only, and 0
 * switches the card to its sold-out state with a detail link.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class RedPackOpenActivity extends Activity {

    @BindView(R.id.head)
    SimpleDraweeView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.subtitle)
    TextView subtitleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.box)
    RelativeLayout box;

    @BindView(R.id.open)
    View openV;

    @BindView(R.id.detail)
    TextView detailV;

    @Extra
    String infos;

    JSONObject packInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_pack_open_activity);
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        // Slides the card up from 400dp below its resting place over 200 ms; box must already be
        // bound by ButterKnife.bind above.
        ObjectAnimator.ofFloat(box, "translationY", new float[]{IUtil.dip2px(this, 400), 0}).setDuration(200).start();
        // infos is filled by ProxyTool.inject, so parsing must come after that call; packInfo then
        // serves as the source of pack fields for both click handlers.
        packInfo = JSONObject.parseObject(infos);
        headV.setImageURI(packInfo.getString("user_head"));
        nameV.setText(packInfo.getString("user_name"));
        desV.setText(packInfo.getString("des"));
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a fade; the call follows super.finish() so that
        // it applies to this exit.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @OnClick(R.id.open)
    public void onClick() {
        final ObjectAnimator anim = ObjectAnimator.ofFloat(openV, "rotationY", new float[]{0, 360}).setDuration(500);
        // Repeats up to 100 more times, so the spin lasts at most about 50 s (101 runs of 500 ms)
        // unless it is cancelled after a successful response.
        anim.setRepeatCount(100);
        anim.start();
        Net net = Net.url("https://app.example/mag/operative/v1/redPacket/receiveRedPacket");
        net.param("id",packInfo.getString("id"));
        net.param("key",packInfo.getString("key"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    //领取之后，保存标识，领取过不允许领取
                    String msgId = packInfo.getString("msgId");
                    // Marks this msgId as received before branching, so every successful response,
                    // including the sold-out case, records it.
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(msgId,true);
                    if(Integer.valueOf(result.get("data").toString()) == 1){
                        Intent intent = getIntent();
                        // packInfo gains a link and is returned to the caller under infos with
                        // RESULT_OK before the detail page opens.
                        packInfo.put("link", "https://app.example/mag/operative/v1/redPacket/redpacket?id=" +packInfo.getString("id"));
                        intent.putExtra("infos", packInfo.toJSONString());
                        setResult(RESULT_OK,intent);
                        UrlScheme.toUrl(RedPackOpenActivity.this,"https://app.example/mag/operative/v1/redPacket/redpacket?id=" +packInfo.getString("id"));
                        finish();
                    }else if(Integer.valueOf(result.get("data").toString()) == -1){
                        //领取过 显示领取领取返回 -1
                        UrlScheme.toUrl(RedPackOpenActivity.this,"https://app.example/mag/operative/v1/redPacket/redpacket?id=" +packInfo.getString("id"));
                        finish();
                    }else if(Integer.valueOf(result.get("data").toString()) == 0){
                        subtitleV.setVisibility(View.INVISIBLE);
                        desV.setText("手慢了，红包派完了");
                        detailV.setVisibility(View.VISIBLE);
                        openV.setVisibility(View.GONE);
                    }
                    anim.cancel();
                }
            }
        });
    }


    @OnClick(R.id.detail)
    public void toDetail() {
        UrlScheme.toUrl(this,"https://app.example/mag/operative/v1/redPacket/redpacket?id=" +packInfo.getString("id"));
        finish();
    }
}
