/*
 * Lays its children side by side: the content first at full width, then the menu children past its
 * right edge. The menu is shown by scrolling the whole group sideways. Interception claims
 * sideways drags past the touch slop, onTouchEvent follows the finger with a clamped scrollTo, and
 * on release a Scroller settles the row open or closed, advanced frame by frame in computeScroll.
 * The scroll x is the only open state.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose other children are menu buttons at its
 * right, shown by dragging the row to the left; it opens or closes by where it is let go.
 */
public class SwipeMenuLayout extends ViewGroup {

    Scroller scroller;
    int touchSlop;
    /**
     * The down point tells a sideways drag from a vertical one, and lastX gives the step for each
     * move.
     */
    float downX;
    float downY;
    float lastX;
    /**
     * Reset on each down. A release without it always closes the row.
     */
    boolean dragging;
    boolean swipeEnable = true;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    /** Closes the menu at once. */
    public void quickClose() {
        scroller.abortAnimation();
        // A scroll x of 0 is the closed position.
        scrollTo(0, 0);
    }

    /**
     * Sum of the visible menu children's measured widths, so it holds only after measuring; it is
     * also the largest allowed scroll.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured first, and its height becomes the exact height of the row and of
        // every menu child.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The width follows the spec; an exact spec of 1080, for example, gives 1080 whatever the
        // content asked for.
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu child's width comes from its own layout params against the parent's spec,
            // with no padding taken off.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children past the group's width are laid out beyond its right edge and appear only when
        // scrolled into view.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // The visible content ends at width minus scroll x. With width 1080 and a 300 menu
                // open, a down below x 780 is claimed; on release it has not dragged, so the row
                // closes instead of the content getting the tap.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // a tap on the content of an open row closes it
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // A move wider than the slop and more sideways than vertical becomes a drag, and
                // the parent list is told not to intercept.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a row that shows no menu leaves a plain tap to the list; one with a menu follows
                // the drag even when its content takes no taps
                return getScrollX() > 0 || menuWidth() > 0 || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // A finger moving left raises scroll x, clamped between 0 and the menu width.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag released past half the menu opens it fully; otherwise the row closes.
                // With a 300 menu, scroll 160 opens to 300 and scroll 140 closes to 0.
                int target = dragging && getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
                // Animates from the current scroll to the target over 200 ms.
                scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
                invalidate();
                // Gives interception back to the parent for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Moves the scroll one frame on and asks for another frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
