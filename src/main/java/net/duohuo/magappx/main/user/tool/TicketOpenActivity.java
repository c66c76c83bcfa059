/*
 * Shows a received coupon or card described by the JSON in the infos extra and lets the user claim
 * it. onCreate binds views, injects infos, slides the content box up and fills in the head image,
 * name and description. getTicket posts the stored id to the receive endpoint, records msgId as
 * received on success, and returns RESULT_OK with infos when data is 1. It then finishes and opens
 * the receive-view page for the same id on every result.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

/**
 * A plain Activity, so view binding and extra injection are done by hand in onCreate.
 */
public class TicketOpenActivity extends Activity{
    @BindView(R.id.head)
    SimpleDraweeView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.subtitle)
    TextView subtitleV;

    @BindView(R.id.des)
    TextView desV;

    @Extra(name="infos")
    String infos;
	
	/**
	 * Parsed from infos in onCreate and read again in getTicket for id and msgId.
	 */
	JSONObject jo;

	@BindView(R.id.box)
	LinearLayout box;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ticket);
        // Views are bound first, and infos is parsed only after ProxyTool.inject has run.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
	    // The box starts 400dp below its place and slides up to 0 over 200 ms.
	    ObjectAnimator animator = ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(this, 400), 0);
	    animator.setDuration(200);
	    animator.start();
        jo = JSON.parseObject(infos);
        headV.setImageURI(jo.getString("user_head"));
        nameV.setText(jo.getString("user_name"));
        desV.setText(jo.getString("des"));
	}
    
    @Override
	public void finish() {
	    super.finish();
	    // Replaces the default exit transition with a fade, for every call to finish, including
	    // the one in getTicket.
	    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @OnClick(R.id.getticket)
    public void getTicket(){
        Net net = Net.url("https://app.example/mag/user/v1/Card/receiveCard");
        net.param("id" , jo.getString("id"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result t) {
                if(t.success()){
                    // msgId is recorded as received only when the call reports success.
                    String msgId = jo.getString("msgId");
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(msgId , true);
                    // The data value is parsed as an integer: 1 sets RESULT_OK with infos, and any
                    // other value leaves the result unset.
                    if(Integer.valueOf(t.get("data").toString()) == 1) {
	                    Intent intent = getIntent();
		                intent.putExtra("infos" , infos);
	                    setResult(Activity.RESULT_OK, intent);
                    }
                 
                }
                // Runs for every result, successful or not, before the receive-view page opens
                // with the id appended as a query value.
                finish();
                UrlScheme.toUrl(TicketOpenActivity.this ,"https://app.example/mag/user/v1/card/receiveCardView?id="+jo.getString("id"));
            }
        });
    }



}
