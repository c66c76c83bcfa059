/*
 * A RefreshStickyNavLayout built from layout attributes. All its behaviour comes from the
 * superclass; it adds no fields or overrides.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sticky header layout of a user's home (RefreshStickyNavLayout): the top scrolls away before
 * the pages do, the tab strip stays pinned, and the listener hears how far the top is hidden.
 */
public class StickyNavLayout extends RefreshStickyNavLayout {

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
