/*
 * Places at most three children, each centred in the list, with earlier items drawn over later
 * ones. Nothing scrolls. Each layout pass throws away the old children and rebuilds from the
 * adapter's first items.
 */
package net.duohuo.magappx.makefriends.LayoutManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the cards over each other in the middle of the list: the first card on top, up to two more
 * showing below it, each a little smaller and lower than the one above.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_SHOW_COUNT = 3;

    /**
     * Each card below the top one is 5% smaller per step, so the scales are 1, 0.95 and 0.90.
     */
    private static final float SCALE_GAP = 0.05f;

    /**
     * The vertical step between cards, in dp. It is turned into pixels with the screen density
     * during the layout pass.
     */
    private static final int TRANS_Y_GAP_DP = 12;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Old views go to the scrap, so the recycler can hand them back for the same positions in
        // the loop below.
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW_COUNT);
        // the lowest card first, so the first card is added last and drawn on top
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // This is the space left on each axis, halved on each side to centre the card. A 300
            // px wide card in a 1080 px list leaves 780 px, so it is laid out from 390 to 690.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // At density 3 the gap is 36 px, so the card at position 2 shifts down 72 px. Scale
            // and translation change only how the view is drawn, not its layout bounds.
            float gap = TRANS_Y_GAP_DP * view.getResources().getDisplayMetrics().density;
            view.setScaleX(1 - SCALE_GAP * position);
            view.setScaleY(1 - SCALE_GAP * position);
            view.setTranslationY(gap * position);
        }
    }
}
