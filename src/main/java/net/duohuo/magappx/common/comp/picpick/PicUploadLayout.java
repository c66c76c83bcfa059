/*
 * Keeps a row of up to nine picture cells in front of a trailing "+" cell inside a
 * sideways-scrolling strip. `pics` holds the same Pic objects in the same order as the cells, and
 * each Pic keeps its own cell in `pic.view`. Pictures come from the album answer, from a camera
 * file set through `setPicFilePath`, or from a saved draft through `setValue`, and all of them
 * pass through `add`, which builds the cell and starts the upload. Upload results come back
 * through the Pic's callback and are drawn by `showState`. The host must forward
 * `onActivityResult` here, and the view's context must be an Activity for picking to start.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.RichContent;

/**
 * The pictures of a post or comment, up to nine: each picked or shot picture shows at once and
 * uploads through the FileUploader; a failed one uploads again on a tap, "×" takes it out. The
 * last cell picks more from the album (request code 4098, answered to onActivityResult).
 */
public class PicUploadLayout extends LinearLayout {

    /**
     * `onActivityResult` adds `picFilePath` instead of reading the intent when the request code
     * equals `code_camera`. Any other request code that carries a "result" extra is read as an
     * album answer.
     */
    public static final int code_camera = 0x1001;
    public static final int code_pick = 0x1002;
    /**
     * The cap on `pics`. `getPicFromPhoto`, `addPath` and the visibility of "+" all compare
     * against it.
     */
    private static final int MAX = 9;

    /**
     * Order matches the cells in `rowV`, because each cell is inserted at the index of `addV`.
     */
    List<RichContent.Pic> pics = new ArrayList<RichContent.Pic>();
    LinearLayout rowV;
    View addV;
    String picFilePath;

