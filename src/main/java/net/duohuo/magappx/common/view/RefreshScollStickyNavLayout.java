/*
 * Adds a refresh callback to RefreshStickyNavLayout that fires when a pull reaches its threshold.
 * After the superclass measures, it measures the pager child again so that the pager fills the
 * layout's height less an offset and, when shown, the tab strip's height.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * The sticky header layout of circle and topic lists (RefreshStickyNavLayout) that refreshes: a
 * pull past the mark calls the listener, and onTopBack closes the header when the page came back.
 * The pager fills the height below the tab strip less 72dp, or less the height given to
 * initViewPagerHeight; without a tab strip (hasNavi false) the pager takes its place too.
 */
public class RefreshScollStickyNavLayout extends RefreshStickyNavLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * If this is null, pulls still go to the superclass but nothing is refreshed.
     */
    RefreshListener refreshListener;
    boolean hasNavi = true;
    /**
     * -1 means unset. Then the 72dp default is used, and the pager is measured again only when
     * hasNavi is false.
     */
    int viewPagerOffset = -1;

    public RefreshScollStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void hasNavi(boolean hasNavi) {
        this.hasNavi = hasNavi;
        requestLayout();
    }

    public void initViewPagerHeight(int offset) {
        this.viewPagerOffset = offset;
        requestLayout();
    }

    @Override
    public boolean onTopUp(float process) {
        // Computed before super.onTopUp, so the check uses isLoading as it was before the
        // superclass handles the pull. The threshold is progress of at least 1/1.2, about 0.83;
        // for example 0.9 × 1.2 = 1.08 starts a refresh.
        boolean start = 1.2f * process >= 1 && !isLoading;
        super.onTopUp(process);
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
        return true;
    }

    @Override
    public void onTopBack(boolean show, String msg) {
        // Clearing the flag here lets the next pull start a refresh again.
        isLoading = false;
        super.onTopBack(show, msg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewPagerOffset >= 0 || !hasNavi) {
            View pager = findViewById(R.id.id_stickynavlayout_viewpager);
            View nav = findViewById(R.id.id_stickynavlayout_indicator);
            // Example: layout height 1920, offset 216 (72dp at density 3) and tab strip 120 give a
            // pager 1584 high; a negative result is clamped to 0.
            int offset = viewPagerOffset >= 0 ? viewPagerOffset : IUtil.dip2px(getContext(), 72);
            int height = getMeasuredHeight() - offset - (hasNavi ? nav.getMeasuredHeight() : 0);
            pager.measure(MeasureSpec.makeMeasureSpec(pager.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
    }
}
