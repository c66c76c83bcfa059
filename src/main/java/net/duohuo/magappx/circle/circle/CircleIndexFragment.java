/*
 * Builds its list view in the constructor and starts loading it at once through init, so the view
 * that getView returns is already filling when first shown. The activity passed in is the context
 * for both inflation and the adapter.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Plain view holder, not an Android Fragment: the first page of the circle tab, the circles of
 * the circle index each with its join button, loaded on construction.
 */
public class CircleIndexFragment {

    /**
     * The root of the inflated layout, which getView returns.
     */
    View view;

    Activity activity;

    MagListView listview;

    public CircleIndexFragment(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.include_listview, null);
        listview = (MagListView) view.findViewById(R.id.listview);
        init();
    }

    public View getView() {
        return view;
    }

    /**
     * Calling init again builds a new adapter and replaces the list's old one, starting over from
     * the first page.
     */
    public void init() {
        // Loads API.Circle.index rows as CircleItem beans, each drawn with a join button by
        // JoinCircleDataView.
        DataPageAdapter adapter = new DataPageAdapter(activity, API.Circle.index, CircleItem.class, JoinCircleDataView.class);
        // Cached data lets the list show before the first page arrives.
        adapter.cache();
        listview.setBackgroundResource(R.color.white);
        listview.setAdapter(adapter);
        adapter.next();
    }
}
