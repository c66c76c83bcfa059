/*
 * A MagListView built from layout attributes, adding no fields or behaviour to its superclass.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A MagListView whose rows slide sideways to show their menu (SwipeMenuLayout rows take the
 * sideways drags themselves).
 */
public class SlideMagListView extends MagListView {

    public SlideMagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
