/*
 * Renders one group member with a swipe menu holding remove and mute actions. The menu is shown
 * only when the is_master or isManager flag is set and the member is neither owner nor manager.
 * Permission flags and group ids arrive through get() keys rather than the bean. Each action asks
 * for confirmation through IDialog, sends a request with the member's user id and shows a toast on
 * success; a successful removal also deletes the row from the adapter's list.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView extends DataView<GroupMemberBean> {


    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.remove)
    TextView removeV;

    @OnClick(R.id.item)
    void onclick() {
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUser_id())
                .go();
    }

    public GroupMemberDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
        // The labels of the two swipe actions are set once per view here instead of on each bind.
        removeV.setText("移出群聊");
        panelAddBlack.setText("禁言");
    }

    @Override
    public void bindView(GroupMemberBean item) {
        headV.loadView(item.getHead(), R.color.image_def, true);

        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(), R.color.image_def);
        }

        // Both flags must have been stored as Boolean values before binding, because a missing key
        // unboxes null and throws NullPointerException.
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");

        if (is_master || isManager) {
            removeV.setVisibility(View.VISIBLE);
            panelAddBlack.setVisibility(View.VISIBLE);

            // Example: with isManager true and a row whose is_master is true, both actions are
            // shown first and then hidden, so owners and managers get no mute or remove entry in
            // this row's menu.
            if (item.is_manager() || item.is_master()) {
                removeV.setVisibility(View.GONE);
                panelAddBlack.setVisibility(View.GONE);
            }
        } else {
            removeV.setVisibility(View.GONE);
            panelAddBlack.setVisibility(View.GONE);
        }

        if (item.is_master()) {
            nameV.setText(Html.fromHtml(item.getName() + " (群主)"));
        }
        // If a member is both owner and manager, this later setText wins and the manager suffix is
        // shown.
        if (item.is_manager()) {
            nameV.setText(Html.fromHtml(item.getName() + " (管理员)"));
        }
        if (!item.is_master() && !item.is_manager()) {
            // Html.fromHtml parses the name as markup, so characters such as angle brackets in a
            // name are read as tags.
            nameV.setText(Html.fromHtml(item.getName()));
        }

        // The level image is loaded first and then hidden when empty, or shown otherwise.
        FrescoResizeUtil.loadPic(levelV, item.getLevel());
        if (TextUtils.isEmpty(item.getLevel())) {
            levelV.setVisibility(View.GONE);
        } else {
            levelV.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, item.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.panel_addBlack)
    public void forbidClick(View view) {
        // Mute reads the group id from the group_id key, while removal reads it from the id key.
        final String groupid = (String) get("group_id");
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
                @Override
                public void onClick(int what) {
                    // Only a callback value of -1 sends the request; any other value ends the flow
                    // without a network call.
                    if (what == -1) {
                        Net net = Net.url("https://community.app.example/mag/easemob/ChatGroups/addBlocksUser");
                        net.param("groupid", groupid);
                        net.param("user_id", getData().getUser_id());
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // A failed result shows nothing.
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "禁言成功");
                                }
                            }
                        });
                    }
                }
            });
        }
        // quickClose runs right after the dialog call returns, and also when both flags are false
        // and no dialog is opened.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view) {
        final String groupid = (String) get("id");

        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int what) {
                    if (what == -1) {
                        Net net = Net.url(API.Chat.removeGroupsUser);
                        net.param("id", groupid);
                        net.param("user_id", getData().getUser_id());
                        // Removal sends a GET to API.Chat.removeGroupsUser with id and user_id,
                        // unlike the POST used for muting.
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    // On success, the entry at this view's current adapter
                                    // position is removed from the adapter's value list, and the
                                    // whole list is refreshed with notifyDataSetChanged.
                                    getAdapter().getValues().remove(getPosition());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
        }
        swipeMenuLayoutV.quickClose();
    }
}
