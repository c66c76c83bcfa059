/*
 * The composer is a full Activity. ButterKnife binds its views, and the @OnClick handlers switch
 * between the keyboard, the face panel and the picture panel, so only one shows at a time. Results
 * from other screens come back through onActivityResult: @-user picks go into the text and the id
 * list, a picked video switches the media type, and every other result goes to PicUploadLayout.
 * onPost checks the content and uploads, closes the window, then passes everything to the static
 * callBack.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Quick comment composer, started as an activity (route "quickcomment", extra hint): text with
 * faces, pictures or one video, and @-users. Posting hands the comment to the static callBack,
 * which the opener sets, once every upload is done.
 */
public class CommentPostWindow extends Activity {

    /**
     * Bound to contentV in onCreate, so faces picked here go into the text field.
     */
    @BindView(R.id.facelayout)
    FaceLayout faceLayout;

    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayout;

    @BindView(R.id.content)
    EditText contentV;

    @BindView(R.id.face)
    ImageView faceV;

    @BindView(R.id.img)
    ImageView picV;

    @BindView(R.id.cancel)
    TextView cancelV;

    @BindView(R.id.post)
    TextView postV;

    @BindView(R.id.video_layout)
    View videoLayoutV;

    /**
     * Shows the picked video and reports whether its upload has finished; its picture is passed on
     * as the callback's last argument.
     */
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;

    /**
     * Set by the opener before starting the window.
     */
    public static CommentCallBack callBack;

    /**
     * 1 pictures, 2 a video.
     */
    int mediatype = 1;

    /**
     * The ids of the @-users, each followed by a comma.
     */
    String atUserIdsStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_post_window);
        // Binding must come first; the lines below use the bound views.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        faceLayout.bindContentView(contentV);
        // The extra is read twice; an absent or empty hint keeps the layout's own hint.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hint"))) {
            contentV.setHint(getIntent().getStringExtra("hint"));
        }
        IUtil.showSoftInput(contentV);
    }

    @OnClick(R.id.face)
    public void onFace(View view) {
        // Toggle: closing the face panel brings the keyboard back, and opening it hides the
        // keyboard and the picture panel, so one panel shows at a time.
        if (faceLayout.isShow()) {
            faceLayout.hide();
            IUtil.showSoftInput(contentV);
        } else {
            IUtil.hideSoftInput(contentV);
            picUploadLayout.setVisibility(View.GONE);
            faceLayout.show();
        }
    }

    @OnClick(R.id.img)
    public void onImg() {
        // Hides the face panel and the keyboard, so the picture panel has the space.
        faceLayout.hide();
        IUtil.hideSoftInput(contentV);
        picUploadLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        IUtil.hideSoftInput(contentV);
        finish();
    }

    /**
     * Needs text, a picture or a video, and every upload finished.
     */
    @OnClick(R.id.post)
    public void onPost() {
        // The text is not trimmed here, so a single space counts as content. A video counts when
        // its layout is visible.
        if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayout.getPics().size() < 1 && videoLayoutV.getVisibility() != View.VISIBLE) {
            Ioc.get(IDialog.class).showToastShort(this, "请输入回复内容");
            return;
        }
        // Pictures still uploading block the post; the user taps again later.
        if (!picUploadLayout.isUploadOk()) {
            Ioc.get(IDialog.class).showToastShort(this, "图片正在上传，请稍后发布");
            return;
        }
        if (!videoThumbnailV.checkUploadVideoOk()) {
            Ioc.get(IDialog.class).showToastShort(this, "视频正在上传中…请稍后");
            return;
        }
        IUtil.hideSoftInput(contentV);
        // finish() comes before the callback, but the views are still readable in the same call,
        // so the text and ids below are intact.
        finish();
        if (callBack != null) {
            // The text goes as typed, with the "@name " parts inside; the @-user ids go
            // separately, comma-ended.
            callBack.onCommentSuccess(contentV.getText().toString(), picUploadLayout.getPicAids(), atUserIdsStr, mediatype, videoThumbnailV.getPic());
        }
    }

    @OnClick(R.id.at)
    public void onAt() {
        // Signed-out users are sent to login instead; the @ tap has to be repeated after logging
        // in.
        if (UserApi.checkLogin()) {
            // The signed-in user's id goes as a string; the result comes back with request code
            // code_select_name_click.
            UrlSchemeProxy.atFans(this)
                    .user_id("" + Ioc.get(UserPreference.class).getUserId())
                    .goForResult(IntentUtils.code_select_name_click);
        } else {
            UrlSchemeProxy.login(this).go();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, including picture picks.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == IntentUtils.code_select_name_click) {
            // "@name " goes in at the cursor, and the cursor moves past it.
            String name = data.getStringExtra("atName");
            // Example: picking ids 12 then 34 gives "12,34,". The extra key is spelled "atUerId",
            // and the picking screen must send that exact key.
            atUserIdsStr += data.getStringExtra("atUerId") + ",";
            int index = contentV.getSelectionStart();
            Editable editable = contentV.getText();
            editable.insert(index, "@" + name + " ");
            // The inserted text is the name plus two characters, "@" and a space. For name "Li" at
            // index 5 the cursor moves to 5 + 2 + 2 = 9, just past the space.
            contentV.setSelection(index + name.length() + 2);
            // Delayed, as the keyboard is brought back while this window regains focus after the
            // picker closes.
            IUtil.delayShowSoftInput(contentV);
        } else if (data != null && data.getIntExtra("mediatype", 0) == 2) {
            // A picked video: only the first path of the result is used.
            mediatype = 2;
            picUploadLayout.setVisibility(View.GONE);
            videoLayoutV.setVisibility(View.VISIBLE);
            // "result" is a JSON array of file paths; only the path at position 0 is shown and
            // uploaded.
            videoThumbnailV.displayVideo(new File(JSONArray.parseArray(data.getStringExtra("result")).getString(0)));
        } else {
            mediatype = 1;
            // Any other request code, including picture picks, is handed to the picture layout,
            // which handles its own results.
            picUploadLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Told of a posted comment: its text, the picture ids, the @-user ids, the media type and the
     * video's picture.
     */
    public interface CommentCallBack {
        /**
         * pics comes from getPicAids. mediatype is 1 for pictures and 2 for a video. pic is the
         * video view's picture.
         */
        void onCommentSuccess(String content, String pics, String atUserIdsStr, int mediatype, RichContent.Pic pic);
    }
}
