/*
 * Runs a comment composer with text, an emoji panel, a picture or video attachment and @-mentions,
 * and keeps a draft in CacheUtils between openings. onCreate restores the saved text and mention
 * list. Picks made on other screens come back through onActivityResult, which either appends to
 * atUsers and array or fills the picture or video views. On send or close, checkUser turns the
 * mentions still found in the text into a comma list of ids, and the text and mention list are
 * saved as the draft. Send also hands the result to the static commentCallBack.
 */
package net.duohuo.magappx.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentPopWindow extends Activity {

    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayout;

    @BindView(R.id.contentV)
    EditText contentV;

    @BindView(R.id.faceV)
    @ClickAlpha
    ImageView faceV;

    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;

    @BindView(R.id.faceLayout)
    FaceLayout faceLayout;

    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.img)
    ImageView picV;

    @BindView(R.id.video_layout)
    View videoLayoutV;

    /**
     * Only its emptiness is checked: a non-empty value makes the picture button visible.
     */
    @Extra
    String picupload;

    Context mContext;

    private String videoPath;
    /**
     * It is 0 until a media pick arrives, then 1 for pictures or 2 for video, and it is passed to
     * the callback unchanged.
     */
    private int mediatype;

    /**
     * Static, so every instance shares it; the caller must set it before send, and nothing here
     * clears it.
     */
    public static CommentCallBack commentCallBack;

    /**
     * JSON copy of every user restored from the cache or added here, saved as the @-user cache on
     * close.
     */
    JSONArray array = new JSONArray();
    /**
     * Holds every mention restored from the draft or added on this screen, in order, and may hold
     * duplicates, which checkUser filters out.
     */
    List<AtUser> atUsers = new ArrayList<>();
    String atUserIdsStr = "";
    /**
     * set and newList keep their contents across checkUser calls, so each user enters newList once
     * however often checkUser runs, and users stay there even after their name leaves the text.
     */
    HashSet<AtUser> set = new HashSet<>();
    List<AtUser> newList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_pop_win_new);
        ButterKnife.bind(this);
        ProxyTool.inject(this);

        faceLayout.bindContentView(contentV);
        IUtil.showSoftInput(contentV);

        String content = CacheUtils.getString(this, CacheUtils.commentKey);
        String userStr = CacheUtils.getString(this, CacheUtils.commentAtUsers);
        // atUsers and array are replaced only together, from the same cached string, so they stay
        // parallel; an empty cached list leaves both as new empty lists.
        if (!TextUtils.isEmpty(userStr)) {
            List<AtUser> users = JSON.parseArray(userStr, AtUser.class);
            if (users != null && users.size() > 0) {
                atUsers = users;
                array = JSONArray.parseArray(userStr);
            }
        }
        // The restored draft goes through parseTopicLink with the cursor placed at its end; the
        // hint extra is used only when there is no draft.
        if (!TextUtils.isEmpty(content)) {
            contentV.setText(TextFaceUtil.parseTopicLink(content));
            contentV.setSelection(contentV.getText().length());
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("hint")))
                contentV.setHint(getIntent().getStringExtra("hint"));
        }

        // Returning false lets the EditText still handle the touch for cursor placement and the
        // keyboard, while both panels close and their icons reset.
        contentV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                faceLayout.setVisibility(View.GONE);
                picUploadLayout.setVisibility(View.GONE);
                faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
                picV.setImageResource(R.drawable.toolbar_icon_pics_n);
                return false;
            }
        });
        // The filter is built with the current user id as a string, and setFilters replaces any
        // filters the layout gave the view.
        contentV.setFilters(new InputFilter[]{new EditInputFilter(this, Ioc.get(UserPreference.class).getUserId() + "")});
        if (!TextUtils.isEmpty(picupload)) {
            picV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.faceV)
    public void onFace() {
        // The emoji panel toggles, but the picture panel always closes; the keyboard is shown only
        // when the emoji panel ends up hidden.
        faceLayout.setVisibility(faceLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        IUtil.hideSoftInput(contentV);
        picUploadLayout.setVisibility(View.GONE);
        picV.setImageResource(R.drawable.toolbar_icon_pics_n);
        faceV.setImageResource(R.drawable.toolbar_icon_emotion_f_big);
        if (faceLayout.getVisibility() == View.VISIBLE) {
            IUtil.hideSoftInput(contentV);
        } else {
            IUtil.showSoftInput(contentV);
        }

    }

    @OnClick(R.id.img)
    public void onImg() {
        // Unlike onFace this opens the picture panel without toggling, and it hides the emoji
        // panel through its own hide method.
        faceLayout.hide();
        picUploadLayout.setVisibility(View.VISIBLE);
        faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
        picV.setImageResource(R.drawable.toolbar_icon_pics_f);
        IUtil.hideSoftInput(contentV);
    }

    @OnClick(R.id.at)
    public void onAt() {
        // A user who is not logged in goes to login instead; a chosen name comes back under
        // code_select_name_click and is handled in onActivityResult.
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.atFans(this)
                    .user_id("" + Ioc.get(UserPreference.class).getUserId())
                    .goForResult(IntentUtils.code_select_name_click);
        } else {
            UrlSchemeProxy.login(this).go();
        }
    }

    @OnClick(R.id.send)
    public void onSend() {
        // Sending is blocked only when all three are empty: no text, no picked picture and no
        // visible video area. Any one of them is enough to continue.
        if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayout.getPics().size() < 1 && videoLayoutV.getVisibility() != View.VISIBLE) {
            Ioc.get(IDialog.class).showToastShort(this, "请输入回复内容");
        } else {
            // checkUser runs before the upload checks; it rebuilds atUserIdsStr, so a later send
            // after a blocked one does not repeat the ids.
            checkUser();
            if (!picUploadLayout.isUploadOk()) {
                Ioc.get(IDialog.class).showToastShort(this, "图片正在上传，请稍后发布");
                return;
            }
            if (!videoThumbnailV.checkUploadVideoOk()) {
                Toast.makeText(CommentPopWindow.this, "视频正在上传中…请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            CacheUtils.putString(this, CacheUtils.commentKey, contentV.getText().toString());
            CacheUtils.putString(this, CacheUtils.commentAtUsers, array.toJSONString());
            KeyboardUtil.hideKeyboard(contentV);
            // finish only schedules the close, so the callback below still reads the views'
            // current values.
            finish();
            if (commentCallBack != null) {
                commentCallBack.onCommentSuccess(contentV.getText().toString(), picUploadLayout.getPicAids(), atUserIdsStr, mediatype, videoThumbnailV.getPic());
            }
        }
    }

    @OnClick({R.id.blank, R.id.cancel})
    public void onClick() {
        // Closing without sending still saves the text and mention list as the draft for the next
        // opening; the rebuilt atUserIdsStr is not used here.
        checkUser();
        CacheUtils.putString(this, CacheUtils.commentKey, contentV.getText().toString());
        CacheUtils.putString(this, CacheUtils.commentAtUsers, array.toJSONString());
        KeyboardUtil.hideKeyboard(contentV);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, including those meant for the picture layout.
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentUtils.code_select_name) {
                String name = data.getStringExtra("atName");
                String userId = data.getStringExtra("atUerId");
                addUser(name, userId);
                int index = contentV.getSelectionStart();
                Editable editable = contentV.getText();
                editable.insert(index, name + " ");
                contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
                // The cursor goes just past the inserted name and space: index 4 with name "Bob"
                // gives 4+1+3 = 8. This branch inserts no "@", unlike the next one.
                contentV.setSelection(index + 1 + name.length());
                IUtil.delayShowSoftInput(contentV);
            } else if (requestCode == IntentUtils.code_select_name_click) {
                String name = data.getStringExtra("atName");
                String userId = data.getStringExtra("atUerId");
                addUser(name, userId);
                int index = contentV.getSelectionStart();
                Editable editable = contentV.getText();
                editable.insert(index, "@" + name + " ");
                contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
                // Here "@Bob " is five characters, so index 4 gives 4+1+3+1 = 9. setText above
                // rebuilt the text, so the cursor is set again from the saved index.
                contentV.setSelection(index + 1 + name.length() + 1);
                IUtil.delayShowSoftInput(contentV);
            } else if (requestCode == 0x1003) {
                // photo and video are checked in turn, so if both come back the video wins:
                // mediatype ends at 2, and uploadVideo hides the picture layout.
                String photo = data.getStringExtra("photo");
                if (!TextUtils.isEmpty(photo)) {
                    mediatype = 1;
                    videoLayoutV.setVisibility(View.GONE);
                    picUploadLayout.setVisibility(View.VISIBLE);
                    picUploadLayout.setPicFilePath(photo);
                    picUploadLayout.addPicFile();
                }
                videoPath = data.getStringExtra("video");
                if (!TextUtils.isEmpty(videoPath)) {
                    mediatype = 2;
                    uploadVideo();
                }
            } else if (requestCode == 0x1001 || requestCode == 0x1002) { //加载视频或图片
                // With mediatype 2 the result extra is a JSON array, and only its first element is
                // used as the video path. The local array shadows the mention field and leaves it
                // unchanged. Any other result goes to picUploadLayout as pictures.
                if (data != null && data.getIntExtra("mediatype", 0) == 2) {
                    JSONArray array = JSONArray.parseArray(data.getStringExtra("result"));
                    videoPath = array.getString(0);
                    mediatype = 2;
                    uploadVideo();
                } else {
                    mediatype = 1;
                    picUploadLayout.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                // Any other request code is forwarded to the picture layout.
                picUploadLayout.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Swaps the picture area for the video area and passes the file to VideoUploadView; onSend
     * checks later, through checkUploadVideoOk, whether the upload has finished.
     */
    private void uploadVideo() {
        picUploadLayout.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }

    /**
     * Appends to both atUsers and array with no duplicate check, which keeps them parallel; a user
     * picked twice appears twice in the saved draft.
     */
    public void addUser(String name, String userId) {
        AtUser user = new AtUser();
        user.setName(name);
        user.setUserId(userId);
        atUsers.add(user);
        JSONObject object = new JSONObject();
        object.put("name", name);
        object.put("userId", userId);
        array.add(object);
    }

    /**
     * Sets atUserIdsStr to every deduplicated user whose name occurs anywhere in the text, each
     * followed by a comma. The match is a plain substring test, so "Al" also matches "Alice".
     */
    public String checkUser() {
        atUserIdsStr = "";
        Iterator<AtUser> iterator = atUsers.iterator();
        while (iterator.hasNext()) {
            AtUser cd = iterator.next();
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        String content = contentV.getText().toString();
        if (newList != null && newList.size() > 0) {
            Iterator<AtUser> itt = newList.iterator();
            while (itt.hasNext()) {
                AtUser u = itt.next();
                // Example: newList holds Al (id 7) and Bo (id 9), and the text "hi @Al" gives
                // "7,". A name deleted from the text is skipped here but stays in the lists.
                if (!TextUtils.isEmpty(u.getName()) && content.indexOf(u.getName()) != -1) {
                    atUserIdsStr += (u.getUserId() + ",");
                }
            }
        }
        return atUserIdsStr;
    }

    /**
     * Receives the text, the picture layout's getPicAids value, the comma-terminated id list,
     * mediatype and the video view's picture.
     */
    public interface CommentCallBack {
        void onCommentSuccess(String content, String picAids, String atUserIdsStr, int mediatype, RichContent.Pic videoPic);
    }
}
