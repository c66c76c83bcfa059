/*
 * Rebuilds the whole grid on every bind. Rows are LinearLayouts added to the root box, and each
 * cell is a FrameLayout holding the picture and, for a video picture, a centred play mark. The
 * width, mode and content id setters only store values, so they must be called before the data is
 * set for bindView to use them. Each cell's tag is its index in the list, which onClick uses to
 * look the picture up again in the bound data.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * The pictures of a content or comment, laid out in the parent's box (an empty LinearLayout) within
 * the given width: three to a row, a single one larger (the whole width with fullWidth), in detail
 * mode one to a row at the whole width. A tap opens the pictures in the pager; a picture that
 * stands for a video (Pic.getVideoThumbnail) shows a play mark and a tap plays the video, on the
 * content's video page when a content id is set. No pictures hide the box.
 */
public class PicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {

    private int width;

    private boolean detailMode;

    private boolean fullWidth;

    private int contentId;

    /**
     * Gap in pixels between cells and between rows: 5dp converted for the screen's density.
     */
    private int space;

    public PicBoxDataView(Context context, View view) {
        super(context, view);
        space = IUtil.dip2px(context, 5);
    }

    /**
     * The available width in pixels; every cell size is derived from it.
     */
    public void width(int width) {
        this.width = width;
    }

    public void detailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    @Override
    public void bindView(List<Pic> pics) {
        LinearLayout boxV = (LinearLayout) getRootView();
        boxV.removeAllViews();
        // A null or empty list hides the box after clearing it, so stale cells never stay behind.
        boxV.setVisibility(pics == null || pics.isEmpty() ? View.GONE : View.VISIBLE);
        if (pics == null || pics.isEmpty()) {
            return;
        }
        // Example with width 300 and space 10: three pictures per row give (300 - 20) / 3 = 93
        // each, with integer division dropping the remainder. A single picture gets 300 / 1 = 300,
        // which is then cut to 300 * 2 / 3 = 200 unless detailMode or fullWidth is set.
        int perRow = detailMode || pics.size() == 1 ? 1 : 3;
        int size = (width - space * (perRow - 1)) / perRow;
        if (pics.size() == 1 && !detailMode && !fullWidth) {
            size = width * 2 / 3;
        }
        LinearLayout rowV = null;
        for (int i = 0; i < pics.size(); i++) {
            // A new row starts at indexes 0, 3, 6 when there are three per row, or at every index
            // when there is one. The first row gets no top margin, and rowV is never null when a
            // cell is added.
            if (i % perRow == 0) {
                rowV = new LinearLayout(context);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : space;
                boxV.addView(rowV, rowParams);
            }
            FrameLayout cellV = new FrameLayout(context);
            FrescoImageView picV = new FrescoImageView(context);
            picV.setWidthAndHeight(size, size);
            picV.loadView(pics.get(i).getUrl(), R.color.image_def);
            cellV.addView(picV, new FrameLayout.LayoutParams(size, size));
            if (!TextUtils.isEmpty(pics.get(i).getVideoThumbnail())) {
                ImageView playV = new ImageView(context);
                playV.setImageResource(R.drawable.icon_video_play);
                cellV.addView(playV, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            // The tag is read back as an Integer in onClick.
            cellV.setTag(i);
            cellV.setOnClickListener(this);
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(size, size);
            cellParams.leftMargin = i % perRow == 0 ? 0 : space;
            rowV.addView(cellV, cellParams);
        }
    }

    @Override
    public void onClick(View v) {
        List<Pic> pics = getData();
        int index = (Integer) v.getTag();
        Pic pic = pics.get(index);
        Intent it;
        if (!TextUtils.isEmpty(pic.getVideoThumbnail())) {
            // With a content id, the video page loads by that id. Without one, the video url from
            // getVideoThumbnail and the picture url are passed instead.
            if (contentId > 0) {
                it = new Intent(context, VideoPlayActivity.class);
                it.putExtra("contentId", contentId);
            } else {
                it = new Intent(context, VideoPicActivity.class);
                it.putExtra("url", pic.getVideoThumbnail());
                it.putExtra("urlPic", pic.getUrl());
            }
        } else {
            // The pager gets all picture urls, video ones included, and starts at the tapped
            // index, so its indexes line up with the bound list.
            String[] urls = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                urls[i] = pics.get(i).getUrl();
            }
            it = new Intent(context, PhotoPagerActivity.class);
            it.putExtra("pics", urls);
            it.putExtra("index", index);
        }
        context.startActivity(it);
        // The zoom transition needs an Activity; with any other context, the default animation is
        // used.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}
