/*
 * Group management screen with three actions. It opens the group edit screen by its scheme with
 * groupId, opens SetManagerActivity with both group ids, and switches whether join requests need
 * approval. The toggle starts checked only when need_audit is "1".
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class GroupManageAcitivity extends MagBaseActivity {
	@BindView(R.id.apply_toggle)
	ToggleButton applyToggleV;
	@Extra
	String groupId;
	@Extra
	String longGroupId;
	@Extra
	String need_audit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_manage);
		setTitle("群管理");

		applyToggleV.setChecked("1".equals(need_audit) ? true : false);
	}

	@OnClick(R.id.update)
	public void updateGroupInforClick(View view) {
		UrlSchemeProxy.groupchatedit(getActivity()).id(groupId).go();
	}

	@OnClick(R.id.manage)
	public void setManagerClick(View view) {
		Intent it = new Intent(getActivity(), SetManagerActivity.class);
		it.putExtra("groupId", groupId);
		it.putExtra("longGroupId", longGroupId);
		startActivity(it);
	}

	@OnClick(R.id.apply_toggle)
	public void applyToggleClick(View view) {
		// A ToggleButton flips its state before its click listener runs, so the new state is
		// posted: checked sends status 1 and unchecked sends -1.
		Net request = Net.url("https://app.example/mag/easemob/ChatGroups/updateGroupsAuditStatus");
		request.param("id", groupId);
		request.param("status", applyToggleV.isChecked() ? 1 : -1);
		request.showProgress(true);
		request.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {

			}
		});
	}

}
