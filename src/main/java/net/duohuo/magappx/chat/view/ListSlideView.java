/*
 * Adds pull-to-refresh to a ListView by resizing a text header from touch events. While the list
 * is at its top, moving the finger down sets the header height to half the distance. Releasing at
 * or past the threshold fixes the header at threshold height and calls onRefresh; releasing short
 * of it collapses the header. refreshing blocks new pulls until onTopBack resets it half a second
 * later, so the caller must call onTopBack after each refresh.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * A list that refreshes when pulled down at its top. Its first header is the pull header: pulled
 * past 60dp and released, it reports onRefresh and stays open until onTopBack closes it with a
 * message.
 */
public class ListSlideView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;

    private TextView headerV;

    /**
     * Pull height needed to refresh: 60dp, converted to pixels.
     */
    private int threshold;

    /**
     * Finger Y where the current pull began; -1 means no pull has started.
     */
    private float startY = -1;

    private int pullHeight;

    private boolean refreshing;

    public ListSlideView(Context context) {
        super(context);
        init();
    }

    public ListSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        threshold = IUtil.dip2px(getContext(), 60);
        headerV = new TextView(getContext());
        headerV.setGravity(Gravity.CENTER);
        headerV.setTextColor(getResources().getColor(R.color.grey_light));
        setHeaderHeight(0);
        // Added as not selectable, and first, in the constructor, so it sits above any headers and
        // rows the caller adds.
        addHeaderView(headerV, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends a refresh: the header shows msg for a moment, then closes.
     */
    public void onTopBack(boolean success, String msg) {
        headerV.setText(msg);
        // The header shows msg for 500ms, then collapses and allows pulls again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                setHeaderHeight(0);
            }
        }, 500);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (refreshing || !atTop()) {
                    startY = -1;
                    break;
                }
                // startY comes from the first MOVE at the top, not from ACTION_DOWN, so a pull
                // that begins mid-list counts only from where the top was reached.
                if (startY < 0) {
                    startY = ev.getY();
                }
                boolean wasPulling = pullHeight > 0;
                // The distance is halved: where 60dp is 120px, the finger has to travel 240px to
                // reach release height.
                pullHeight = Math.max(0, (int) ((ev.getY() - startY) / 2));
                // wasPulling lets a finger moving back up shrink the header to 0 once; the event
                // is consumed so the list doesn't scroll meanwhile.
                if (pullHeight > 0 || wasPulling) {
                    setHeaderHeight(pullHeight);
                    headerV.setText(pullHeight >= threshold ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // A tap or a plain scroll with no pull falls through to the list's own handling.
                if (pullHeight > 0) {
                    boolean release = pullHeight >= threshold;
                    pullHeight = 0;
                    // Without a listener, a pull past the threshold just collapses.
                    if (release && onRefreshListener != null) {
                        refreshing = true;
                        setHeaderHeight(threshold);
                        headerV.setText("正在刷新...");
                        onRefreshListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    private void setHeaderHeight(int height) {
        headerV.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    }
}
