/*
 * Collects a thread in the editor fields and a tapped category chip, checks it, and posts it only
 * once: canPost blocks a second tap until the request fails. onCreate reads the extras and refills
 * the fields from predata before it starts loadTypes, so bindTypes can highlight a typeId taken
 * from the draft. On success toPost deletes the source draft row, then either follows the returned
 * link or fires the list event. onBackPressed saves the same JSON shape that onCreate reads from
 * predata, so a kept draft reopens with its title, text, sortId and typeId.
 */
package net.duohuo.magappx.circle.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.forum.model.ThreadPostItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.main.user.model.DraftBean;

/**
 * Writes a new thread in a forum (extras fid, circleId, the forum's name, the classification
 * sortId): a title, the text, pictures and, when the forum has them, a category (preset by
 * typeId). predata fills the editor again (its title, the text and pictures of its richContent,
 * and its sortId and typeId when none is given);
 * draftid names the draft it came from, which a post deletes. Leaving with content offers to keep
 * it as a draft. After a post, jumpTo "true" opens the new thread; else the thread lists are told
 * through "threadPost".
 */
@SchemeName("threadPost")
public class ThreadPostActivity extends MagBaseActivity {

    EditText titleV;

    EditText contentV;

    LinearLayout sortBox;

    PicUploadLayout picUploadLayout;

    String circleId;

    String fid;

    String name;

    /**
     * Id of the chosen category; null until a typeId extra, predata or a chip tap sets it. It is
     * sent as type_id and kept in the draft.
     */
    String typeId;

    /**
     * Taken from the sortId extra, else from predata; this screen never changes it and only passes
     * it on to the post and the draft.
     */
    String sortId;

    /**
     * True only when the category reply has type_require equal to "1"; it stays false until that
     * reply arrives, and so does the category check in toPost.
     */
    boolean typeRequire;

