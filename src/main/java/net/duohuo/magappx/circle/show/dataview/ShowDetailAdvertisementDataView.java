/*
 * bindView rebuilds the flipper from nothing on every bind. It first calls release to stop and
 * empty the flipper, then either hides the box or adds one clickable picture per item in list
 * order. release is public, so the owner can also call it outside of binding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetailAdvertisementItem;

/**
 * The advertisements under a show post, one picture at a time at the width of the screen, turning
 * every few seconds when there are several; a tap opens the advertisement's page. No
 * advertisements hide it. release stops the turning and drops the pictures.
 */
public class ShowDetailAdvertisementDataView extends DataView<List<ShowDetailAdvertisementItem>> {

    View boxV;

    ViewFlipper flipperV;

    public ShowDetailAdvertisementDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_detail_advertisement, null));
        boxV = getRootView().findViewById(R.id.advertisement_box);
        flipperV = (ViewFlipper) getRootView().findViewById(R.id.advertisements);
    }

    @Override
    public void bindView(List<ShowDetailAdvertisementItem> items) {
        // Without this, a second bind would append its pictures after the previous ones, and a
        // flipper left running would keep turning.
        release();
        boolean hasItems = items != null && items.size() > 0;
        boxV.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        if (!hasItems) {
            return;
        }
        int width = IUtil.getDisplayWidth();
        // A 32:9 strip: at a width of 1080 pixels the height is 1080 * 9 / 32 = 303, because
        // integer division drops the .75.
        int height = width * 9 / 32;
        // item is final, so each click listener opens the link of its own item.
        for (final ShowDetailAdvertisementItem item : items) {
            FrescoImageView picV = new FrescoImageView(context);
            picV.setWidthAndHeight(width, height);
            picV.loadView(item.getPic(), R.color.image_def);
            picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, item.getLink());
                }
            });
            flipperV.addView(picV, new ViewGroup.LayoutParams(width, height));
        }
        // A single picture would only flip onto itself, so turning starts only with two or more.
        if (items.size() > 1) {
            flipperV.startFlipping();
        }
    }

    public void release() {
        flipperV.stopFlipping();
        flipperV.removeAllViews();
    }
}
