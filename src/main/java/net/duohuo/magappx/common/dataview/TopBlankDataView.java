/*
 * Shows or hides its root from the module's top_blank string on every bind; only whether the
 * number is above zero matters, not its size.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * The blank above a module, a view of the module's layout: shown when the module's top_blank is
 * above zero.
 */
public class TopBlankDataView extends DataView<String> {

    public TopBlankDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(String blank) {
        // For example, "12" shows the blank, while "0" or "-3" hides it.
        getRootView().setVisibility(SafeJsonUtil.getInteger(blank) > 0 ? View.VISIBLE : View.GONE);
    }
}
