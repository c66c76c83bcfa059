/*
 * Wraps a ViewPager in a RelativeLayout and puts LoopAdapter between the pager and the caller's
 * adapter. The pager sees realCount × infiniteRatio positions, while the real adapter only ever
 * sees a position mod realCount. A main-thread Handler runs the next runnable to advance one page
 * at a time. Every setter that changes the page count notifies the loop adapter and then jumps
 * back to the start page. Auto scroll stops when the view leaves the window and resumes with the
 * same interval when it comes back.
 */
package net.duohuo.magappx.common.pagetools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A ViewPager that can loop (the pages repeat infiniteRatio times, starting in the middle) and
 * turn to the next page by itself every few milliseconds.
 */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    /**
     * Bound to the main looper so that next runs on the UI thread, where ViewPager must be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    /**
     * Kept at 1 or more; with 1, looping adds no extra pages.
     */
    private int infiniteRatio = 1;
    private boolean infiniteLoop;
    private int autoScrollMs;

    /**
     * Moves forward one page with animation and then reposts itself. From the last position it
     * wraps to 0, and with a single page it only reposts.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter.getCount() > 1) {
                int item = viewPager.getCurrentItem() + 1;
                // For example, with a count of 20 and current item 19, item 20 is not below 20, so
                // the pager goes to 0.
                viewPager.setCurrentItem(item < loopAdapter.getCount() ? item : 0, true);
            }
            handler.postDelayed(this, autoScrollMs);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollMode(ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter.setAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        // Resets to the first real page of the new data.
        toStart();
    }

    public void setInfiniteRatio(int infiniteRatio) {
        // Values below 1 become 1, so getCount never drops to 0 while the real adapter has pages.
        this.infiniteRatio = Math.max(1, infiniteRatio);
        loopAdapter.notifyDataSetChanged();
        toStart();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        loopAdapter.notifyDataSetChanged();
        toStart();
    }

    /** Turns the page every intervalMs; 0 or less stops it. */
    public void setAutoScroll(int intervalMs) {
        autoScrollMs = intervalMs;
        // Removing first keeps two copies of next from running at once and doubling the rate.
        handler.removeCallbacks(next);
        if (intervalMs > 0) {
            handler.postDelayed(next, intervalMs);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with the last interval; with 0 or less, nothing is posted.
        setAutoScroll(autoScrollMs);
    }

    /** The first real page, in the middle of the repeats when looping. */
    private void toStart() {
        int real = loopAdapter.realCount();
        if (real > 0) {
            // Starting in the middle leaves room to swipe both ways. With 4 real pages and a ratio
            // of 5, there are 20 positions and the start is 4 × (5 / 2) = 8, which maps to real
            // page 0. With a ratio of 1, integer division gives a start of 0.
            viewPager.setCurrentItem(infiniteLoop ? real * (infiniteRatio / 2) : 0, false);
        }
    }

    /** Shows the real adapter's pages, repeated infiniteRatio times when looping. */
    private class LoopAdapter extends PagerAdapter {
        PagerAdapter adapter;

        void setAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            notifyDataSetChanged();
        }

        int realCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        public int getCount() {
            // With 4 real pages and a ratio of 5, this gives 20 when looping, and 4 when not
            // looping, whatever the ratio.
            return infiniteLoop ? realCount() * infiniteRatio : realCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the repeated position back onto a real page: position 9 with 4 real pages asks
            // the real adapter for page 1.
            return adapter.instantiateItem(container, position % realCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position % realCount(), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, position % realCount(), object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // so a new ratio or loop setting takes effect at once.
            return POSITION_NONE;
        }
    }
}
