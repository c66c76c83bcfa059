/*
 * Turns the ViewPager's visibility hints into two callbacks for subclasses: one that runs only the
 * first time the page is shown, and one that runs on every change between shown and hidden.
 * onViewCreated and setUserVisibleHint both feed changeVisible, which holds the shared flags. A
 * hint that arrives before the view exists is ignored, and onViewCreated catches up on it by
 * reading getUserVisibleHint.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the pages of a ViewPager that load only when shown: onFragmentFirstVisible runs the
 * first time the page is shown with its view made, onFragmentVisibleChange each time it is shown
 * or hidden.
 */
public class UserBaseFragment extends Fragment {

    /**
     * Never reset, so a second onViewCreated on the same instance does nothing.
     */
    private boolean viewCreated;

    /**
     * Cleared the first time the page becomes visible, so onFragmentFirstVisible runs at most once
     * per instance.
     */
    private boolean firstVisible = true;

    /**
     * Holds the last state passed to subclasses; it is used to skip repeated hints with the same
     * value.
     */
    private boolean visible;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is kept across the pager's detach and attach, so only its first creation counts.
        if (!viewCreated) {
            viewCreated = true;
            // Covers a setUserVisibleHint(true) that came in before the view existed and was
            // dropped at that point.
            if (getUserVisibleHint()) {
                changeVisible(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For example, true followed by true again calls changeVisible only once.
        if (viewCreated && isVisibleToUser != visible) {
            changeVisible(isVisibleToUser);
        }
    }

    private void changeVisible(boolean isVisible) {
        // The first-visible callback runs before the change callback, so a first load can begin
        // before onFragmentVisibleChange(true) runs.
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        visible = isVisible;
        onFragmentVisibleChange(isVisible);
    }

    /** The first time the page is shown. */
    protected void onFragmentFirstVisible() {
    }

    /** The page was shown (true) or hidden (false). */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
