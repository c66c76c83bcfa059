/*
 * onCreate builds the screen from the route's extras. send then checks the input, builds the
 * request from those same extras and posts it. The picture layout handles picking and uploading:
 * this activity forwards activity results to it and asks it for the uploaded ids at send time.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;

/**
 * Writes a comment and posts it to postUrl: the text under contentKey, the pictures' attachment
 * ids under picsKey (no pictures without a picsKey), and every other extra of the route as it
 * is. On success the static callback hears the text and picture ids.
 */
@SchemeName("comment")
public class CommentActivity extends MagBaseActivity {

    public interface CommentCallBack {
        /**
         * pics is the attachment id string from getPicAids, exactly as posted.
         */
        void onCommentSuccess(String content, String pics);
    }

    /** Static, so whoever sets it must clear it. */
    public static CommentCallBack commentCallBack;

    EditText contentV;
    PicUploadLayout picuploadlayout;
    ImageView faceV;
    FaceLayout facelayout;
    LayoutChangeLayout commentBar;

    String postUrl;
    String contentKey;
    String picsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        setTitle("评论");
        postUrl = getIntent().getStringExtra("postUrl");
        // Falls back to "content" when the extra is missing or empty.
        contentKey = TextUtils.isEmpty(getIntent().getStringExtra("contentKey")) ? "content" : getIntent().getStringExtra("contentKey");
        picsKey = getIntent().getStringExtra("picsKey");
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            contentV.setHint(hint);
        }
        // Without a picsKey the picture row is hidden, so no pictures can be added and none are
        // posted.
        picuploadlayout.setVisibility(TextUtils.isEmpty(picsKey) ? View.GONE : View.VISIBLE);
        faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
        facelayout.bindContentView(contentV);
        getNavigator().setActionText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        IUtil.showSoftInput(contentV);
    }

    /**
     * Toggles the face panel; closing it brings the soft keyboard back to the text field.
     */
    public void onFace(View view) {
        if (facelayout.isShow()) {
            facelayout.hide();
            IUtil.showSoftInput(contentV);
        } else {
            facelayout.show();
        }
    }

    private void send() {
        final String content = contentV.getText().toString();
        // Text alone, pictures alone, or both may be sent; only when both are empty is the post
        // refused.
        if (TextUtils.isEmpty(content) && picuploadlayout.getPics().isEmpty()) {
            showToast("请输入评论内容");
            return;
        }
        // Posting waits until every picture upload has finished, so the ids sent cover all chosen
        // pictures.
        if (!picuploadlayout.isUploadOk()) {
            showToast("图片正在上传，请稍后发布");
            return;
        }
        final String pics = picuploadlayout.getPicAids();
        Net request = Net.url(postUrl);
        Bundle extras = getIntent().getExtras();
        // Every other extra is forwarded as a parameter. For example, extras postUrl, contentKey
        // and tid=5 post tid=5 plus the text under contentKey. The four control keys are left out.
        for (String key : extras.keySet()) {
            if (!"postUrl".equals(key) && !"contentKey".equals(key) && !"picsKey".equals(key) && !"hint".equals(key)) {
                request.param(key, extras.get(key));
            }
        }
        // Added after the forwarded extras.
        request.param(contentKey, content);
        if (!TextUtils.isEmpty(picsKey)) {
            request.param(picsKey, pics);
        }
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed post keeps the screen open and shows the server's message, so the same
                // text can be sent again.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                showToast("评论成功");
                if (commentCallBack != null) {
                    commentCallBack.onCommentSuccess(content, pics);
                }
                // RESULT_OK tells a caller that started this screen for a result that the comment
                // was posted.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picture layout receives the result of the picking it started.
        picuploadlayout.onActivityResult(requestCode, resultCode, data);
    }
}
