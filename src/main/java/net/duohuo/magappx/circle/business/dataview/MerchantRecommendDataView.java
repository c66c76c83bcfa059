/*
 * Builds a sideways row of merchant cells inside the view handed to the constructor, and rebuilds
 * that row each time data is bound. The constructor wraps a horizontal LinearLayout in a
 * HorizontalScrollView with its bar hidden. It then adds the scroll view to the given view, which
 * must be a ViewGroup or the cast throws. bindView empties the row and inflates one cell per
 * merchant from its head picture and name. Each cell's listener opens that merchant's user home.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;

/**
 * A sideways scrolling strip of a circle's merchants, drawn into the given box: avatar and name,
 * opening the merchant's home page on tap.
 */
public class MerchantRecommendDataView extends DataView<List<BusinessListHeadItem.BusinessBean>> {

    /**
     * Holds one cell per merchant; it is created once in the constructor and emptied at the start
     * of every bind.
     */
    LinearLayout itemsV;

    public MerchantRecommendDataView(Context context, View view) {
        super(context, view);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        itemsV = new LinearLayout(context);
        itemsV.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(itemsV);
        ((ViewGroup) view).addView(scrollView);
    }

    @Override
    public void bindView(List<BusinessListHeadItem.BusinessBean> data) {
        // Emptying first stops cells from piling up when the same view is bound again. An empty
        // list leaves the row blank; a null list throws in the loop below.
        itemsV.removeAllViews();
        for (final BusinessListHeadItem.BusinessBean business : data) {
            // The row is passed as parent so the cell gets the row's layout params, but it is not
            // attached yet; addView below attaches it.
            View cell = LayoutInflater.from(context).inflate(R.layout.head_xinyuegou_shop_item, itemsV, false);
            ((FrescoImageView) cell.findViewById(R.id.pic)).loadView(business.getHead(), R.color.image_def);
            ((TextView) cell.findViewById(R.id.name)).setText(business.getName());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop merchant, so a tap opens the user id of
                    // the tapped cell, not of the last one bound.
                    UrlSchemeProxy.userHome(context).userId(business.getUserId()).go();
                }
            });
            itemsV.addView(cell);
        }
    }
}
