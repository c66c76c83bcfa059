/*
 * Shows one muted member of a group, with swipe actions to unmute or remove them. bindView fills
 * in the avatar, certification tag, medal, level and name, then shows both actions only when the
 * extra is_master or isManager is true. Each action asks for confirmation and sends a request; on
 * success it deletes this row from the adapter's list by position and refreshes the list. The
 * extras read with get are group_id for unmuting, id for removal, and the two role flags, which
 * must be present as Booleans.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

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
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BlackListDataView extends DataView<GroupBlackBean> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;


    public BlackListDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
    }

    @Override
    public void bindView(GroupBlackBean obj) {
        FrescoResizeUtil.loadPic(levelV,obj.getLevel());
        // The avatar shows the image_def colour as its placeholder while it loads.
        headV.loadView(obj.getHead(), R.color.image_def, true);
        // Both branches set visibility, so the medal and certification tag never keep the state of
        // data bound earlier. A null or empty URL hides them.
        if (!TextUtils.isEmpty(obj.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,obj.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(obj.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(obj.getCertPicUrl(), R.color.image_def, true);
        }
        nameV.setText(obj.getName());

        // Casting to boolean unboxes the value, so a missing extra (null) throws
        // NullPointerException here.
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        // In this list the action is always labelled as unmute (取消禁言), because every row is
        // already muted.
        panelAddBlack.setText("取消禁言");
        if (is_master || isManager) {
            panelAddBlack.setVisibility(View.VISIBLE);
            removeV.setVisibility(View.VISIBLE);
        } else {
            panelAddBlack.setVisibility(View.GONE);
            removeV.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.panel_addBlack)
    public void removeBlack(){
        // Read before the dialog opens and held in a final local so the callback can use it.
        final String groupid = (String) get("group_id");
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
            @Override
            public void onClick(int i) {
                // Only the code -1 goes on to the request; any other code leaves the server and
                // the list unchanged.
                if (i == -1) {
                    Net net = Net.url("https://api.example/mag/easemob/ChatGroups/deleteBlocksUser");
                    net.param("groupid", groupid);
                    net.param("user_id", getData().getUser_id());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // The row's position is taken when the response arrives, and the list
                            // is refreshed after the removal, so the row disappears at once. A
                            // failed result changes nothing and shows no message.
                            if (result.success()) {
                                Ioc.get(IDialog.class).showToastShort(getContext(), "取消禁言成功");
                                getAdapter().getValues().remove(getPosition());
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        // Runs right after the dialog opens, not after the reply, so the swipe menu closes whether
        // or not the user confirms.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view){
        // The group id for removal comes from the extra id, not from group_id as in removeBlack.
        String groupid = (String) get("id");
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        // The role check is repeated here. If neither flag is true, the click only closes the
        // menu.
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int i) {
                    if (i == -1) {
                        // Unlike the unmute call, this request is sent with GET and passes the
                        // group under the parameter id.
                        Net net = Net.url(API.Chat.removeGroupsUser);
                        net.param("id", groupid);
                        net.param("user_id", getData().getUser_id());
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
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
