/*
 * Rebuilds the box on every bind from an IconNavigatorScrollItem. It trims the item list to the
 * line limit and starts a horizontal LinearLayout every lineCount items. Each cell gets an equal
 * weight, and the last line is padded with empty weighted views.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;

/**
 * Grid of navigation icons drawn into the given box: lineItemCount icons a line, at most line
 * lines (all when line is 0); each icon opens its link. The box is hidden when it has no icons.
 */
public class GridIconDataView extends DataView<IconNavigatorScrollItem> {

    public GridIconDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(IconNavigatorScrollItem data) {
        ViewGroup box = (ViewGroup) getRootView();
        box.removeAllViews();
        List<?> items = data.getItems();
        // Clamped to at least 1, so a zero or negative count gives one icon a line and the modulo
        // below never divides by zero.
        int lineCount = Math.max(data.getLineItemCount(), 1);
        int size = items == null ? 0 : items.size();
        // For example, four a line and two lines cut ten items to eight. A line value of 0 or less
        // keeps every item.
        if (data.getLine() > 0) {
            size = Math.min(size, lineCount * data.getLine());
        }
        LinearLayout line = null;
        for (int i = 0; i < size; i++) {
            // i starts at 0, so a line exists before the first cell is added to it.
            if (i % lineCount == 0) {
                line = new LinearLayout(context);
                line.setOrientation(LinearLayout.HORIZONTAL);
                box.addView(line);
            }
            // Items are cast to IconName, so the list must hold only that type.
            final IconName item = (IconName) items.get(i);
            View cell = LayoutInflater.from(context).inflate(R.layout.head_xinyuegou_shop_item, line, false);
            ((FrescoImageView) cell.findViewById(R.id.pic)).loadView(item.getIconPath(), R.color.image_def);
            ((TextView) cell.findViewById(R.id.name)).setText(item.getName());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, item.getLink());
                }
            });
            // Width 0 with weight 1 splits the line equally among its cells.
            line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // the last line keeps the width of a full one
        for (int i = size; line != null && i % lineCount != 0; i++) {
            // For example, six icons at four a line add two fillers. No fillers are added when the
            // items fill their lines exactly or there are no items.
            line.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        }
        box.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }
}
