/*
 * Shows a chat group's announcement. It posts the group_id extra to the announcement endpoint and
 * fills in the author name, avatar, time and text from the response. When there is no text it
 * shows an empty-state panel instead. Managers also get a navigator action that opens the edit
 * screen with the current text. An announcementSend listener, registered in onCreate and removed
 * in onDestroy, finishes this screen when the edit screen reports a successful publish.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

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

@SchemeName("groupAnnouncement")
public class GroupAnnouncementActivity extends MagBaseActivity {

	@BindView(R.id.group_announcement_name)
	TextView groupAnnouncementName;
	@BindView(R.id.group_announcement_avatar)
	SimpleDraweeView groupAnnouncementAvatar;
	@BindView(R.id.group_announcement_time)
	TextView groupAnnouncementTime;
	@BindView(R.id.group_announcement_content)
	TextView groupAnnouncementContent;
	@BindView(R.id.list_empty_text)
	TextView listEmptyText;
	@BindView(R.id.list_empty_image)
	ImageView imageView;
	@BindView(R.id.listview_empty)
	RelativeLayout listviewEmpty;
	private EventBus bus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_announcement);

		initView();
		initData();
		bus =Ioc.get(EventBus.class);
		// clearEvents runs before registerListener, so whatever the bus holds under this event
		// name is cleared before this screen starts listening.
		bus.clearEvents("announcementSend");
		bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				finish();
				return false;
			}
		});
	}

	@Extra(name = "group_id")
	String group_id;

	private void initData() {
		Net request = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupAnnouncement");
		request.param("groupid", group_id);
		request.cache();
		request.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					JSONObject object = result.getData();
					final String name = object.getString("public_user_name");
					// getInteger and getBoolean return boxed values, so unboxing into int or
					// boolean throws if public_user_id, is_manager or is_all_silence is missing
					// from a successful response.
					final int user_id = object.getInteger("public_user_id");
					final String head = object.getString("public_user_head");
					final boolean isManager = object.getBoolean("is_manager");
					final int is_all_silence = object.getInteger("is_all_silence");
					final String announcement = object.getString("announcement");
					final String timeStr = object.getString("public_time_str");

					groupAnnouncementName.setText(name);
					groupAnnouncementAvatar.setImageURI(head);
					groupAnnouncementTime.setText(timeStr);
					groupAnnouncementContent.setText(announcement);

					// The check reads the TextView after setText. A null announcement leaves the
					// view empty, so both null and empty text show the empty panel.
					if(TextUtils.isEmpty(groupAnnouncementContent.getText())){
						listviewEmpty.setVisibility(View.VISIBLE);
						listEmptyText.setText("暂无群公告");
						imageView.setImageResource(R.drawable.defaultpage_groupchat_announcement);
					} else{
						listviewEmpty.setVisibility(View.GONE);
					}

					// Non-managers get no action. When result.success() is false, the views keep
					// their layout defaults.
					if (isManager) {
						getNavigator().setActionText("管理", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Passes the announcement string as loaded; the edit screen runs
								// it through TextFaceUtil.parseFaceLink before showing it.
								UrlSchemeProxy.announcementEdit(GroupAnnouncementActivity.this).group_id(group_id).group_announcement(announcement).go();
							}
						});
					}
				}
			}
		});
	}

	private void initView() {
		getNavigator().setTitle("群公告");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bus.unregisterListener("announcementSend", getClass().getName());
	}
}
