/*
 * Builds a bottom popup around a single-choice ListView of page labels and checks the current
 * page. A tapped row closes the popup and is reported as a 1-based page number.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import net.duohuo.core.util.IUtil;

/**
 * Picks a page of the comments: pages 1 to totalPage, the current one selected.
 */
public class CommentSelectWindow extends PopupWindow {

    public interface OnSelectCallback {
        void select(int page);
    }

    public CommentSelectWindow(Activity activity, int currentPage, int totalPage, final OnSelectCallback callback) {
        // The popup spans the full width and is 240dp tall whatever the page count.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(activity, 240));
        ListView listV = (ListView) getContentView();
        listV.setBackgroundColor(Color.WHITE);
        // A negative totalPage gives an empty list instead of an exception.
        String[] pages = new String[Math.max(totalPage, 0)];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = "第" + (i + 1) + "页";
        }
        listV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listV.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, pages));
        // Pages are 1-based and rows 0-based, so page 3 checks and scrolls to row 2; a page
        // outside 1..totalPage checks nothing.
        if (currentPage >= 1 && currentPage <= pages.length) {
            listV.setItemChecked(currentPage - 1, true);
            listV.setSelection(currentPage - 1);
        }
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (callback != null) {
                    callback.select(position + 1);
                }
            }
        });
        setFocusable(true);
        // With a background drawable set, the focusable popup closes on outside touches and on the
        // back key.
        setBackgroundDrawable(new ColorDrawable());
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
