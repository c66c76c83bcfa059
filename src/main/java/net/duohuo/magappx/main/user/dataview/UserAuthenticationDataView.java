/*
 * Renders one certification entry: its icon, name and description, plus a colored status label
 * chosen from `certStatus`. Only passed entries (status 1) make the change view visible. That view
 * reads "当前" when the entry's id equals the value from `get("myCertId")`, and "切换" otherwise. A
 * tap on the row opens the entry's link after login. A tap on change for a non-current entry sends
 * `changeCurrentCert` and, on success, refreshes the enclosing `DataPageAdapter` so the rows bind
 * again.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

public class UserAuthenticationDataView extends DataView<UserAuthenticationItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;//图标

    @BindView(R.id.name)
    TextView nameV;//认证名称

    @BindView(R.id.state)
    TextView stateV;//认证状态

    @BindView(R.id.sign)
    TextView signV;//认证说明

    @BindView(R.id.change)
    TextView changeV;//切换

    /**
     * Colors resolved by the binding and used as status label text colors.
     */
    @BindColor(R.color.red)
    int red;
    @BindColor(R.color.blue)
    int blue;
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.yellow)
    int yellow;
    @BindColor(R.color.grey_light)
    int grey_light;

    public UserAuthenticationDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_authentication_data_view, null);
        setView(view);
    }

    @Override
    public void bindView(UserAuthenticationItem item) {
        picV.loadView(item.getCertPicUrl(),R.color.image_def);
        nameV.setText(item.getName());
        changeV.setVisibility(View.INVISIBLE);//默认不显示
        // A null or empty description becomes an empty string.
        signV.setText(TextUtils.isEmpty(item.getCertDes()) ? "" : item.getCertDes());

        // Status mapping: -1 failed (red), 0 not certified (blue), 1 passed (green), 2 under
        // review (yellow), 3 expired (grey). Any other value leaves `stateV` as it was from the
        // layout or an earlier bind.
        if (item.getCertStatus() == -1) {
            stateV.setTextColor(red);
            stateV.setText("未通过");
            stateV.setBackgroundResource(R.drawable.bg_round_label_red);
        } else if (item.getCertStatus() == 0) {
            stateV.setTextColor(blue);
            stateV.setText("未认证");
            stateV.setBackgroundResource(R.drawable.bg_round_label_blue);
        } else if (item.getCertStatus() == 1) {
            stateV.setTextColor(green);
            stateV.setText("已通过");
            stateV.setBackgroundResource(R.drawable.bg_round_label_green);
            changeV.setVisibility(View.VISIBLE);
            //已通过显示切换
            if (get("myCertId") != null) {
                // Both sides are compared as strings, so id 12 matches a stored "12" or a stored
                // number 12 through `toString`.
                if (get("myCertId").toString().equals(item.getId() + "")) {
                    changeV.setText("当前");
                } else {
                    changeV.setText("切换");
                }
            }
        } else if (item.getCertStatus() == 2) {
            stateV.setTextColor(yellow);
            stateV.setText("审核中");
            stateV.setBackgroundResource(R.drawable.bg_round_label_yellow);
        } else if (item.getCertStatus() == 3) {
            stateV.setTextColor(grey_light);
            stateV.setText("已过期");
            stateV.setBackgroundResource(R.drawable.bg_round_label_grey);
        }
    }


    @OnClick(R.id.item)
    public void itemClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getContext(),getData().getLink());
            }
        });
    }

    @OnClick(R.id.change)
    public void changeClick() {
        // Without `myCertId` a tap does nothing. The current entry returns early, so only a switch
        // to a different certificate sends a request.
        if (get("myCertId") != null) {
            if (get("myCertId").toString().equals(getData().getId() + "")) {
                return;
            }
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // Sends `cert_id` from the bound item; a failed result leaves the list
                    // unchanged.
                    Net net = Net.url("https://app.example/mag/user/v1/user/changeCurrentCert");
                    net.param("cert_id", getData().getId());
                    net.showProgress(false);
                    net.cache();
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                // Refreshes only when the adapter is a `DataPageAdapter`; with any
                                // other adapter the labels stay as they are until the next bind.
                                if (getAdapter() instanceof DataPageAdapter) {
                                    ((DataPageAdapter) getAdapter()).refresh();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

}