    public PicUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every cell takes 80dp (75dp plus a 5dp margin), so nine pictures and "+" need 800dp; the
        // strip scrolls sideways to hold them.
        HorizontalScrollView scrollV = new HorizontalScrollView(context);
        scrollV.setHorizontalScrollBarEnabled(false);
        rowV = new LinearLayout(context);
        scrollV.addView(rowV);
        addView(scrollV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView addTextV = new TextView(context);
        addTextV.setText("+");
        addTextV.setTextSize(30);
        addTextV.setGravity(Gravity.CENTER);
        addTextV.setTextColor(getResources().getColor(R.color.grey_light));
        addTextV.setBackgroundColor(getResources().getColor(R.color.image_def));
        addTextV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFromPhoto();
            }
        });
        addV = addTextV;
        // "+" starts as the only child, and every picture cell goes in front of it.
        rowV.addView(addV, cellParams());
    }

    /**
     * A 75dp square with a 5dp margin on the left, top and bottom and none on the right, so
     * neighbouring cells sit 5dp apart.
     */
    private LinearLayout.LayoutParams cellParams() {
        int size = IUtil.dip2px(getContext(), 75);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(IUtil.dip2px(getContext(), 5), IUtil.dip2px(getContext(), 5), 0, IUtil.dip2px(getContext(), 5));
        return params;
    }

    /** Opens the album for as many pictures as still fit. */
    public void getPicFromPhoto() {
        if (pics.size() >= MAX) {
            return;
        }
        Intent it = new Intent(getContext(), PicPickAlbumActivity.class);
        // The album is told how many still fit: with 3 pictures shown, limit is 9 - 3 = 6.
        it.putExtra("limit", MAX - pics.size());
        ((Activity) getContext()).startActivityForResult(it, code_pick);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or shot adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == code_camera) {
            addPicFile();
        } else if (data != null && data.getStringExtra("result") != null) {
            // The album answers with a JSON array of file paths. `addPath` stops once MAX is
            // reached, so with 7 pictures shown only the first 2 of 4 paths are added.
            JSONArray paths = JSON.parseArray(data.getStringExtra("result"));
            for (int i = 0; i < paths.size(); i++) {
                addPath(paths.getString(i));
            }
        }
    }

    /** The file a camera shot went to; addPicFile adds it. */
    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public void addPicFile() {
        addPath(picFilePath);
    }

    private void addPath(String path) {
        // A null path (no camera file set) or a full row is ignored.
        if (path == null || pics.size() >= MAX) {
            return;
        }
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = path;
        add(pic);
    }

    /** Pictures kept by getRichContentToJo, shown again; those not uploaded upload now. */
    public void setValue(JSONArray array) {
        // Round-tripping through a JSON string turns the stored objects back into Pic instances. A
        // Pic stored with isUpload true is shown without uploading again.
        for (RichContent.Pic pic : JSON.parseArray(array.toJSONString(), RichContent.Pic.class)) {
            add(pic);
        }
    }

    private void add(final RichContent.Pic pic) {
        pics.add(pic);
        FrameLayout cellV = new FrameLayout(getContext());
        FrescoImageView picV = new FrescoImageView(getContext());
        picV.loadLocalImage(pic.url, R.color.image_def);
        cellV.addView(picV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView stateV = new TextView(getContext());
        stateV.setTextColor(Color.WHITE);
        // Semi-transparent black behind the white state text, so it stays readable over any
        // picture.
        stateV.setBackgroundColor(Color.parseColor("#66000000"));
        stateV.setGravity(Gravity.CENTER);
        cellV.addView(stateV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView deleteV = new TextView(getContext());
        deleteV.setText("×");
        deleteV.setTextColor(Color.WHITE);
        deleteV.setBackgroundColor(Color.parseColor("#66000000"));
        deleteV.setGravity(Gravity.CENTER);
        int size = IUtil.dip2px(getContext(), 20);
        cellV.addView(deleteV, new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.TOP));
        // Removing a cell drops the Pic from `pics` and its cell from `rowV`. "+" shows again
        // because the count is now below MAX.
        deleteV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pics.remove(pic);
                rowV.removeView(pic.view);
                addV.setVisibility(VISIBLE);
            }
        });
        // Tapping a cell whose Pic is not marked uploaded starts its upload again; tapping an
        // uploaded one does nothing.
        cellV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pic.isUpload) {
                    upload(pic);
                }
            }
        });
        // The tag carries the state label, so `showState` can reach it from `pic.view` alone.
        cellV.setTag(stateV);
        pic.view = cellV;
        // Inserting at the index of `addV` keeps "+" last in the row.
        rowV.addView(cellV, rowV.indexOfChild(addV), cellParams());
        // Adding the ninth picture gives 9 >= 9, so "+" is hidden; deleting one shows it again.
        addV.setVisibility(pics.size() >= MAX ? GONE : VISIBLE);
        if (pic.isUpload) {
            showState(pic, null);
        } else {
            upload(pic);
        }
    }

    private void upload(final RichContent.Pic pic) {
        // The "上传中" label stays until the callback reports success or failure. The callback is set
        // before `uploadPic` so it is in place when the uploader answers.
        showState(pic, "上传中");
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(final RichContent.Pic pic) {
                showState(pic, null);
            }

            @Override
            public void failed(final RichContent.Pic pic) {
                showState(pic, "上传失败");
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }

    private void showState(final RichContent.Pic pic, final String state) {
        // Posting to the view's queue lets a callback from any thread change the label. A null
        // state hides the label altogether.
        post(new Runnable() {
            @Override
            public void run() {
                TextView stateV = (TextView) pic.view.getTag();
                stateV.setText(state);
                stateV.setVisibility(state == null ? GONE : VISIBLE);
            }
        });
    }

    public List<RichContent.Pic> getPics() {
        return pics;
    }

    /**
     * An empty list counts as all uploaded.
     */
    public boolean isUploadOk() {
        for (RichContent.Pic pic : pics) {
            if (!pic.isUpload) {
                return false;
            }
        }
        return true;
    }

    /** The attachment ids of the pictures, comma separated. */
    public String getPicAids() {
        // For example, aids 12 and 15 give "12,15", and no pictures give "".
        StringBuilder aids = new StringBuilder();
        for (RichContent.Pic pic : pics) {
            if (aids.length() > 0) {
                aids.append(",");
            }
            aids.append(pic.aid);
        }
        return aids.toString();
    }

    /** The text and pictures as a draft keeps them: {"content": ..., "pic": [...]}. */
    public JSONObject getRichContentToJo(String content) {
        JSONObject jo = new JSONObject();
        jo.put("content", content);
        // `JSON.toJSON` turns each Pic's fields into JSON; `setValue` reads this array back.
        jo.put("pic", JSON.toJSON(pics));
        return jo;
    }
}
