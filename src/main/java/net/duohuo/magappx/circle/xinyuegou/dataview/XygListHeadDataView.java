/*
 * Shows one XygCircle and toggles its membership. bindView draws the current state. A tap on the
 * join button first passes through the login check, then join posts to the leave or join endpoint.
 * The view never changes its own data; the new state reaches the screen only through the event it
 * fires.
 */
package net.duohuo.magappx.circle.xinyuegou.dataview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity;
import net.duohuo.magappx.circle.xinyuegou.model.XygCircle;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The business circle at the head of its list: icon, name, description and a join button. Once
 * the server agrees to a join or leave, "circle_join_change" is fired with the circle id and the
 * new state, which the list screen draws.
 */
public class XygListHeadDataView extends DataView<XygCircle> {

    FrescoImageView iconV;

    TextView nameV;

    TextView desV;

    TextView joinV;

    public XygListHeadDataView(final XinyuegouListAcitivity activity) {
        super(activity);
        // Inflated without a parent, so the layout root's own layout params are dropped; setView
        // hands the view to DataView.
        View view = LayoutInflater.from(activity).inflate(R.layout.xyg_list_head_data_view, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.icon);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        joinV = (TextView) view.findViewById(R.id.is_add);
        joinV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // join runs from UserApi's login callback rather than directly on the tap.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        join();
                    }
                });
            }
        });
    }

    @Override
    public void bindView(XygCircle circle) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(circle.getIcon(), R.color.image_def);
        nameV.setText(circle.getName());
        desV.setText(circle.getDes());
        // Joined shows "已加入" (joined) in grey on a grey border; otherwise "加入" (join) shows in
        // white on the link-colored round background.
        joinV.setText(circle.isJoined() ? "已加入" : "加入");
        joinV.setTextColor(context.getResources().getColor(circle.isJoined() ? R.color.grey_light : R.color.white));
        joinV.setBackgroundResource(circle.isJoined() ? R.drawable.btn_round_grey_border : R.drawable.bg_round_link);
    }

    private void join() {
        final XygCircle circle = getData();
        // With no data bound yet there is no circle to join or leave.
        if (circle == null) {
            return;
        }
        // The current state picks the call: a joined circle posts to cancelAttention, any other
        // posts to circleAttention.
        Net net = Net.url(circle.isJoined() ? API.Show.cancelAttention : API.Show.circleAttention);
        net.param("circle_id", circle.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The fired state is the inverse of the data's, because this view leaves its
                    // data unchanged. On failure nothing is fired or shown.
                    Ioc.get(EventBus.class).fireEvent("circle_join_change", circle.getId(), !circle.isJoined());
                }
            }
        });
    }
}
