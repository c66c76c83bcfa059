/*
 * Listens to its own scrolling and asks a DbBeanAdapter for more rows once the last row is on
 * screen; any other adapter is left alone.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.magappx.chat.adapter.DbBeanAdapter;

/**
 * A list of rows read from the local database: reaching its last row loads the next page of its
 * DbBeanAdapter.
 */
public class DataBdListView extends ListView implements AbsListView.OnScrollListener {

    public DataBdListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public DataBdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListAdapter adapter = getAdapter();
        // totalItemCount includes headers and footers. The check holds on every scroll callback
        // while the end is visible, so next() may be called more than once for the same page, and
        // an empty list never calls it.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && adapter instanceof DbBeanAdapter) {
            ((DbBeanAdapter) adapter).next();
        }
    }
}
