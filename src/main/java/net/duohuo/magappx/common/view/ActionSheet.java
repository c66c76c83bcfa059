/*
 * Keeps one ordered list of entries (header views, names and list objects) and turns it into rows
 * only in update, which show(Activity) calls before showing. Each text row carries a tag: its
 * position for a name, or the object itself. The sheet's own onClick reads that tag after
 * dismissing and calls the single OnActionClickListener.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;

/**
 * Bottom sheet of choices with a cancel row. String items report their index, counting the views
 * added before them with addItemView; items of a list report themselves and show their name. Any
 * view may use the sheet as its click listener: a String tag is reported as that index.
 */
public class ActionSheet extends Dialog implements View.OnClickListener {

    public interface OnActionClickListener<T> {
        void onAction(T item);
    }

    /**
     * Container the rows are added to in update; it is emptied and refilled on each call.
     */
    LinearLayout itemsV;
    /** Header views, indexes (String) and list items, in order. */
    List<Object> items = new ArrayList<Object>();
    /**
     * Raw listener; it gets an Integer for name rows and the list object for the others.
     */
    OnActionClickListener onActionClickListener;

    public ActionSheet(Context context) {
        super(context);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.action_sheet);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.AnimBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        itemsV = (LinearLayout) findViewById(R.id.action_sheet_items);
        findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /** Appends the items. */
    public void setItems(String... names) {
        for (String name : names) {
            items.add(name);
        }
    }

    /** Appends the item, after dropping the items already there when clear is set. */
    public void setItems(String name, boolean clear) {
        if (clear) {
            items.clear();
        }
        setItems(name);
    }

    /** Appends the objects of the list, shown by their name. */
    public void setItems(List list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * A view is shown as it is and takes a place in the count, so a name added after it reports
     * index 1, not 0.
     */
    public void addItemView(View view) {
        items.add(view);
    }

    public int getItemCount() {
        return items.size();
    }

    /** Draws the items again, after items were added to a sheet on screen. */
    public void update() {
        // Everything is removed first, so calling update twice does not duplicate rows.
        itemsV.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            View itemV;
            if (item instanceof View) {
                itemV = (View) item;
            } else {
                itemV = inflater.inflate(R.layout.action_sheet_item, itemsV, false);
                TextView nameV = (TextView) itemV.findViewById(R.id.name);
                if (item instanceof String) {
                    nameV.setText((String) item);
                    // The tag is the position in items, with views counted: given one header view
                    // and the names "A" and "B", tapping "B" reports 2.
                    itemV.setTag(String.valueOf(i));
                } else {
                    // The object is converted to JSON and its name property is shown; the object
                    // itself becomes the tag.
                    nameV.setText(((JSONObject) JSON.toJSON(item)).getString("name"));
                    itemV.setTag(item);
                }
                itemV.setOnClickListener(this);
            }
            // A header view still attached to another parent is skipped, since addView would throw
            // for it.
            if (itemV.getParent() == null) {
                itemsV.addView(itemV);
            }
        }
    }

    public void show(Activity activity) {
        // A missing or finishing activity cannot host the dialog, so nothing is drawn or shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        update();
        show();
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag();
        // The sheet closes before the listener runs, and also when no listener is set.
        dismiss();
        if (onActionClickListener == null) {
            return;
        }
        if (item instanceof String) {
            // A String tag is turned back into an Integer index; any other tag object is passed on
            // unchanged.
            onActionClickListener.onAction(Integer.valueOf((String) item));
        } else {
            onActionClickListener.onAction(item);
        }
    }
}
