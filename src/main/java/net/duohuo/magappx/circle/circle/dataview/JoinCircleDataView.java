/*
 * Shows one circle as a list row with icon, name, short description, a join button and a
 * new-message dot, and lets the user open the circle or join or leave it. bindView fills the row
 * from a CircleItem. A tap on the row opens the circle's link and clears the new-message flag. A
 * tap on add or exit first requires login, then posts a follow or unfollow request chosen by the
 * item's current joined flag. Both click paths change the shared CircleItem in place and call
 * notifyChange so the row is drawn again from it.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

public class JoinCircleDataView extends DataView<CircleItem> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDotV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    @ClickAlpha
    View itemV;

    public JoinCircleDataView(Context context) {
        super(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null);
        setView(view);
    }

    @Override
    public void bindView(CircleItem data) {
        // A null item skips every setter, so the views keep whatever the previous binding put in
        // them.
        if (data != null) {
            iconV.loadView(data.getIconSmall(), net.duohuo.magapp.R.color.image_def);
            // The corner radius is 5 dp passed through IUtil.dip2px, so it scales with the screen
            // rather than being a fixed pixel count.
            iconV.asCircle(IUtil.dip2px(context, 5));
            nameV.setText(data.getName());
            desV.setText(data.getSimpledes());
            // The add button is shown only for circles not yet joined; GONE also removes the space
            // it takes in the row.
            addV.setVisibility(data.isjoined() ? View.GONE : View.VISIBLE);
            msgDotV.setVisibility(data.isHasNewMsg() ? View.VISIBLE : View.GONE);
        }

    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        String url = getData().getLink();
        // A null or empty link does nothing at all, so the new-message dot stays as it was.
        if (!TextUtils.isEmpty(url)) {
            UrlScheme.toUrl(context, getData().getLink());
            // Clearing the flag on the shared item and calling notifyChange hides the dot once the
            // circle has been opened.
            getData().setHasNewMsg(false);
            notifyChange();
        }
    }


    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        // Both add and exit land here. The cast needs the context to be an Activity, or a
        // ClassCastException is thrown. The request runs only inside onLogin, after login has
        // succeeded.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is read from the joined flag at click time: true sends the
                // cancel-attention request, false sends the attention request.
                Net request = Net.url(getData().joined
                        ? "https://circle.example/mag/circle/v1/show/circleCancleAttention"
                        : "https://circle.example/mag/circle/v1/show/circleAttention");
                request.param("circle_id", getData().getId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // Any result from the server fires circle_join_change on the shared
                        // EventBus for its listeners; the reply content is not checked here.
                        Ioc.get(EventBus.class).fireEvent("circle_join_change");
                    }
                });

                // toggle locally without waiting for the server reply
                getData().joined = !getData().joined;
                notifyChange();
            }
        });

    }

}
