/*
 * Keeps a list of RichContent blocks in step with the child views. Each block adds an EditText and
 * then a picture box, so block i's editor is child 2i and its box is picBoxes[i]. Edits write
 * straight into the block, and focus sets current. Pictures returned from the album picker are
 * added to the current block and uploaded through FileUploader, with their state label updated on
 * the UI thread. The hosting activity must forward onActivityResult for picks to arrive.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * The body of a long post: blocks of text, each followed by its pictures. addContent picks
 * pictures from the album into the block being edited, uploads them through the FileUploader and
 * opens a new text block after them; "×" takes a picture out. The block in focus is told to the
 * OnEditChange listener.
 */
public class RichContentEditBox extends LinearLayout {

    public interface OnEditChange {
        void onEditChange(EditText content);
    }

    /**
     * getRichContents returns this very list, so callers see the edits as they happen.
     */
    List<RichContent> contents = new ArrayList<RichContent>();
    /** The pictures' box of each block, in the order of contents. */
    List<LinearLayout> picBoxes = new ArrayList<LinearLayout>();
    /**
     * Index in contents of the block that last took focus; starts at 0.
     */
    int current;
    OnEditChange onEditChange;

    public RichContentEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addBlock(new RichContent());
    }

    /** The listener hears of the block being edited at once, then of each block that takes focus. */
    public void setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
        // Depends on block current's editor being child current*2. Passing a null listener throws
        // here.
        onEditChange.onEditChange((EditText) getChildAt(current * 2));
    }

    private void addBlock(final RichContent content) {
        final int index = contents.size();
        contents.add(content);
        EditText editV = new EditText(getContext());
        editV.setBackgroundColor(Color.TRANSPARENT);
        editV.setGravity(Gravity.TOP);
        // Only the first block shows the hint.
        editV.setHint(index == 0 ? "内容" : "");
        editV.setTextColor(getResources().getColor(R.color.grey_dark));
        editV.setText(TextFaceUtil.parseFaceLink(content.content));
        editV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the model current on every edit, so getRichContentArray needs no pass over
                // the views.
                content.content = s.toString();
            }
        });
        editV.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The index is found by identity at focus time, since blocks are matched by
                    // object rather than a captured index.
                    current = contents.indexOf(content);
                    if (onEditChange != null) {
                        onEditChange.onEditChange((EditText) v);
                    }
                }
            }
        });
        addView(editV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout picBox = new LinearLayout(getContext());
        picBox.setOrientation(VERTICAL);
        addView(picBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picBoxes.add(picBox);
        // Blocks restored from JSON show their pictures again and restart any upload that had not
        // succeeded.
        for (RichContent.Pic pic : content.pics) {
            addPicView(content, pic);
            if (!pic.isUpload) {
                upload(pic);
            }
        }
    }

    /** Picks pictures for the block being edited. */
    public void addContent() {
        Intent it = new Intent(getContext(), PicPickAlbumActivity.class);
        // At most 9 pictures per pick.
        it.putExtra("limit", 9);
        ((Activity) getContext()).startActivityForResult(it, PicUploadLayout.code_pick);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results for other requests and picks that returned nothing.
        if (requestCode != PicUploadLayout.code_pick || data == null || data.getStringExtra("result") == null) {
            return;
        }
        RichContent content = contents.get(current);
        JSONArray paths = JSON.parseArray(data.getStringExtra("result"));
        for (int i = 0; i < paths.size(); i++) {
            RichContent.Pic pic = new RichContent.Pic();
            pic.url = paths.getString(i);
            content.pics.add(pic);
            addPicView(content, pic);
            upload(pic);
        }
        // A non-empty pick into the last block adds a new block after it. Its editor (second-last
        // child, since the last child is its picture box) then takes focus, which moves current to
        // it, so writing goes on below the pictures. Picks into earlier blocks add no block.
        if (current == contents.size() - 1 && !paths.isEmpty()) {
            addBlock(new RichContent());
            getChildAt(getChildCount() - 2).requestFocus();
        }
    }

    private void addPicView(final RichContent content, final RichContent.Pic pic) {
        // The content must already be in contents, because its box is found by its index there.
        final LinearLayout picBox = picBoxes.get(contents.indexOf(content));
        FrameLayout cellV = new FrameLayout(getContext());
        FrescoImageView picV = new FrescoImageView(getContext());
        picV.loadLocalImage(pic.url, R.color.image_def);
        cellV.addView(picV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView stateV = new TextView(getContext());
        stateV.setTextColor(Color.WHITE);
        stateV.setBackgroundColor(Color.parseColor("#66000000"));
        stateV.setGravity(Gravity.CENTER);
        stateV.setVisibility(GONE);
        cellV.addView(stateV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView deleteV = new TextView(getContext());
        deleteV.setText("×");
        deleteV.setTextColor(Color.WHITE);
        deleteV.setBackgroundColor(Color.parseColor("#66000000"));
        deleteV.setGravity(Gravity.CENTER);
        int size = IUtil.dip2px(getContext(), 24);
        cellV.addView(deleteV, new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.TOP));
        deleteV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the picture out of both the block's model and its box.
                content.pics.remove(pic);
                picBox.removeView(pic.view);
            }
        });
        cellV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a picture whose upload has not succeeded starts the upload again.
                if (!pic.isUpload) {
                    upload(pic);
                }
            }
        });
        // The state label travels in the cell's tag, so showState can reach it from pic.view
        // alone.
        cellV.setTag(stateV);
        pic.view = cellV;
        // Each picture is 200dp tall and full width, with 5dp above it.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, IUtil.dip2px(getContext(), 200));
        params.topMargin = IUtil.dip2px(getContext(), 5);
        picBox.addView(cellV, params);
    }

    private void upload(RichContent.Pic pic) {
        // The callback is set before uploadPic is called, so a result that comes back at once is
        // not missed.
        showState(pic, "上传中");
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                showState(pic, null);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showState(pic, "上传失败");
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }

    private void showState(final RichContent.Pic pic, final String state) {
        // Posted to the view's queue, so the label changes on the UI thread whatever thread the
        // callback runs on.
        post(new Runnable() {
            @Override
            public void run() {
                TextView stateV = (TextView) pic.view.getTag();
                stateV.setText(state);
                stateV.setVisibility(state == null ? GONE : VISIBLE);
            }
        });
    }

    public List<RichContent> getRichContents() {
        return contents;
    }

    /** The blocks as JSON, as setRichContentData takes them back. */
    public Object getRichContentArray() {
        // Serialises the same blocks, with their text and pictures, through fastjson.
        return JSON.toJSON(contents);
    }

    public void setRichContentData(JSONArray array) {
        // A null or empty array leaves the present blocks as they are.
        if (array == null || array.isEmpty()) {
            return;
        }
        // Views and both lists are cleared together, so block indices and child positions stay
        // aligned when rebuilt.
        removeAllViews();
        contents.clear();
        picBoxes.clear();
        current = 0;
        // Round-trips through a string to get typed RichContent objects.
        for (RichContent content : JSON.parseArray(array.toJSONString(), RichContent.class)) {
            addBlock(content);
        }
    }

    public boolean isEmpty() {
        // Empty only when no block has any text or any picture; whitespace alone counts as text.
        for (RichContent content : contents) {
            if (!TextUtils.isEmpty(content.content) || !content.pics.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
