/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the pull-down header that LRecyclerView moves and releases. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    void onReset();

    void onPrepare();

    void onRefreshing();

    void onMove(float offSet, float sumOffSet);

    /** Returns true when the release starts a refresh. */
    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();

    int getVisibleWidth();
}
