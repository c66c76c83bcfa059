/*
 * Lays out a list of Pic in one of three arrangements and routes taps back by the tapped index.
 * The width, detailMode and fullWidth setters only take effect at the next bindView, so call them
 * first; setContentId is read only at tap time. bindView resets every arrangement and all three
 * rows, then fills the one that fits the count. It tags each picture view with its index so that
 * onClick can hand the index to open. open reads getData again, so it always works on the last
 * bound list.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * The pictures of a collage ("pintu") post, in a box of the parent's layout and within the given
 * width: one picture alone (the whole width with fullWidth or in detail mode, else two thirds),
 * three as one large picture beside two small ones, any other count in rows of three (two for two
 * or four). A tap opens the pictures in the pager, or plays the video of a picture that stands for
 * one (on the content's video page when a content id is set); a long press on a single picture
 * reads the code in it. No pictures hide the box.
 */
public class ShowPicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView picLayoutSinglePic;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picLayoutPicboxs;

    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlayV;

    @BindView(R.id.single_pic_layout)
    ViewGroup singlePicLayoutV;

    @BindView(R.id.tag)
    TextView tagV;

    @BindView(R.id.pic_layout_one)
    LinearLayout picLayoutOne;

    @BindView(R.id.pic_layout_two)
    LinearLayout picLayoutTwo;

    @BindView(R.id.pic_layout_three)
    LinearLayout picLayoutThree;

    @BindView(R.id.pic_layout_four)
    LinearLayout linearLayout;

    @BindView(R.id.bigpic)
    FrescoImageView bigPic;

    /**
     * The two small pictures beside bigPic in the three-picture arrangement, image_2 first, then
     * image_3.
     */
    @BindViews({R.id.image_2, R.id.image_3})
    FrescoImageView[] imageV;

    /**
     * Pixel width the pictures must fit; only bindView reads it, so it must be set before binding.
     */
    private int width;

    private boolean detailMode;

    private boolean fullWidth;

    /**
     * Content id; above 0, a video tap goes to VideoPlayActivity by this id instead of to
     * VideoPicActivity.
     */
    private int contentId;

    public ShowPicBoxDataView(Context context, View view) {
        super(context, view);
        // The play mark's image is set once here; bindView only toggles its visibility.
        picLayoutSinglePlayV.setImageResource(R.drawable.icon_video_play);
    }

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
        // A null list counts as empty, which hides the whole box.
        int count = pics == null ? 0 : pics.size();
        getRootView().setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        singlePicLayoutV.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
        picLayoutPicboxs.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // linearLayout holds bigPic and the two small pictures, and shows only for exactly three.
        linearLayout.setVisibility(count == 3 ? View.VISIBLE : View.GONE);
        LinearLayout[] rows = {picLayoutOne, picLayoutTwo, picLayoutThree};
        // Rows are emptied on every bind because the grid creates new FrescoImageViews each time;
        // without removeAllViews a rebind would add them after the old ones.
        for (LinearLayout row : rows) {
            row.removeAllViews();
            row.setVisibility(View.GONE);
        }
        // Everything is hidden by this point, so none of the branches below ever sees an empty
        // list.
        if (count == 0) {
            return;
        }
        int space = IUtil.dip2px(context, 5);
        if (count == 1) {
            // The single picture is always square: width 900 gives 900 with fullWidth or
            // detailMode, otherwise 900 * 2 / 3 = 600.
            int size = fullWidth || detailMode ? width : width * 2 / 3;
            layoutPic(picLayoutSinglePic, size, size, pics.get(0));
            picLayoutSinglePlayV.setVisibility(isVideo(pics.get(0)) ? View.VISIBLE : View.GONE);
            String url = pics.get(0).getUrl();
            // The GIF tag shows only when the URL ends in .gif, in any case; a null URL hides it.
            tagV.setVisibility(url != null && url.toLowerCase().endsWith(".gif") ? View.VISIBLE : View.GONE);
        } else if (count == 3) {
            // The collage keeps the frames its layout gives the three pictures.
            FrescoImageView[] picVs = {bigPic, imageV[0], imageV[1]};
            // Index i ties each view to pics.get(i): bigPic shows the first picture, the small
            // views the second and third.
            for (int i = 0; i < picVs.length; i++) {
                picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                picVs[i].setTag(i);
                picVs[i].setOnClickListener(this);
            }
        } else {
            // Two and four pictures go in rows of two (four make a 2x2 square); every other count
            // uses rows of three.
            int perRow = count == 2 || count == 4 ? 2 : 3;
            // Each square takes the width minus the gaps, divided by perRow: width 900, space 15
            // px (5dp at density 3), perRow 3 give (900 - 30) / 3 = 290.
            int size = (width - space * (perRow - 1)) / perRow;
            for (int r = 0; r < rows.length; r++) {
                // A row shows only if it gets a picture: with 5 pictures and perRow 3, rows 0 and
                // 1 show (0 and 3 are below 5) and row 2 hides (6 is not).
                rows[r].setVisibility(r * perRow < count ? View.VISIBLE : View.GONE);
            }
            // At most perRow * 3 pictures are placed (9 in rows of three), so later pictures get
            // no view; open still pages through the whole list.
            for (int i = 0; i < count && i < perRow * rows.length; i++) {
                FrescoImageView picV = new FrescoImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Every picture but the first in a row gets a left gap, and every row after the
                // first gets a top gap.
                params.leftMargin = i % perRow == 0 ? 0 : space;
                params.topMargin = i < perRow ? 0 : space;
                // i / perRow picks the row: with perRow 2, index 3 goes into row 1.
                rows[i / perRow].addView(picV, params);
                // layoutPic must run after addView, because before it the new view has no layout
                // params to resize.
                layoutPic(picV, size, size, pics.get(i));
                picV.setTag(i);
                picV.setOnClickListener(this);
            }
        }
    }

    /**
     * Resizes the view's existing layout params, gives FrescoImageView the same size, then loads
     * the picture; the view must already have layout params.
     */
    private void layoutPic(FrescoImageView picV, int width, int height, Pic pic) {
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = width;
        params.height = height;
        picV.setLayoutParams(params);
        picV.setWidthAndHeight(width, height);
        picV.loadView(pic.getUrl(), R.color.image_def);
    }

    private boolean isVideo(Pic pic) {
        // A picture counts as a video when it carries a non-empty video thumbnail, which
        // VideoPicActivity then receives as its url.
        return !TextUtils.isEmpty(pic.getVideoThumbnail());
    }

    @OnClick(R.id.single_pic_layout)
    void singlePicClick() {
        open(0);
    }

    @OnLongClick(R.id.single_pic_layout)
    boolean singlePicLayoutLongClick() {
        // Only the single-picture layout has this listener, so index 0 is that picture; returning
        // true consumes the long press, so no click follows.
        RecognitionUtil.decode(context, getData().get(0).getUrl());
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every grid and collage picture view was tagged with its Integer index in bindView, so
        // this cast holds for them.
        open((Integer) v.getTag());
    }

    private void open(int index) {
        List<Pic> pics = getData();
        Pic pic = pics.get(index);
        Intent it;
        // A video picture opens on its own, while an image opens the pager over all pictures at
        // the tapped index.
        if (isVideo(pic)) {
            if (contentId > 0) {
                it = new Intent(context, VideoPlayActivity.class);
                it.putExtra("contentId", contentId);
            } else {
                it = new Intent(context, VideoPicActivity.class);
                it.putExtra("url", pic.getVideoThumbnail());
                it.putExtra("urlPic", pic.getUrl());
            }
        } else {
            // The pager gets every URL in list order, so the passed index lines up with the tapped
            // picture.
            String[] urls = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                urls[i] = pics.get(i).getUrl();
            }
            it = new Intent(context, PhotoPagerActivity.class);
            it.putExtra("pics", urls);
            it.putExtra("index", index);
        }
        context.startActivity(it);
        // The zoom transition is only applied when the context is an Activity; any other context
        // just starts the new page.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}
