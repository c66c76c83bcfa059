/*
 * Shows the details of one group chat, opened by the "groupchatdetail" scheme with the IM group id
 * in the "chatterid" extra. onCreate runs initView first; it parses that id as a long to reach the
 * IM SDK tribe and conversation, and it wires the notify and pin toggles. initData then posts the
 * id to the group-info endpoint and fills in the announcement, the member count and the controls
 * that depend on the user's role. The fields set by that response are read later by the click
 * handlers, which open other screens or send dismiss and quit requests. An "announcementSend"
 * event returns the new announcement to the caller and closes the screen, and onDestroy removes
 * that listener.
 */
package net.duohuo.magappx.openimui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.tribe.IYWTribeService;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.group.GroupManageAcitivity;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

@SchemeName("groupchatdetail")
public class GroupDetailActivity extends MagBaseActivity {

    @BindView(R.id.add_group_number)
    TextView addGroupNumber;
    AppPreference appPreference;
    @BindView(R.id.apply_text)
    TextView applyText;
    private EventBus bus;
    @BindView(R.id.dissolution_group)
    TextView dissolutionGroup;
    @BindView(R.id.group_announcement)
    TextView groupAnnouncement;
    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;
    @BindView(R.id.group_manage)
    LinearLayout groupManageView;
    @BindView(R.id.group_member_layout)
    RelativeLayout groupMemberLayout;
    @BindView(R.id.group_members)
    TextView groupMembers;
    @BindView(R.id.group_notify_tb)
    ToggleButton groupNotifyTb;
    /**
     * IM tribe id from the "chatterid" extra, which must parse as a long. It is kept apart from
     * maggroupId, the server's group id taken from the info response.
     */
    String group_id;
    /**
     * Both role flags stay false until the info request succeeds, so a handler that runs earlier
     * treats the user as a plain member.
     */
    boolean isManager;
    boolean is_master;
    private YWTribe mTribe;
    private IYWTribeService mTribeService;
    /**
     * Null until the info response arrives; groupRisposeClick and groupManageClick do nothing
     * while it is empty.
     */
    String maggroupId;
    String need_audit;
    String qrcodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        this.appPreference = Ioc.get(AppPreference.class);
        // A missing or non-numeric chatterid makes Long.parseLong in initView throw; the error is
        // shown as a toast and finish() is called. finish() does not return from onCreate, so
        // initData and the listener registration below still run.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("参数有误");
            finish();
        }
        initData();
        this.bus = Ioc.get(EventBus.class);
        // Earlier "announcementSend" events are cleared before registering. The listener is keyed
        // by this class name, the same key onDestroy uses to unregister it.
        this.bus.clearEvents("announcementSend");
        this.bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            public boolean doInUI(Event event) {
                Intent intent = GroupDetailActivity.this.getIntent();
                // The first event parameter is taken as the new announcement text and sent back on
                // the launching intent with result code -1 (RESULT_OK) before the screen closes.
                intent.putExtra("announcement", event.getParams()[0].toString());
                GroupDetailActivity.this.setResult(-1, intent);
                GroupDetailActivity.this.finish();
                return false;
            }
        });
    }

    private void initData() {
        // The response fields read are is_master, is_manager, announcement, members_number,
        // group_id, need_audit, qrcode_url and, for a master or manager, apply_count.
        Net request = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupInfo");
        request.param("groupid", this.group_id);
        request.cache();
        request.showProgress(false);
        request.post(new Task<Result>() {
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject jsonObject = result.getData();
                    // Both flags must be present in the response, because booleanValue() is called
                    // directly on the Boolean that getBoolean returns.
                    GroupDetailActivity.this.is_master = jsonObject.getBoolean("is_master").booleanValue();
                    GroupDetailActivity.this.isManager = jsonObject.getBoolean("is_manager").booleanValue();
                    // A missing or empty announcement shows the placeholder text "暂无公告" ("no
                    // announcement yet") instead.
                    if (TextUtils.isEmpty(jsonObject.getString("announcement"))) {
                        GroupDetailActivity.this.groupAnnouncement.setText("暂无公告");
                    } else {
                        GroupDetailActivity.this.groupAnnouncement.setText(jsonObject.getString("announcement"));
                    }
                    GroupDetailActivity.this.groupMembers.setText(jsonObject.getString("members_number"));
                    GroupDetailActivity.this.maggroupId = jsonObject.getString("group_id");
                    GroupDetailActivity.this.need_audit = jsonObject.getString("need_audit");
                    GroupDetailActivity.this.qrcodeUrl = jsonObject.getString("qrcode_url");
                    GroupDetailActivity.this.dissolutionGroup.setText(GroupDetailActivity.this.is_master ? "解散该群" : "退出群聊");
                    // 0 is View.VISIBLE and 8 is View.GONE, so only the master sees the
                    // group-management row.
                    GroupDetailActivity.this.groupManageView.setVisibility(GroupDetailActivity.this.is_master ? 0 : 8);
                    // A master or manager gets the join-request entry with a count badge: an
                    // apply_count of 3 shows "3", and 0 hides the badge. The early return keeps
                    // group_dispose visible, while plain members fall through and that row is
                    // hidden.
                    if (GroupDetailActivity.this.is_master || GroupDetailActivity.this.isManager) {
                        GroupDetailActivity.this.applyText.setText("入群申请");
                        if (jsonObject.getInteger("apply_count").intValue() <= 0) {
                            GroupDetailActivity.this.addGroupNumber.setVisibility(8);
                        } else {
                            GroupDetailActivity.this.addGroupNumber.setVisibility(0);
                        }
                        GroupDetailActivity.this.addGroupNumber.setText(jsonObject.getInteger("apply_count") + "");
                        return;
                    }
                    GroupDetailActivity.this.findViewById(R.id.group_dispose).setVisibility(8);
                }
            }
        });
    }

    @OnClick({2131558743})
    void onclick() {
        // Opens the member list with the tribe id, both role flags and the server id as they stand
        // now, which are the defaults if the info request has not returned.
        Intent it = new Intent();
        it.setClass(this, GroupListInfoActivity.class);
        it.putExtra("groupId", this.group_id);
        it.putExtra("isManager", this.isManager);
        it.putExtra("is_master", this.is_master);
        it.putExtra("id", this.maggroupId);
        startActivity(it);
    }

    @OnClick({2131558740})
    void click() {
        // The announcement screen is keyed by the IM tribe id, not by the server group id.
        UrlSchemeProxy.groupAnnouncement(this).group_id(this.group_id).go();
    }

    @OnClick({2131558747})
    public void groupQRcodeClick() {
        UrlSchemeProxy.groupQRcode(getActivity()).groupid(this.group_id).qrcode_url(this.qrcodeUrl).go();
    }

    @OnClick({2131558749})
    public void groupRisposeClick() {
        // The badge is hidden on every tap, even when the conditions below stop the request list
        // from opening.
        this.addGroupNumber.setVisibility(8);
        if (!TextUtils.isEmpty(this.maggroupId) && (this.is_master || this.isManager)) {
            Intent it = new Intent(this, JoinGroupApplysActivity.class);
            it.putExtra("groupId", this.maggroupId);
            startActivity(it);
        }
    }

    @OnClick({2131558748})
    public void groupReportClick() {
        // Builds the report payload: the server group id goes in as toUserId with type 10 and a
        // fixed type_value JSON, and the edit screen posts to the report URL with contentKey
        // "des".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type_value", "{\"id\":10}");
        jsonObject.put("toUserId", this.maggroupId);
        jsonObject.put("type", Integer.valueOf(10));
        UrlSchemeProxy.simple_edit(this).contentKey("des").title("群聊举报").url("https://app.example/mag/user/v1/User/userReport").commonJsonStr(jsonObject.toString()).go();
    }

    @OnClick({2131558742})
    public void groupManageClick() {
        // Opens group management only after the server id is known, and passes need_audit plus the
        // tribe id as longGroupId.
        if (!TextUtils.isEmpty(this.maggroupId)) {
            Intent it = new Intent(this, GroupManageAcitivity.class);
            it.putExtra("groupId", this.maggroupId);
            it.putExtra("need_audit", this.need_audit);
            it.putExtra("longGroupId", this.group_id);
            startActivity(it);
        }
    }

    @OnClick({2131558752})
    public void dissolutionGroupClick() {
        // The master dismisses the group and anyone else quits it. Each path asks for
        // confirmation, and only the callback value -1 sends the GET with the server id.
        if (this.is_master) {
            Ioc.get(IDialog.class).showDialog(this, "提示", "确定解散该群？", new DialogCallBack() {
                public void onClick(int what) {
                    if (what == -1) {
                        Net request = Net.url(API.Chat.dismissGroups);
                        request.param("id", GroupDetailActivity.this.maggroupId);
                        request.get(new Task<Result>() {
                            public void onResult(Result result) {
                                if (result.success()) {
                                    GroupDetailActivity.this.showToast("解散成功");
                                    // Dismissing and quitting both fire "dissolveGroup" on success
                                    // before closing; a failure only shows a toast and leaves the
                                    // screen open.
                                    Ioc.get(EventBus.class).fireEvent("dissolveGroup");
                                    GroupDetailActivity.this.finish();
                                    return;
                                }
                                GroupDetailActivity.this.showToast("解散失败");
                            }
                        });
                    }
                }
            });
        } else {
            Ioc.get(IDialog.class).showDialog(this, "提示", "确定退出该群？", new DialogCallBack() {
                public void onClick(int what) {
                    if (what == -1) {
                        Net request = Net.url(API.Chat.quitGroups);
                        request.param("id", GroupDetailActivity.this.maggroupId);
                        request.get(new Task<Result>() {
                            public void onResult(Result result) {
                                if (result.success()) {
                                    GroupDetailActivity.this.showToast("退出成功");
                                    Ioc.get(EventBus.class).fireEvent("dissolveGroup");
                                    GroupDetailActivity.this.finish();
                                    return;
                                }
                                GroupDetailActivity.this.showToast("退出失败");
                            }
                        });
                    }
                }
            });
        }
    }

    private void initView() {
        // group_id must be read before the tribe and conversation lookups below, which both parse
        // it.
        this.group_id = getIntent().getStringExtra("chatterid");
        getNavigator().setTitle("群聊详情");
        this.mTribeService = AlichatHelper.getInstance().getImCore().getTribeService();
        this.mTribe = this.mTribeService.getTribe(Long.parseLong(this.group_id));
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the preference back.
        this.groupNotifyTb.setChecked(Ioc.get(SharedPreferencesUtil.class).groupNotify(this.group_id));
        this.groupNotifyTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Ioc.get(SharedPreferencesUtil.class).setGroupNotify(GroupDetailActivity.this.group_id, isChecked);
            }
        });
        final YWConversation conversation = AlichatHelper.getInstance().getImCore().getConversationService().getTribeConversation(Long.parseLong(this.group_id));
        // Here the listener is attached before setChecked, so when isTop() differs from the
        // toggle's current state, the listener runs and calls setTopConversation or
        // removeTopConversation to match the state the conversation already has.
        this.topChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AlichatHelper.getInstance().getImCore().getConversationService().setTopConversation(conversation);
                } else {
                    AlichatHelper.getInstance().getImCore().getConversationService().removeTopConversation(conversation);
                }
            }
        });
        this.topChat.setChecked(conversation.isTop());
    }

    @BindView(R.id.group_top_chat)
    ToggleButton topChat;
    boolean isTopChat = false;

    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same event name and class-name key used when registering in
        // onCreate.
        this.bus.unregisterListener("announcementSend", getClass().getName());
    }
}
