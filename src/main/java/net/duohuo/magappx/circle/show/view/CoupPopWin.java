/*
 * Builds a copy bubble from a layout, sized to its content. A tap on the layout's copy view goes
 * to whatever callback was set; without one the tap does nothing. The touch offset is given at
 * construction, and show(View) later adds it to that view's screen position to place the bubble.
 * The bubble closes only when the callback or the platform dismisses it.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.magapp.R;

/**
 * A small "复制" bubble shown over a long-pressed text at the touch point; a tap on it goes to the
 * callback, which copies the text and dismisses the bubble.
 */
public class CoupPopWin extends PopupWindow {

    private int x;

    private int y;

    private OnClickCallback onClickCallback;

    /**
     * x and y are the touch point within the view the bubble is later shown over.
     */
    public CoupPopWin(Context context, int x, int y) {
        // Inflated with no parent, so the layout's root gets no parent params and the window sizes
        // itself to wrap its content.
        super(LayoutInflater.from(context).inflate(R.layout.coup_pop_win, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.x = x;
        this.y = y;
        // Outside touches and focus are turned on for the window so it can react to taps outside
        // it and to the back key.
        setOutsideTouchable(true);
        setFocusable(true);
        getContentView().findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a callback set after construction but before the tap
                // still gets the call.
                if (onClickCallback != null) {
                    onClickCallback.onClic();
                }
            }
        });
    }

    /**
     * Shows the bubble just above the touch point in v.
     */
    public void show(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The view is not laid out before it is shown, so it is measured here with no limit to
        // learn its natural size for placement.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers the bubble on the touch point. With v at screen x 100, a touch x of 50 and a
        // bubble 80 wide, left is 100 + 50 - 40 = 110.
        int left = location[0] + x - getContentView().getMeasuredWidth() / 2;
        // Puts the bubble's bottom edge at the touch point. With v at screen y 300, a touch y of
        // 40 and a bubble 60 high, top is 300 + 40 - 60 = 280.
        int top = location[1] + y - getContentView().getMeasuredHeight();
        showAtLocation(v, Gravity.NO_GRAVITY, left, top);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClic();
    }
}
