/*
 * Feeds the home page's tab pager from a list held by reference. Each position maps to the
 * fragment stored there, and getCount is the list's current size.
 */
package net.duohuo.magappx.main.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of a user's home page, one fragment per tab, kept by the home fragment's child fragment
 * manager.
 */
public class UserHomeFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public UserHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An out of range position throws from List.get, so the tab count must match this list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
