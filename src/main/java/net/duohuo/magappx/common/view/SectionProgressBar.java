/*
 * A plain View built from layout attributes, with no drawing or state of its own.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar above the video recorder that shows how much of the video is recorded.
 */
public class SectionProgressBar extends View {

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
