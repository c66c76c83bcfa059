/*
 * Adds nothing to TopBlankDataView: the blank below a module shows or hides by the same value rule
 * as the one above.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

/**
 * The blank below a module: shown, like the top one, for a value above zero.
 */
public class BottomBlankDataView extends TopBlankDataView {

    public BottomBlankDataView(Context context, View view) {
        super(context, view);
    }
}
