/*
 * Pager that, on finger-down, claims the gesture from its parent and clears the pending messages
 * of an outside handler. On release or cancel it hands control back to the parent and posts
 * message 0 to that handler after 3000 ms. Every event still reaches ViewPager's own handling, so
 * paging works with or without a handler.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A carousel pager inside a vertical list: it keeps the sideways drags from the list, and while a
 * finger is on it the carousel's auto-advance (the messages of the handler given) stops, to start
 * again 3 seconds after the finger lifts.
 */
public class HorizontalScrollViewPager extends ViewPager {

    Handler handler;

    public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, such as a vertical list, from intercepting later events of
                // this gesture, so a slanted drag stays with the pager.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (handler != null) {
                    // A null token removes every pending callback and message of that handler, not
                    // only ones tied to this pager.
                    handler.removeCallbacksAndMessages(null);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    // Cleared first so repeated taps leave one delayed message, not a queue of
                    // them.
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
