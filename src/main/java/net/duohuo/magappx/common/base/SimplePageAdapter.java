/*
 * Pages are whatever views the builder returns, counted by its getCount. Each view is its own page
 * key, so instantiateItem returns it and destroyItem removes it again.
 */
package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager of plain views: the builder says how many pages there are and makes the view of each.
 */
public class SimplePageAdapter extends PagerAdapter {

    public interface PageViewBuild {
        int getCount();

        View createViewAt(int position);
    }

    PageViewBuild build;

    public SimplePageAdapter(Activity activity, PageViewBuild build) {
        this.build = build;
    }

    @Override
    public int getCount() {
        return build.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = build.createViewAt(position);
        // A view the builder reuses may still sit in an earlier container. It is detached first,
        // because addView throws for a view that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
