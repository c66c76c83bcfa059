/*
 * Shows a group that is awaiting review: its avatar, name and description, fetched by id from
 * getGroupAudit. The screen title is set to the group name. An "编辑" (edit) action opens the group
 * edit screen. Cancel asks for confirmation, fires "removeGroup" on the bus, then calls
 * removeChatGroup and closes on success. While the screen is resumed, an "updateGroup" event also
 * closes it.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("groupInfoCheck")
public class GroupInfoCheckActivity extends MagBaseActivity {
    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;

    @Extra
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        // The edit action does nothing when no id was passed.
        getNavigator().setActionText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(id)) {
                    UrlSchemeProxy.groupchatedit(getActivity()).id(id).go();
                }
            }
        });

        // Loaded once in onCreate, so any changes made on the edit screen are not reloaded here.
        Net net = Net.url(API.Chat.getGroupAudit);
        net.param("id", id);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The avatar is sized to 60dp square only after a successful response.
                    groupHeadV.setWidthAndHeight(IUtil.dip2px(GroupInfoCheckActivity.this, 60), IUtil.dip2px(GroupInfoCheckActivity.this, 60));
                    String picUrl = result.getData().getString("pic_url");
                    String pic = result.getData().getString("pic");
                    String name = result.getData().getString("name");
                    String des = result.getData().getString("des");
                    groupHeadV.loadView(picUrl, R.color.image_def);
                    groupNameV.setText(name);
                    groupDesV.setText(des);
                    // The title is set only on success. Until then the screen shows no group name
                    // as its title.
                    setTitle(name);
                }
            }
        });
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        // The dialog text asks the user to confirm cancelling creation of this group chat.
        Ioc.get(IDialog.class).showDialog(this, "提示", "确认取消创建该群聊？", new DialogCallBack() {
            @Override
            public void onClick(int i) {
                // Only the positive button goes ahead. Any other button just closes the dialog.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // "removeGroup" is fired before the removal request is sent, so listeners are
                    // told whether or not the request later succeeds.
                    Ioc.get(EventBus.class).fireEvent("removeGroup");
                    cancelForNet();
                }
            }
        });

    }

    public void cancelForNet() {
        Net net = Net.url(API.Chat.removeChatGroup);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The screen stays open if removal fails.
                if (result.success()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume with the simple class name as key. onStop removes it, so
        // "updateGroup" closes the screen only while it is visible.
        Ioc.get(EventBus.class).registerListener("updateGroup", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("updateGroup", getClass().getSimpleName());
    }
}
