/*
 * Builds a row of ImageViews, one per page, and swaps their images between two drawables when the
 * bound pager changes page. The margin and both drawables must be set before bindPgeView, which
 * reads the margin while building the dots and marks the current page at once.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots under a pager, one per page (count given, for looping pagers), the current one
 * drawn with the checked background.
 */
public class PageDotView extends LinearLayout {

    int dotSize;
    int checkBg;
    int normalBg;
    int count;

    public PageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** The gap between two dots. */
    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setCheckBg(int checkBg, int normalBg) {
        this.checkBg = checkBg;
        this.normalBg = normalBg;
    }

    public void bindPgeView(ViewPager pager, int count) {
        // Each call rebuilds the dots and adds one more listener to the pager.
        this.count = count;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dotV = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // dotSize is applied on both sides, so neighbouring dots sit 2 × dotSize apart.
            params.setMargins(dotSize, 0, dotSize, 0);
            addView(dotV, params);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
        // Marks the pager's current page now, because the listener only fires on later page
        // changes.
        check(pager.getCurrentItem());
    }

    private void check(int position) {
        // With no dots, this returns before the modulo below, which would otherwise divide by
        // zero.
        if (count == 0) {
            return;
        }
        // The modulo maps pager positions past count back onto a dot, e.g. position 7 with count 3
        // checks dot 1.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position % count ? checkBg : normalBg);
        }
    }
}
