/*
 * Builds equal-width text tabs from titles in one horizontal row. A tab's position is its child
 * index, which both the click handler and setCurrentItem use, so the row should hold only tabs
 * made by addTab.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * A row of text tabs (the kinds of red packet); the current one is drawn in the link colour, and
 * a tap makes a tab current and tells the listener.
 */
public class RedTabView extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    /**
     * May stay null; taps then still recolour the tabs.
     */
    OnTabClickListener tabClickListener;

    public RedTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Each call appends after the existing tabs. No tab is coloured as current until
     * setCurrentItem is called.
     */
    public void addTab(String... titles) {
        for (String title : titles) {
            TextView tabV = new TextView(getContext());
            tabV.setText(title);
            tabV.setGravity(Gravity.CENTER);
            tabV.setTextSize(15);
            tabV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time, so it always matches the tab's current
                    // place in the row.
                    int position = indexOfChild(v);
                    setCurrentItem(position);
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly among all tabs.
            addView(tabV, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Recolours every tab each time; a position outside the row leaves all tabs grey.
     */
    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.link : R.color.grey_light));
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
}