    /**
     * Cleared while a post request is in flight so that repeated taps send one request; set again
     * on failure or error, and left cleared on success because the screen finishes.
     */
    boolean canPost = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_post);
        titleV = (EditText) findViewById(R.id.title);
        contentV = (EditText) findViewById(R.id.content);
        sortBox = (LinearLayout) findViewById(R.id.sort_box);
        picUploadLayout = (PicUploadLayout) findViewById(R.id.picuploadlayout);
        circleId = getIntent().getStringExtra("circleId");
        fid = getIntent().getStringExtra("fid");
        name = getIntent().getStringExtra("name");
        typeId = getIntent().getStringExtra("typeId");
        sortId = getIntent().getStringExtra("sortId");
        setTitle(name);
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPost();
            }
        });
        String predata = getIntent().getStringExtra("predata");
        if (!TextUtils.isEmpty(predata)) {
            JSONObject preDataJo = JSON.parseObject(predata);
            titleV.setText(preDataJo.getString("title"));
            // Extras win over predata: sortId and typeId come from predata only when the intent
            // gave none.
            if (sortId == null) {
                sortId = preDataJo.getString("sortId");
            }
            if (typeId == null) {
                typeId = preDataJo.getString("typeId");
            }
            JSONArray richContent = preDataJo.getJSONArray("richContent");
            String content = "";
            // Joins the non-empty text blocks with newlines; for example, blocks "a", "" and "b"
            // give "a\nb". A null richContent skips the loop and leaves the text empty.
            for (int i = 0; richContent != null && i < richContent.size(); i++) {
                String text = richContent.getJSONObject(i).getString("content");
                if (!TextUtils.isEmpty(text)) {
                    content = TextUtils.isEmpty(content) ? text : content + "\n" + text;
                }
                // Every block that carries a pic array hands it to the upload layout, whether or
                // not the block has text.
                if (richContent.getJSONObject(i).getJSONArray("pic") != null) {
                    picUploadLayout.setValue(richContent.getJSONObject(i).getJSONArray("pic"));
                }
            }
            contentV.setText(content);
        }
        // Runs after typeId may have been set from predata, so the first drawing of the chips can
        // already show it as chosen.
        loadTypes();
    }

    /**
     * The forum's categories, and whether one must be chosen.
     */
    private void loadTypes() {
        Net net = Net.url(API.Forum.threadAddColumnInfo);
        net.param("fid", fid);
        net.param("circle_id", circleId);
        // No progress dialog is shown, so the editor stays usable while the categories load.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure no chips are drawn and typeRequire stays false.
                if (result.success()) {
                    List<ThreadPostItem.TypesBean> types = SafeJsonUtil.parseList(result.getList(), ThreadPostItem.TypesBean.class);
                    typeRequire = "1".equals(SafeJsonUtil.getString(result.json(), "type_require"));
                    bindTypes(types);
                }
            }
        });
    }

    /**
     * One chip per category; the chosen one is highlighted.
     */
    private void bindTypes(List<ThreadPostItem.TypesBean> types) {
        // Clearing first lets a chip tap call bindTypes again with the same list and redraw the
        // highlight without duplicating chips.
        sortBox.removeAllViews();
        // The box hides for a null or empty list; an empty list still reaches the loop, which then
        // adds nothing.
        sortBox.setVisibility(types != null && !types.isEmpty() ? View.VISIBLE : View.GONE);
        if (types == null) {
            return;
        }
        for (final ThreadPostItem.TypesBean type : types) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.text_sort, null);
            // Compared with equals against typeId, so a null id is never chosen and a null typeId
            // highlights no chip.
            boolean chosen = type.getId() != null && type.getId().equals(typeId);
            textView.setText(type.getName());
            textView.setBackgroundResource(chosen ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
            textView.setTextColor(getResources().getColor(chosen ? R.color.white : R.color.grey_dark));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typeId = type.getId();
                    // Redraws from the list already loaded; no new request is made.
                    bindTypes(types);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = IUtil.dip2px(this, 10);
            sortBox.addView(textView, params);
        }
    }

    /**
     * Checks run in this order, and the first that fails shows its message and stops: a post in
     * flight, an empty title, empty text, a missing required category, then pictures still
     * uploading. Only zero length counts as empty, so a title of one space passes.
     */
    private void toPost() {
        if (!canPost) {
            return;
        }
        if (TextUtils.isEmpty(titleV.getText().toString())) {
            showToast("请添加标题后发布...");
            return;
        }
        if (TextUtils.isEmpty(contentV.getText().toString())) {
            showToast("请添加内容后发布...");
            return;
        }
        if (typeRequire && TextUtils.isEmpty(typeId)) {
            showToast("请选择主题分类");
            return;
        }
        if (!picUploadLayout.isUploadOk()) {
            showToast("图片正在上传，请稍后发布");
            return;
        }
        // Cleared only after every check has passed, so a refused attempt leaves the action
        // usable.
        canPost = false;
        Net net = Net.url(API.Forum.thread_post);
        net.param("fid", fid);
        net.param("circle_id", circleId);
        net.param("title", titleV.getText().toString());
        net.param("content", contentV.getText().toString());
        net.param("type_id", typeId);
        net.param("sortid", sortId);
        // Pictures go as the ids returned by the upload layout, not as files.
        net.param("pics", picUploadLayout.getPicAids());
        net.progressMsg("发布中...");
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.success() ? "发布成功!" : result.msg());
                // A failed reply restores canPost so that the user can try again.
                if (!result.success()) {
                    canPost = true;
                    return;
                }
                // A default of -1 stands for no draft; a draftid extra that is itself -1 is
                // treated the same way.
                long draftId = getIntent().getLongExtra("draftid", -1);
                if (draftId != -1) {
                    Ioc.get(DhDB.class).delete(DraftBean.class, "pkId=?", draftId);
                    Ioc.get(EventBus.class).fireEvent("post_state_change");
                }
                // Only the exact string "true" opens the link field of the reply; the list event
                // fires only in the other branch.
                if ("true".equals(getIntent().getStringExtra("jumpTo"))) {
                    UrlScheme.toUrl(getActivity(), result.json().getString("link"));
                } else {
                    Ioc.get(EventBus.class).fireEvent(API.Event.threadPost);
                }
                // When the editor was opened by ThreadSortActivity with
                // FLAG_ACTIVITY_FORWARD_RESULT, this result reaches that screen's caller.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError() {
                super.onError();
                // A network error also restores canPost; otherwise the action would stay dead.
                canPost = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the upload layout, whatever its requestCode.
        picUploadLayout.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Content not yet posted can be kept as a draft (in the form the draft list reads: a title and
     * a richContent array) or dropped.
     */
    @Override
    public void onBackPressed() {
        // Only the title and text are checked, so a screen that holds only pictures closes without
        // asking.
        if (TextUtils.isEmpty(titleV.getText().toString()) && TextUtils.isEmpty(contentV.getText().toString())) {
            super.onBackPressed();
            return;
        }
        Ioc.get(IDialog.class).showDialog(this, "提示", "内容还没有发布，确定退出？", "保存草稿", "直接退出", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // BUTTON_POSITIVE leaves without saving; any other button value falls through and
                // saves the draft.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ThreadPostActivity.super.onBackPressed();
                    return;
                }
                JSONArray richContent = new JSONArray();
                // The draft holds one richContent block, built by the upload layout from the whole
                // text, which the loop in onCreate reads back.
                richContent.add(picUploadLayout.getRichContentToJo(contentV.getText().toString()));
                JSONObject jo = new JSONObject();
                jo.put("title", titleV.getText().toString());
                jo.put("richContent", richContent);
                jo.put("sortId", sortId);
                jo.put("typeId", typeId);
                // When the screen was not opened from a draft, -1 is passed on to saveDraft.
                long draftId = getIntent().getLongExtra("draftid", -1);
                PostHelper.saveDraft(PostHelper.ForumType.Thread, jo, circleId, fid, name, draftId);
                // The change event fires only when an existing draft was rewritten.
                if (draftId != -1) {
                    Ioc.get(EventBus.class).fireEvent("post_state_change");
                }
                finish();
            }
        });
    }
}
