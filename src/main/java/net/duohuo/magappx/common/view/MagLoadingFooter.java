/*
 * Footer for the recycler list library's load-more callbacks. It reuses the list_more_foot layout
 * and switches its progress view and text between three states: waiting, loading and no more.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

import net.duohuo.magapp.R;

/**
 * The footer of MagScollerRecyclerView, in the look of MagListView's: loading, waiting, or no more
 * pages.
 */
public class MagLoadingFooter implements ILoadMoreFooter {

    View footV;

    public MagLoadingFooter(Activity activity) {
        // Inflated without a parent, so layout params declared on the layout's root are not kept.
        footV = LayoutInflater.from(activity).inflate(R.layout.list_more_foot, null);
    }

    private void show(boolean loading, String text) {
        footV.findViewById(R.id.more_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) footV.findViewById(R.id.more_text)).setText(text);
    }

    @Override
    public void onReset() {
        show(false, "加载更多");
    }

    @Override
    public void onLoading() {
        show(true, "加载中...");
    }

    @Override
    public void onNoMore() {
        show(false, "没有更多了");
    }

    @Override
    public View getFootView() {
        return footV;
    }
}
