/*
 * Collects a head picture, name and introduction and posts them to createGroup as an application.
 * The picture goes through ChatPicUpLoad: the action sheet starts camera or album capture, the
 * result comes back through onActivityResult, and the upload callback stores the picture's aid for
 * sendClick to send. Counters under the two boxes show the typed length against fixed maxima. On
 * success the screen fires "updateGroup" on the EventBus, opens SendApplyActivity with a
 * pending-review message, and closes.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Applies for a new group chat with a head picture, a name and an introduction; "createMax" and
 * "groupsCount", when given, tell how many groups the user may create and has created.
 */
@SchemeName("groupChatCreate")
public class CreateGroupActivity extends MagBaseActivity {

    /**
     * The maximum shown in the name counter; INTRODUCE_MAX plays the same role for the
     * introduction counter.
     */
    private static final int NAME_MAX = 15;

    private static final int INTRODUCE_MAX = 100;

    @BindView(R.id.pic_upload_pick_pic)
    ImageView pickV;
    @BindView(R.id.et_group_name)
    EditText etGroupNameV;
    @BindView(R.id.et_introduce)
    EditText etIntroduceV;
    @BindView(R.id.tv_group_name_number)
    TextView tvGroupNameNumberV;
    @BindView(R.id.tv_introduce_number)
    TextView tvGroupIntroduceNumberV;
    @BindView(R.id.tips)
    TextView tipsV;

    ChatPicUpLoad picUpload;

    /**
     * The uploaded head picture's id; null until one is uploaded.
     */
    String picAid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        setTitle("创建群聊");
        String createMax = getIntent().getStringExtra("createMax");
        String groupsCount = getIntent().getStringExtra("groupsCount");
        // The limit tip is set only when both extras are non-empty; otherwise tipsV keeps the text
        // the layout gives it.
        if (!TextUtils.isEmpty(createMax) && !TextUtils.isEmpty(groupsCount)) {
            tipsV.setText("每人最多可创建" + createMax + "个群聊，你已创建" + groupsCount + "个");
        }
        // Called directly so the counters read "0/15" and "0/100" before anything is typed.
        etGroupNameTextChange("");
        etGroupIntroduceTextChange("");
        // picUpload is created in onCreate, before any click can reach picUploadClick or
        // onActivityResult, both of which use it.
        picUpload = new ChatPicUpLoad(this);
        picUpload.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            @Override
            public void onSucess(RichContent.Pic pic) {
                // A later successful upload replaces the earlier aid; a failed one keeps the
                // previous aid and only shows a toast.
                picAid = pic.aid;
            }

            @Override
            public void onFail() {
                showToast("图片上传失败");
            }
        });
    }

    @OnClick(R.id.pic_upload_pick_pic)
    void picUploadClick() {
        ActionSheet sheet = new ActionSheet(getActivity());
        sheet.setItems(new String[]{"拍照", "从手机相册选择"});
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // Index 0 is the first item, the camera; any other index opens the album.
                if (item == 0) {
                    picUpload.getPicFromCamera();
                } else {
                    picUpload.getPicFromPhoto();
                }
            }
        });
        sheet.show(getActivity());
    }

    @OnTextChanged(R.id.et_group_name)
    void etGroupNameTextChange(CharSequence s) {
        // The counter shows the current length whatever it is; seven characters give "7/15".
        tvGroupNameNumberV.setText(s.length() + "/" + NAME_MAX);
    }

    @OnTextChanged(R.id.et_introduce)
    void etGroupIntroduceTextChange(CharSequence s) {
        tvGroupIntroduceNumberV.setText(s.length() + "/" + INTRODUCE_MAX);
    }

    @OnClick(R.id.join)
    void sendClick() {
        // The picture is checked before the name, so with both missing the user sees only the
        // picture prompt.
        if (TextUtils.isEmpty(picAid)) {
            showToast("请上传群头像");
            return;
        }
        if (TextUtils.isEmpty(etGroupNameV.getText().toString())) {
            showToast("群名称不可为空");
            return;
        }
        Net net = Net.url(API.Chat.createGroup);
        net.param("pic", picAid);
        net.param("name", etGroupNameV.getText().toString());
        // The introduction is optional and is sent even when empty.
        net.param("des", etIntroduceV.getText().toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The event fires before the confirmation screen opens and this one finishes.
                    Ioc.get(EventBus.class).fireEvent("updateGroup");
                    Intent it = new Intent(getActivity(), SendApplyActivity.class);
                    it.putExtra("content", "创建群聊申请已发送");
                    it.putExtra("des", "请耐心等待管理员审核通过");
                    startActivity(it);
                    finish();
                } else {
                    // On failure the screen stays open with its entries, so the user can send
                    // again.
                    showToast(result.msg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored. pickV is cast to FrescoImageView, so the view
        // behind that id must be one at runtime, or the cast throws ClassCastException.
        if (resultCode == RESULT_OK) {
            picUpload.onActivityResult(requestCode, resultCode, data, (FrescoImageView) pickV);
        }
    }
}
