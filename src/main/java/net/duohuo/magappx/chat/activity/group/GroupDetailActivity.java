/*
 * Shows a group's announcement and member count, fetched by the "group_id" extra with a cached
 * POST. Tapping the announcement row opens the announcement screen for the same group. A listener
 * for "announcementSend", registered in onCreate and removed in onDestroy, returns RESULT_OK with
 * the original intent and closes the screen.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("groupDetail")
public class GroupDetailActivity extends MagBaseActivity {

    @BindView(R.id.group_announcement)
    TextView groupAnnouncement;
    @BindView(R.id.group_members)
    TextView groupMembers;
    @BindView(R.id.group_notify_tb)
    ToggleButton groupNotifyTb;
    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;
    @BindView(R.id.group_member_layout)
    RelativeLayout groupMemberLayout;
    /**
     * Read from the intent key "group_id" rather than the field name.
     */
    @Extra(name = "group_id")
    String group_id;
    Boolean isManager;
    int count;

    private EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        initView();
        initData();
        // Defaults to false when the launching intent has no "isManager" extra.
        isManager = getIntent().getBooleanExtra("isManager", false);
        bus = Ioc.get(EventBus.class);
        // Clears any "announcementSend" events the bus holds before this screen starts listening
        // for that event.
        bus.clearEvents("announcementSend");
        // The listener is keyed by the full class name, and onDestroy must use the same key to
        // remove it.
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Returns the launching intent as the result data, with RESULT_OK, to whoever
                // started this screen for a result.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();

                return false;
            }
        });
    }


    private void initData() {
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupInfo");
        // The server is sent the key "groupid", without an underscore, taken from the group_id
        // extra.
        net.param("groupid", group_id);
        // net.cache() is called before posting, so the request is made with caching enabled.
        net.cache();
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()){
                    JSONObject jsonObject = result.getData();
                    // An empty or missing announcement shows the placeholder text instead.
                    if (TextUtils.isEmpty(jsonObject.getString("announcement"))){
                        groupAnnouncement.setText("暂无公告");
                    }else {
                        groupAnnouncement.setText(jsonObject.getString("announcement"));
                    }
                    // members_number is shown exactly as the server returns it.
                    groupMembers.setText(jsonObject.getString("members_number"));
                }
            }
        });
    }

    @OnClick(R.id.group_member_layout)
    void onclick() {

    }

    @OnClick(R.id.group_announcement_layout)
    void click() {
        // Opens the announcement screen through the scheme proxy, passing the same group_id.
        UrlSchemeProxy.groupAnnouncement(this).group_id(group_id).go();
    }

    private void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener with the same key used in onCreate, getClass().getName().
        bus.unregisterListener("announcementSend", getClass().getName());
    }
}
