/*
 * Draws one row of a two-column video grid from a ShowCircleVideoItem. The constructor inflates
 * item_waterfall_style, collects each column's views into arrays, sizes both covers, and tags each
 * card and avatar with its column index. bindView fills the columns from getFlowItem(). onClick
 * uses the tag to fetch the same entry again, opening the user's page for an avatar tap and
 * VideoPlayActivity with "contentId" for a card tap.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * A row of the video grid: one or two video cards side by side (cover, text, author, applauds);
 * a tap on a card plays its video, a tap on the avatar opens the author's page. A row of one keeps
 * the second column's place empty.
 */
public class ShowCircleVideoDataView extends DataView<ShowCircleVideoItem> implements View.OnClickListener {

    /**
     * Every view array holds the left column at index 0 and the right at index 1, so one loop
     * index reaches all views of a card.
     */
    View[] cellVs;

    FrescoImageView[] headVs;

    FrescoImageView[] headTagVs;

    TextView[] nameVs;

    TextView[] desVs;

    TextView[] applaudsCountVs;

    FrescoImageView[] coverVs;

    TextView[] picNumberVs;

    ImageView[] playVs;

    public ShowCircleVideoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null);
        setView(view);
        cellVs = new View[]{view.findViewById(R.id.big_pic_1), view.findViewById(R.id.big_pic_list_two)};
        headVs = new FrescoImageView[]{(FrescoImageView) view.findViewById(R.id.head), (FrescoImageView) view.findViewById(R.id.head_two)};
        headTagVs = new FrescoImageView[]{(FrescoImageView) view.findViewById(R.id.head_tag), (FrescoImageView) view.findViewById(R.id.head_tag_two)};
        nameVs = new TextView[]{(TextView) view.findViewById(R.id.user_name), (TextView) view.findViewById(R.id.user_name_two)};
        desVs = new TextView[]{(TextView) view.findViewById(R.id.des), (TextView) view.findViewById(R.id.des2)};
        applaudsCountVs = new TextView[]{(TextView) view.findViewById(R.id.applauds_count), (TextView) view.findViewById(R.id.applauds_count_two)};
        coverVs = new FrescoImageView[]{(FrescoImageView) view.findViewById(R.id.covermap), (FrescoImageView) view.findViewById(R.id.covermap_two)};
        picNumberVs = new TextView[]{(TextView) view.findViewById(R.id.pic_number), (TextView) view.findViewById(R.id.pic_number_two)};
        playVs = new ImageView[]{(ImageView) view.findViewById(R.id.icon_play1), (ImageView) view.findViewById(R.id.icon_play2)};
        // Two columns share the width left after 15dp of margins; covers keep a 308:414 ratio.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
        for (int i = 0; i < 2; i++) {
            ViewGroup.LayoutParams params = coverVs[i].getLayoutParams();
            params.width = width;
            // For example, on a 1080px-wide screen where dip2px gives 45, width = (1080 - 45) / 2
            // = 517. Height = 517 * 414 / 308 = 694 in integer math; multiplying first keeps that
            // precision.
            params.height = width * 414 / 308;
            coverVs[i].setLayoutParams(params);
            coverVs[i].setWidthAndHeight(width, width * 414 / 308);
            coverVs[i].setControllerListener(new GifsControllerListener(coverVs[i], context));
            // These settings never change on bind: every card hides its picture count and shows
            // the play icon.
            picNumberVs[i].setVisibility(View.GONE);
            playVs[i].setImageResource(R.drawable.icon_video_play);
            playVs[i].setVisibility(View.VISIBLE);
            // The column index as tag lets onClick map a tap back to getFlowItem().get(index). A
            // card and its avatar share the same index.
            cellVs[i].setTag(i);
            cellVs[i].setOnClickListener(this);
            headVs[i].setTag(i);
            headVs[i].setOnClickListener(this);
        }
    }

    @Override
    public void bindView(ShowCircleVideoItem item) {
        List<ShowCircleVideoItem.ShowCircleVideoBean> videos = item.getFlowItem();
        // A null or empty list returns early, leaving whatever an earlier bind drew in both
        // columns.
        if (videos == null || videos.isEmpty()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the layout's space for the right cell, so the left card
        // keeps its half width.
        cellVs[1].setVisibility(videos.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        // At most two entries are drawn; a third or later entry is ignored.
        for (int i = 0; i < videos.size() && i < 2; i++) {
            ShowCircleVideoItem.ShowCircleVideoBean video = videos.get(i);
            boolean hasUser = video.getUser() != null;
            // Without a user, the avatar loads null, the name is blank and the badge is hidden.
            headVs[i].loadView(hasUser ? video.getUser().getHead() : null, R.drawable.default_avatar, true);
            nameVs[i].setText(hasUser ? video.getUser().getName() : "");
            String cert = hasUser ? video.getUser().getCertPicUrl() : null;
            headTagVs[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(cert)) {
                headTagVs[i].loadView(cert, R.color.image_def);
            }
            desVs[i].setText(TextFaceUtil.parseFaceLink(video.getContent()));
            // A count of 0 shows "赞"; 7 shows "7".
            applaudsCountVs[i].setText(video.getApplaud_count() == 0 ? "赞" : "" + video.getApplaud_count());
            boolean hasCover = video.getPics_arr() != null && video.getPics_arr().size() > 0;
            // The first picture of pics_arr is the cover; with no pictures, null is passed with
            // image_def as the fallback.
            coverVs[i].loadView(hasCover ? video.getPics_arr().get(0).getUrl() : null, R.color.image_def);
        }
    }

    @Override
    public void onClick(View v) {
        // On a one-entry row the right cell is INVISIBLE and gets no clicks, so index 1 is never
        // looked up there.
        ShowCircleVideoItem.ShowCircleVideoBean video = getData().getFlowItem().get((Integer) v.getTag());
        // Avatars are matched by reference; any other tagged view is a card.
        if (v == headVs[0] || v == headVs[1]) {
            if (video.getUser() != null) {
                // An avatar tap on an entry without a user does nothing.
                UrlSchemeProxy.userHome(context).userId(video.getUser().getId()).go();
            }
        } else {
            Intent it = new Intent(context, VideoPlayActivity.class);
            it.putExtra("contentId", video.getId());
            context.startActivity(it);
        }
    }
}
