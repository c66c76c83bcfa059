/*
 * Builds a 44dp-high horizontal strip of text tabs inside a root layout, made of plain views
 * handed out through getRootView. setTabs and chanelSetTabs turn two item types into a list of
 * category ids and one tab per item. A tap selects a tab by its child index and reports that index
 * with the id at the same index. The scrolling strip can move between the root and an outside box,
 * and the root's minimum height holds its space meanwhile.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.info.model.ChanelItem;

/**
 * The category tabs of a list, kept as a list header (getRootView). A tap makes a tab current and
 * reports its index and category id. When the list scrolls past the header the strip can move
 * into a pinned box (tabsAddTo) and back (resetTabs); the header keeps its height meanwhile.
 */
public class NetTabHeadView {

    public interface OnStringTabChangeListener {
        void onTabStringChange(int tab, String id);
    }

    Activity activity;
    LinearLayout rootV;
    HorizontalScrollView scrollV;
    LinearLayout tabsV;
    /**
     * Parallel to the tab views: the id at index i belongs to child i of tabsV.
     */
    List<String> ids = new ArrayList<String>();
    /**
     * Index of the highlighted tab; it survives show calls, so rebuilt tabs keep the same index
     * selected.
     */
    int current;
    OnStringTabChangeListener onStringTabChangeListener;

    public NetTabHeadView(Activity activity) {
        this.activity = activity;
        rootV = new LinearLayout(activity);
        scrollV = new HorizontalScrollView(activity);
        scrollV.setHorizontalScrollBarEnabled(false);
        scrollV.setBackgroundColor(0xFFFFFFFF);
        tabsV = new LinearLayout(activity);
        scrollV.addView(tabsV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, IUtil.dip2px(activity, 44)));
        rootV.addView(scrollV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(activity, 44)));
        // Keeps 44dp of height after tabsAddTo takes the strip out of the root, so rows below the
        // header do not shift.
        rootV.setMinimumHeight(IUtil.dip2px(activity, 44));
    }

    public View getRootView() {
        return rootV;
    }

    public void setOnStringTabChangeListener(OnStringTabChangeListener listener) {
        this.onStringTabChangeListener = listener;
    }

    public void setTabs(List<CircleListItem> items) {
        List<String> itemIds = new ArrayList<String>();
        if (items != null) {
            for (CircleListItem item : items) {
                // Collects only the ids; show reads each tab's label from the items themselves.
                itemIds.add(item.getCatId());
            }
        }
        show(items, itemIds);
    }

    public void chanelSetTabs(List<ChanelItem> items) {
        List<String> itemIds = new ArrayList<String>();
        if (items != null) {
            for (ChanelItem item : items) {
                itemIds.add(item.getCatId());
            }
        }
        show(items, itemIds);
    }

    /** Tabs named by each item's name; null or empty shows none. */
    private void show(List items, List<String> itemIds) {
        tabsV.removeAllViews();
        // Replaced, not appended; click handlers read this field at tap time, so they always use
        // the newest ids.
        ids = itemIds;
        for (int i = 0; i < ids.size(); i++) {
            TextView tabV = new TextView(activity);
            // Converts the item to a fastjson JSONObject just to read its name property, which
            // lets both item types share this code; a missing name gives null text.
            tabV.setText(((JSONObject) JSON.toJSON(items.get(i))).getString("name"));
            tabV.setGravity(Gravity.CENTER);
            tabV.setTextSize(15);
            int padding = IUtil.dip2px(activity, 14);
            tabV.setPadding(padding, 0, padding, 0);
            tabV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time, so it matches the index in ids as long as only show
                    // adds children to tabsV.
                    int index = tabsV.indexOfChild(v);
                    select(index);
                    if (onStringTabChangeListener != null) {
                        onStringTabChangeListener.onTabStringChange(index, ids.get(index));
                    }
                }
            });
            tabsV.addView(tabV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Reapplies the previous index; if the new list is shorter, no tab matches and none is
        // highlighted.
        select(current);
    }

    void select(int index) {
        current = index;
        // The selected tab gets the link colour and every other tab dark grey; an index out of
        // range leaves all of them grey.
        for (int i = 0; i < tabsV.getChildCount(); i++) {
            ((TextView) tabsV.getChildAt(i)).setTextColor(activity.getResources().getColor(i == index ? R.color.link : R.color.grey_dark));
        }
    }

    /** True while the header sits in a list with its top above offset. */
    public boolean isOutParent(int offset) {
        // False while the header is detached; otherwise compares the root's top within its parent,
        // e.g. with offset 0 it turns true once the header starts scrolling off the top.
        return rootV.getParent() != null && rootV.getTop() < offset;
    }

    /** Moves the strip into box, pinned above the list. */
    public void tabsAddTo(ViewGroup box) {
        // Already in this box: returns at once, so it can be called on every scroll event.
        if (scrollV.getParent() == box) {
            return;
        }
        ((ViewGroup) scrollV.getParent()).removeView(scrollV);
        box.addView(scrollV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(activity, 44)));
        box.setVisibility(View.VISIBLE);
    }

    /** Puts the strip back into the header. */
    public void resetTabs() {
        // Already in the root: returns at once, so it can be called on every scroll event.
        if (scrollV.getParent() == rootV) {
            return;
        }
        ViewGroup box = (ViewGroup) scrollV.getParent();
        box.removeView(scrollV);
        // Hides whichever box held the strip before the strip goes back into the root.
        box.setVisibility(View.GONE);
        rootV.addView(scrollV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(activity, 44)));
    }
}
