/*
 * Lets a manager edit and publish a group's announcement. The current text arrives as an extra and
 * is shown after TextFaceUtil.parseFaceLink. The navigator action opens a confirmation dialog, and
 * only the confirm button posts the group id and the edited text. On success it fires
 * announcementSend with the new text. This screen and the announcement viewer both listen for that
 * event, so both close.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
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
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

@SchemeName("announcementEdit")
public class GroupAnnouncementEditActivity extends MagBaseActivity {
	@BindView(R.id.group_edit_announcement)
	EditText groupEditAnnouncement;
	@Extra(name = "group_id")
    String groupId;
	@Extra(name = "group_announcement")
    String announcementContent;
	private EventBus bus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_announcement_edit);
		initView();
		bus = Ioc.get(EventBus.class);
        // Clears anything the bus holds under announcementSend before registering, as the viewer
        // screen does.
        bus.clearEvents("announcementSend");
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return true;
            }
        });
	}

	private void initView() {
		getNavigator().setTitle("群公告");
		groupEditAnnouncement.setText(TextFaceUtil.parseFaceLink(announcementContent));
		getNavigator().setActionText("完成", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(GroupAnnouncementEditActivity.this, "提示", "确认以后将展示给所有群成员，确定更新？", "取消", "确定", new DialogCallBack() {
					@Override
					public void onClick(int what) {
						// Only -1 is handled; any other button value, such as cancel, falls
						// through the switch and nothing is sent.
						switch (what) {
							// -1: confirm button
							case -1:
								Net request = Net.url("https://app.example/mag/easemob/ChatGroups/publicAnnouncement");
								request.param("groupid", groupId);
								// The text is read when confirm is pressed, so it includes any
								// edits made before the dialog appeared.
								request.param("content",groupEditAnnouncement.getText().toString());
								request.post(new Task<Result>() {
									@Override
									public void onResult(Result result) {
										if(result.success()){
											Toast.makeText(getApplicationContext(),"发布成功",Toast.LENGTH_SHORT).show();
											// Firing this event finishes this activity through its
											// own listener, and also finishes the announcement
											// viewer if that screen's listener is still
											// registered.
											Ioc.get(EventBus.class).fireEvent("announcementSend", groupEditAnnouncement.getText().toString());
										}else {
											// On failure no event is fired, so the screen stays
											// open with the edited text intact for another
											// attempt.
											Toast.makeText(getApplicationContext(),"发布失败，请重试",Toast.LENGTH_SHORT).show();
										}
									}
								});
								break;
						}
					}
				});
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bus.unregisterListener("announcementSend", getClass().getName());
	}
}
