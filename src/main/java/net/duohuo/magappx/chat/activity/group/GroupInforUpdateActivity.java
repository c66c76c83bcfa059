/*
 * Lets a group's picture, name and description be edited and submitted. onCreate fetches the
 * current values for the group id, fills the views and records them in name, des and prePicAid. A
 * picture picked through the action sheet goes to ChatPicUpLoad, whose success callback stores the
 * new attachment id in currentPicAid. submitClick compares the fields with the recorded values and
 * sends them only if something changed. On success it fires the updateGroup event, opens a
 * confirmation screen and closes.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("groupchatedit")
public class GroupInforUpdateActivity extends MagBaseActivity {
	@BindView(R.id.group_head)
	FrescoImageView groupHeadV;
	private ChatPicUpLoad picUpload;
	@BindView(R.id.group_name)
	EditText groupNameV;
	@BindView(R.id.group_des)
	EditText groupDesV;
	@Extra
	String id;
	/**
	 * Picture attachment id as loaded from the server, kept apart from currentPicAid so
	 * submitClick can tell whether the picture changed.
	 */
	private String prePicAid;
	/**
	 * Attachment id sent on submit; it starts equal to prePicAid and is replaced by each
	 * successful upload.
	 */
	private String currentPicAid;
	private String name;
	private String des;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupinfor_update);

		setTitle("修改群资料");

		// Loads the group's current details, with showProgress set to false for this request.
		Net request = Net.url(API.Chat.getGroupAudit);
		request.param("id", id);
		request.showProgress(false);
		request.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					groupHeadV.setWidthAndHeight(IUtil.dip2px(GroupInforUpdateActivity.this, 60),
							IUtil.dip2px(GroupInforUpdateActivity.this, 60));
					String picUrl = result.getData().getString("pic_url");
					// Both ids start out equal, so an untouched picture compares as unchanged in
					// submitClick.
					prePicAid = currentPicAid = result.getData().getString("pic");
					name = result.getData().getString("name");
					des = result.getData().getString("des");

					groupHeadV.loadView(picUrl, R.color.image_def);
					groupNameV.setText(name);
					// Puts the cursor after the loaded name.
					groupNameV.setSelection(name.length());
					groupDesV.setText(des);
				}
			}
		});

		// The uploader's callback only updates currentPicAid; onActivityResult hands picked images
		// to picUpload with groupHeadV as the target view.
		picUpload = new ChatPicUpLoad(this);
		picUpload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
			@Override
			public void onSucess(RichContent.Pic pic) {
				currentPicAid = pic.aid;
			}

			@Override
			public void onFail() {

			}

		});

	}

	@OnClick(R.id.submit)
	public void submitClick() {

		// An empty name stops the submit, but an empty description is allowed.
		if (TextUtils.isEmpty(groupNameV.getText().toString())) {

			showToast("群名称不可为空");

		} else {

			// name, des and prePicAid are set only by a successful load, so they may still be null
			// here; TextUtils.equals accepts null values.
			if (TextUtils.equals(name, groupNameV.getText().toString()) && TextUtils.equals(des, groupDesV.getText().toString())
					&& TextUtils.equals(prePicAid, currentPicAid)) {

				showToast("内容无变化");

			} else {

				// All three fields are sent together, including the picture id, even when only the
				// text changed.
				Net request = Net.url(API.Chat.editOrCreateChatGroup);
				request.param("id", id);
				request.param("pic", currentPicAid);
				request.param("name", groupNameV.getText().toString());
				request.param("des", groupDesV.getText().toString());
				request.get(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						if (result.success()) {
							// Fired before finish so listeners such as the group list can refresh.
							// On a failed result nothing happens and the screen stays open.
							Ioc.get(EventBus.class).fireEvent("updateGroup");
							Intent it = new Intent(GroupInforUpdateActivity.this, SendApplyActivity.class);
							it.putExtra("content", "修改群资料申请已发送");
							it.putExtra("des", "请耐心等待管理员审核通过");
							startActivity(it);
							finish();
						}
					}
				});

			}
		}

	}

	@OnClick(R.id.group_head)
	public void picUploadClick() {
		// Item index 0 takes a photo with the camera and 1 picks one from the gallery; any other
		// index is ignored.
		ActionSheet sheet = new ActionSheet(getActivity());
		sheet.setItems(new String[]{"拍照", "从手机相册选择"});
		sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer item) {
				switch (item) {
				case 0:
					picUpload.getPicFromCamera();
					break;
				case 1:
					picUpload.getPicFromPhoto();
					break;
				default:
					break;
				}

			}
		});
		sheet.show(getActivity());

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are forwarded to the uploader.
		if (resultCode == RESULT_OK) {
			if (picUpload != null) {
				picUpload.onActivityResult(requestCode, requestCode, data, groupHeadV);
			}
		}
	}

}
