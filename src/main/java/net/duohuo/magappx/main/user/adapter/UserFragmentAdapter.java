/*
 * Serves pager pages from a list given at construction, which is held by reference and not copied.
 * getItem returns the stored fragment instance and never creates a new one.
 */
package net.duohuo.magappx.main.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the photo and video viewer, one fragment per item.
 */
public class UserFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public UserFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie inside the list, or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
