/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the footer that LRecyclerView shows below the items while paging. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onNoMore();

    View getFootView();
}
