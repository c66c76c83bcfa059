/*
 * Bottom-anchored action sheet for one member of a group chat. It can open the member's home page,
 * mute or unmute the member, or remove them from the group. Each server action first asks for
 * confirmation through the IDialog service, then sends a request for the group and for the member
 * id taken from userName. On success it shows a toast and dismisses; muting and removal also post
 * a custom notice into the group through SendMsgByType. Views are bound in onCreate, so the bound
 * fields hold views only once the dialog has been shown.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.adapter.ChatMessageAdapter;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.openimui.chat.CustomMessageBody;
import net.duohuo.magappx.openimui.chat.SendMsgByType;
import net.duohuo.magappx.openimui.chat.YWMessageUtil;

/**
 * @effect 群聊底部操作面板
 */
public class BottomGroupPanelDialog extends Dialog {

    @BindView(R.id.panel_homepage)
    TextView panelHomepage;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;
    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    /**
     * Hosting activity; it is used for the confirmation dialogs, the toasts and the home-page
     * navigation.
     */
    private Activity context;
    /**
     * IM account name of the member. Every request and navigation drops its first characters, as
     * many as the app_code string has, and uses the rest as the user id.
     */
    private String userName;
    /**
     * Group id sent with the mute, unmute and mute-list requests. It is also parsed as a long to
     * address the group notice, so it must be numeric.
     */
    private String groupId;

    /**
     * Member display name used in the removal prompt and in the notice text. Only the second
     * constructor sets it.
     */
    private String name;
    private ChatMessageAdapter adapter;

    /**
     * Overwritten by getAllBlackLists for each entry of the fetched list, so after a fetch it
     * holds the last entry's values.
     */
    private int blackId;
    private String blackName;

    @BindView(R.id.group_add_black)
    RelativeLayout groupAddBlack;


    /**
     * Id sent to the removal endpoint, kept apart from groupId. Only the second constructor sets
     * it.
     */
    String group_id;
    private boolean isManager;

    /**
     * Callback passed to SendMsgByType when the mute or removal notice is sent to the group.
     */
    IWxCallback sendCallback;

