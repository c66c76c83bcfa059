/*
 * Renders one group manager in a swipeable list row and lets the user open that member's profile
 * or revoke their manager role. bindView fills the avatar, an optional certification badge and the
 * name from a GroupMemberBean. layoutClick navigates to the user's home page by user id.
 * cancelClick posts the value stored under "group_id" together with the row's user id. On a
 * successful result it closes the swipe menu and removes the row from the adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.cancel)
    TextView cancelV;

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public GroupSetManagerDataView(Context context) {
        super(context);
        // Inflated with a null parent, so no container's layout params are applied at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_manager, null);
        setView(view);
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(),R.color.image_def,true);
        // TextUtils.isEmpty treats a null URL and an empty URL alike, and either one hides the
        // badge.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        nameV.setText(data.getName());

    }

    @OnClick(R.id.memberlayout)
    public void layoutClick(){
        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }

    @OnClick(R.id.cancel)
    public void cancelClick(){
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/removeGroupsManager");
        // The group id comes from the data view's keyed values rather than from the bean, so it
        // must be put there before a click.
        net.param("id", get("group_id"));
        net.param("user_id", getData().getUser_id());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Nothing changes on failure. On success the menu is closed before the item at
                // this row's position is removed and the whole list is refreshed.
                if (result.success()) {
                    swipeMenuLayoutV.quickClose();
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
