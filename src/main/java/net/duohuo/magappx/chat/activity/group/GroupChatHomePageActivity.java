/*
 * Shows a chat group's avatar, name and description, loaded by its id. If the server says the user
 * has already joined, the screen forwards straight to the ChatView for that group and closes.
 * Otherwise the apply button first calls checkUserApply. On success it opens the group-add-apply
 * screen with the member limits saved from the info call. While the screen is resumed, an
 * "apply_add_group" event on the bus closes it.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * Registers this screen under the "groupchatindex" scheme name, which UrlSchemeProxy-style routing
 * can resolve.
 */
@SchemeName("groupchatindex")
public class GroupChatHomePageActivity extends MagBaseActivity {
    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;

    /**
     * Filled by GroupChatHomePageActivity$$Proxy through Ioc before onCreate uses the activity.
     */
    @Inject
    EventBus bus;

    @Extra
    String picUrl;
    @Extra
    String des;
    @Extra
    String name;
    @Extra
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat_home_page);
        setTitle("群聊主页");
        // Fixes the avatar at 69dp square, converted to pixels for this device's screen density.
        groupHeadV.setWidthAndHeight(IUtil.dip2px(this, 69), IUtil.dip2px(this, 69));
        Net net = Net.url(API.Chat.getChatGroupInfo);
        // If id is null or empty, the request is still sent. In that case the callback simply does
        // nothing unless the server reports success.
        net.param("id", id);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    groupHeadV.loadView(result.getData().getString("pic_url"), R.color.image_def);
                    String name = result.getData().getString("groupname");
                    groupNameV.setText(name);
                    groupDesV.setText(result.getData().getString("desc"));
                    // Both limits are read from the top-level JSON rather than the data object.
                    // They stay null until this call succeeds, and checkApplyed forwards them as
                    // they are.
                    userCanJoinMax = result.json().getString("user_can_join_max");
                    joinGroupCount = result.json().getString("join_group_count");
                    // is_join is compared as the string "true", so a missing value or any other
                    // value keeps the user on this page.
                    if ("true".equals(result.json().getString("is_join"))) {
                        Intent intent = new Intent(GroupChatHomePageActivity.this, ChatView.class);
                        intent.putExtra("id", result.getData().getString("groupid"));
                        intent.putExtra("group", true);
                        // Passes the groupname from the response, which shadows the name extra
                        // inside this callback.
                        intent.putExtra("name", name);
                        startActivity(intent);
                        // Closes this page without its transition animation, so Back from the chat
                        // does not return here.
                        finishWithoutAnim();
                    }
                }
            }
        });
    }

    private String userCanJoinMax;
    private String joinGroupCount;


    @OnClick(R.id.apply_add_group)
    public void onClick() {
        // Blocks the apply flow when no group id was passed in.
        if (!TextUtils.isEmpty(id)) {
            checkApplyed();
        }
    }

    //检测是不是有做过
    public void checkApplyed(){
        // The apply screen is opened only when this check reports success. A failed check leaves
        // the user on this page.
        Net net = Net.url(API.Chat.checkUserApply);
        net.showProgress(false);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    UrlSchemeProxy.groupAddApply(getActivity())
                            .id(id)
                            .joinGroupCount(joinGroupCount)
                            .userCanJoinMax(userCanJoinMax).go();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the simple class name and is added on each resume. onStop
        // removes it, so it is active only while the screen is visible.
        bus.registerListener("apply_add_group", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Any "apply_add_group" event fired elsewhere closes this screen. The default
                // return value from OnEventListener is kept.
                finish();
                return super.doInUI(event);
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("apply_add_group",getClass().getSimpleName());
    }

}
