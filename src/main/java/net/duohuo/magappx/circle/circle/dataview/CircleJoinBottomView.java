/*
 * Shows and toggles the user's membership of one circle through a JoinInfo. A tap waits for login,
 * then posts the circle id to the join or leave endpoint, chosen by the current state. Only after
 * success is the same JoinInfo flipped, the view redrawn through notifyChange and the change
 * broadcast. So the shown state never runs ahead of the server.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The join button at the bottom of a circle's detail: it joins the circle, or leaves it when the
 * user is in it. Once the server agrees the button turns over and "circle_join_change" is fired
 * with the circle id and the new state. Built on its own layout, or on the views of the screen's
 * layout (the circle_join_bottom_view views) when given the screen's root.
 */
public class CircleJoinBottomView extends DataView<JoinInfo> {

    TextView joinV;

    public CircleJoinBottomView(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.circle_join_bottom_view, null);
        setView(view);
        init(view);
    }

    /**
     * Uses views already inside root, which must contain a join_circle view; nothing is inflated.
     */
    public CircleJoinBottomView(Activity activity, ViewGroup root) {
        super(activity, root);
        init(root);
    }

    private void init(View view) {
        joinV = (TextView) view.findViewById(R.id.join_circle);
        joinV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any data is bound are ignored.
                if (getData() != null) {
                    joinClick();
                }
            }
        });
    }

    @Override
    public void bindView(JoinInfo info) {
        // Joined shows the leave text in grey_light on btn_round_grey_border. Not joined shows the
        // join text in white on bg_round_link.
        joinV.setText(info.isJoined() ? "退出圈子" : "加入圈子");
        joinV.setBackgroundResource(info.isJoined() ? R.drawable.btn_round_grey_border : R.drawable.bg_round_link);
        joinV.setTextColor(context.getResources().getColor(info.isJoined() ? R.color.grey_light : R.color.white));
    }

    private void joinClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final JoinInfo info = getData();
                // Joined users are sent to cancelAttention and others to circleAttention. The
                // choice is made after login, from the state at that moment.
                Net net = Net.url(info.isJoined() ? API.Show.cancelAttention : API.Show.circleAttention);
                net.param("circle_id", info.getCircleId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The JoinInfo is flipped in place, so anyone holding the same object
                            // sees the new state. The event carries the id and the flipped value,
                            // for example true after a join.
                            info.setJoined(!info.isJoined());
                            notifyChange();
                            Ioc.get(EventBus.class).fireEvent("circle_join_change", info.getCircleId(), info.isJoined());
                        }
                    }
                });
            }
        });
    }
}
