/*
 * Shows one request to join a group and lets the user approve or delete it. bindView draws the
 * applicant's avatar, an optional badge, the name and the reason, and it styles the agree button
 * from the request status. agreeClick and deleteClick each post the request id. A successful
 * approval sets the local status to 2 and calls notifyChange. A successful delete closes the swipe
 * menu and removes the row from the adapter. A failed result leaves the row as it was.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView extends DataView<GroupApplyBean> {

    @BindView(R.id.avatar)
    FrescoImageView avatarV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.tv_agree)
    Button agreeV;
    @BindView(R.id.tvDelete)
    TextView deleteV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public JoinGroupApplyDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dataview_join_group_apply, null);
        setView(view);
    }

    @Override
    public void bindView(GroupApplyBean data) {
        avatarV.loadView(data.getHead(),R.drawable.default_avatar,true);
        // Both branches set visibility, so the badge never depends on what this row showed for
        // earlier data.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        nameV.setText(data.getName());
        contentV.setText(data.getReason());

        // Status 0 is the only state that gets a filled, clickable "同意" button. Any other value,
        // such as the 2 set by agreeClick, gets a transparent, grey, right-aligned, unclickable
        // "已同意" label.
        if (data.getStatus() == 0) {
            agreeV.setBackgroundResource(R.drawable.btn_round_link_n);
            agreeV.setTextColor(getContext().getResources().getColor(R.color.white));
            agreeV.setGravity(Gravity.CENTER);
            agreeV.setText("同意");
            agreeV.setClickable(true);
        } else {
            agreeV.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            agreeV.setTextColor(getContext().getResources().getColor(R.color.grey_light));
            agreeV.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            agreeV.setText("已同意");
            // Turning off clickable stops taps reaching agreeClick, so an approved request is not
            // posted again from this row.
            agreeV.setClickable(false);
        }
    }

    @OnClick(R.id.tv_agree)
    public void agreeClick(View view){
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/agreedApplyJoinMember");
        net.param("id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The status is updated locally rather than fetched again. With a value of 2,
                    // the next bindView takes the non-zero branch and shows the approved style.
                    getData().setStatus(2);
                    notifyChange();
                }
            }
        });
    }

    @OnClick(R.id.tvDelete)
    public void deleteClick(View view){
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/deleteApplyJoinMember");
        net.param("id", getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // getPosition is read inside the callback, so it gives the row's position when
                    // the result arrives, not when the tap happened.
                    swipeMenuLayoutV.quickClose();
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
