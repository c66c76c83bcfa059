/*
 * Holds an untyped item list together with two counts that size the grid.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A grid of navigation icons: its items, how many lines it shows and how many icons a line holds.
 */
public class IconNavigatorScrollItem {

    /**
     * Both counts default to 0 when never set, so a reader dividing by lineItemCount or line must
     * guard against zero.
     */
    private int lineItemCount;

    private int line;

    /**
     * Typed as List<?>, so the reader must cast each element, and nothing but null can be added
     * through the returned list.
     */
    private List<?> items;

    public int getLineItemCount() {
        return lineItemCount;
    }

    public void setLineItemCount(int lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }
}
