/*
 * Inflates data_view_blank once and ignores whatever it is bound to, so every row it draws looks
 * the same.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * The gap a list puts before a group of rows (a TypeBean of type "blank", which carries no data),
 * as in the followed and created groups of my topics.
 */
public class BlankDataView extends DataView<Object> {

    public BlankDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.data_view_blank, null));
    }

    /**
     * Nothing to bind: the layout alone makes the gap.
     */
    @Override
    public void bindView(Object data) {
    }
}