    /**
     * This constructor leaves name, group_id and sendCallback null; only the adapter is stored
     * here.
     */
    public BottomGroupPanelDialog(Activity context, String userName, String groupId, ChatMessageAdapter adapter, boolean isManager) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.adapter = adapter;
        this.isManager = isManager;
        this.groupId = groupId;
    }

    public BottomGroupPanelDialog(Activity context, String userName, String groupId, String group_id, String name, boolean isManager, IWxCallback sendCallback) {
        super(context);
        this.context = context;
        this.userName = userName;
        this.name = name;
        this.isManager = isManager;
        this.groupId = groupId;
        this.group_id = group_id;
        this.sendCallback = sendCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, because Android rejects feature requests
        // once content has been added.
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_panel);
        // Binding uses the decor view, so it must follow setContentView or the annotated views
        // would not be found.
        ButterKnife.bind(this, window.getDecorView());
        // Removing the decor padding, together with the MATCH_PARENT width below, lets the panel
        // span the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.AnimBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // The mute row is shown only to managers; other members get only the remaining rows.
        if (isManager) {
            groupAddBlack.setVisibility(View.VISIBLE);
        } else {
            groupAddBlack.setVisibility(View.GONE);
        }

        // The LayoutParams object from getAttributes is edited and then written back here, and the
        // window uses the new values only from this point.
        window.setAttributes(lp);
    }

    /**
     * 移除群聊
     */
    @OnClick(R.id.if_menu_chatting)
    public void removeGroupClick() {
        // Confirms the removal using the member's display name before any request is sent.
        Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + this.name + "\"移出群聊么？", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                // Only a callback value of -1 sends the request; any other value leaves the dialog
                // as it is.
                if (what == -1) {
                    Net request = Net.url(API.Chat.removeGroupsUser);
                    request.param("id", group_id);
                    // The stripped tail is the user id. For example, with a 3-character app code,
                    // the 7-character userName "abc1234" yields "1234". userName must be at least
                    // as long as the app code or substring throws.
                    request.param("user_id", userName.substring(Ioc.getApplicationContext().getString(R.string.app_code).length()));
                    // Removal is a GET. If the result is not a success, nothing is shown and the
                    // panel stays open.
                    request.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                showToast("移出群聊成功");
                                CustomMessageBody message = YWMessageUtil.YWMessageGag("blocks", name + "已被移出群聊");
                                // If groupId is not numeric, parseLong throws before the notice is
                                // sent and before the dialog is dismissed.
                                long group_Id = Long.parseLong(groupId);
                                SendMsgByType.sendCustomGroupMessage(message, group_Id, sendCallback);
                                dismiss();
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * One handler serves the four panel rows; every row first gets the touch-alpha feedback.
     */
    @OnClick({R.id.panel_homepage, R.id.panel_addBlack, R.id.panel_removeBlack, R.id.panel_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panel_homepage:
                IUtil.touchAlpha(v);
                // Opens the member's home page with the stripped user id, then closes the panel.
                UrlSchemeProxy.userHome(context).userId(userName.substring(Ioc.getApplicationContext().getString(R.string.app_code).length())).go();
                dismiss();
                break;
            case R.id.panel_addBlack:
                IUtil.touchAlpha(v);
                addBlackList();
                break;
            case R.id.panel_removeBlack:
                IUtil.touchAlpha(v);
                removeBlack();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(v);
                dismiss();
                break;
        }
    }

    /**
     * 获取群聊禁言名单
     */
    private void getAllBlackLists() {
        // Fetches the group's mute list for groupId and switches between the mute and unmute rows
        // accordingly.
        Net request = Net.url("https://magapp.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2");
        request.param("groupid", groupId);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The result list is parsed into beans. An empty list changes no visibility.
                final List<GroupBlackBean> lists = JSON.parseArray(result.getList().toString(), GroupBlackBean.class);
                if (lists.size() != 0) {
                    // Each pass overwrites the visibility set by the one before, so the last entry
                    // in the list decides whether mute or unmute is shown.
                    for (int i = 0; i < lists.size(); i++) {
                        blackId = lists.get(i).getUser_id();
                        blackName = lists.get(i).getName();
                        // The stripped userName is parsed with Integer.valueOf, so it must be
                        // numeric or a NumberFormatException is thrown inside the callback.
                        if (blackId == Integer.valueOf(userName.substring(Ioc.getApplicationContext().getString(R.string.app_code).length()))) {
                            panelAddBlack.setVisibility(View.GONE);
                            panelRemoveBlack.setVisibility(View.VISIBLE);
                        } else {
                            panelRemoveBlack.setVisibility(View.GONE);
                            panelAddBlack.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });
    }

    /**
     * 加入禁言名单
     */
    private void addBlackList() {
        //添加禁言名单
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if (what == -1) {
                    // Muting is a POST with the group and the stripped user id. Only a successful
                    // result posts the notice and dismisses.
                    Net request = Net.url("https://magapp.example/mag/easemob/ChatGroups/addBlocksUser");
                    request.param("groupid", groupId);
                    request.param("user_id", userName.substring(Ioc.getApplicationContext().getString(R.string.app_code).length()));
                    request.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                showToast("禁言成功");
                                CustomMessageBody message = YWMessageUtil.YWMessageGag("blocks", name + "已被管理员禁言");
                                long group_Id = Long.parseLong(groupId);
                                SendMsgByType.sendCustomGroupMessage(message, group_Id, sendCallback);
                                dismiss();
                            }
                        }
                    });
                }

            }
        });


    }

    /**
     * 取消禁言
     */
    private void removeBlack() {
        //删除禁言名单
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if (what == -1) {
                    // Unmuting is a POST. On success it sends no group notice; it only swaps the
                    // rows back and closes.
                    Net request = Net.url("https://magapp.example/mag/easemob/ChatGroups/deleteBlocksUser");
                    request.param("groupid", groupId);
                    request.param("user_id", userName.substring(Ioc.getApplicationContext().getString(R.string.app_code).length()));
                    request.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                showToast("取消禁言成功");
                                panelRemoveBlack.setVisibility(View.GONE);
                                panelAddBlack.setVisibility(View.VISIBLE);
                                dismiss();
                            }
                        }
                    });
                }

            }
        });

    }

    /**
     * 普通形式的显示toast
     */
    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
