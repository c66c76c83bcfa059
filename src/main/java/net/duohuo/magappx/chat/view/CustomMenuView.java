/*
 * Builds a horizontal row of text entries from a JSON menu string and rebuilds it fully on each
 * setMenu call; tapping an entry opens that item's link through UrlScheme.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * The custom menu bar of an assistant chat: one entry per menu item, side by side; tapping an entry
 * opens its link.
 */
public class CustomMenuView extends LinearLayout {

    public CustomMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * menu is the assistant's menu, a JSON array of items with name and link.
     */
    public void setMenu(String menu) {
        // Old entries are removed first, so calling setMenu again replaces the menu instead of
        // adding to it, and a null menu leaves the bar empty.
        removeAllViews();
        JSONArray items = JSONArray.parseArray(menu);
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // final so the click listener can use the item it was built for.
            final JSONObject item = items.getJSONObject(i);
            TextView entry = new TextView(getContext());
            entry.setGravity(Gravity.CENTER);
            entry.setText(item.getString("name"));
            entry.setTextColor(getResources().getColor(R.color.grey_dark));
            entry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(), item.getString("link"));
                }
            });
            // Width 0 with weight 1 gives each entry an equal share, so three items each take a
            // third of the bar.
            addView(entry, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
