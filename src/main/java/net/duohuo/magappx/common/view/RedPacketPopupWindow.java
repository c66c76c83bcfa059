package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.RedPacketItem;

/**
 * The red packet a share to WeChat Moments earned: "开" asks the server for it (the red packet's
 * id) and shows the answer; the record link opens the red packet's link.
 */
public class RedPacketPopupWindow extends PopupWindow {

    Activity activity;
    JSONObject redPacket;

    public RedPacketPopupWindow(Activity activity, RedPacketItem item) {
        super(LayoutInflater.from(activity).inflate(R.layout.red_packet_pop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.redPacket = item == null ? new JSONObject() : (JSONObject) JSON.toJSON(item);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        View contentV = getContentView();
        String title = redPacket.getString("title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) contentV.findViewById(R.id.red_pop_msg)).setText(title);
        }
        contentV.findViewById(R.id.red_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentV.findViewById(R.id.red_pop_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        contentV.findViewById(R.id.red_pop_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                UrlScheme.toUrl(RedPacketPopupWindow.this.activity, redPacket.getString("link"));
            }
        });
    }

    private void open() {
        Net request = Net.url(API.Common.openRedPacket);
        request.param("id", redPacket.getString("id"));
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                View contentV = getContentView();
                String money = SafeJsonUtil.getString(result.getData(), "money");
                ((TextView) contentV.findViewById(R.id.red_pop_msg)).setText(result.success() ? (TextUtils.isEmpty(money) ? "领取成功" : money + "元") : result.msg());
                contentV.findViewById(R.id.red_pop_open).setVisibility(View.GONE);
                contentV.findViewById(R.id.red_pop_link).setVisibility(TextUtils.isEmpty(redPacket.getString("link")) ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
