/*
 * Shows one group member in a list for choosing a new group manager. The constructor hides the
 * unmute and remove actions of the shared row layout and turns off swiping, so the row only
 * displays data. bindView fills in the avatar, name and certification tag. A tap on the item posts
 * the member's user id and the group_id extra; on success, while the activity is not finishing, it
 * fires add_group_manager and closes the activity, which must be the view's context.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class ChatGroupMemberDataView extends DataView<GroupMemberBean> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.panel_addBlack)
    View forbidV;
    @BindView(R.id.remove)
    View removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayout;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    public ChatGroupMemberDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
        // The layout is shared with the muted-member row. Since bindView never shows these actions
        // again, hiding them once here is enough.
        forbidV.setVisibility(View.GONE);
        removeV.setVisibility(View.GONE);
        swipeMenuLayout.setSwipeEnable(false);
    }

    @Override
    public void bindView(GroupMemberBean bean) {
        headV.loadView(bean.getHead(), R.color.image_def, true);
        nameV.setText(bean.getName());
        // An empty or null certification URL hides the tag; both branches set visibility, so
        // earlier data never shows through.
        if (TextUtils.isEmpty(bean.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(bean.getCertPicUrl(), R.color.image_def);
        }
    }

    @Override
    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @OnClick(R.id.item)
    public void itemClick(View view) {
        Net net = Net.url("https://api.example/mag/easemob/ChatGroups/addGroupsManager");
        net.param("user_id", getData().getUser_id());
        // The group id comes from the extra group_id, which must be set on this view before a tap.
        net.param("id", get("group_id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result leaves the activity open and shows nothing.
                if (result.success()) {
                    // The event is fired and the activity closed only while the activity is not
                    // already finishing; getContext must be an Activity or the cast throws
                    // ClassCastException.
                    if (!((Activity) getContext()).isFinishing()) {
                        Ioc.get(EventBus.class).fireEvent("add_group_manager");
                        ((Activity) getContext()).finish();
                    }
                }
            }

        });
    }

}
