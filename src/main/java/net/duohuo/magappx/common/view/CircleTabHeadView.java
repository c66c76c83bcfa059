/*
 * Adds a check to the parent tab view that runs after its categories reload.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;

/**
 * The circle categories' tabs (NetTabHeadView); after the categories are loaded again the current
 * tab goes back to the first when the list of tabs got shorter.
 */
public class CircleTabHeadView extends NetTabHeadView {

    public CircleTabHeadView(Activity activity) {
        super(activity);
    }

    /** oldSize: the number of tabs before the reload. */
    public void TabSize(int oldSize) {
        // Acts only when the tabs shrank, the current index is past the new end and at least one
        // tab remains; for example, going from 5 tabs to 3 with current 4 selects 0.
        if (ids.size() < oldSize && current >= ids.size() && !ids.isEmpty()) {
            select(0);
        }
    }
}
