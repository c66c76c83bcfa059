/*
 * Linear layout that hands every layout pass, with the same changed flag and bounds, to one
 * optional listener; setting a listener replaces the previous one.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A bar that reports each of its layouts to a listener, e.g. when the soft keyboard moves it.
 */
public class LayoutChangeLayout extends LinearLayout {

    public interface OnLayoutChangeListener {
        void onLayoutChange(boolean changed, int l, int t, int r, int b);
    }

    OnLayoutChangeListener onLayoutChangeListener;

    public LayoutChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener onLayoutChangeListener) {
        this.onLayoutChangeListener = onLayoutChangeListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (onLayoutChangeListener != null) {
            // Runs after super.onLayout so the children already sit at their new positions; it
            // fires on every pass, including those where changed is false.
            onLayoutChangeListener.onLayoutChange(changed, l, t, r, b);
        }
    }
}
