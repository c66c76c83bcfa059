/*
 * List view that wraps its own refresh header and load-more footer around a DataPageAdapter. A
 * downward drag that starts at the top grows the header box through onUpdateTop. On release,
 * onTopUp either asks the adapter to refresh and holds the box at 60dp, or animates the box
 * closed. The adapter's load callback, onLoadSuccess, closes the header after a first-page
 * refresh, updates hasMore and resets the footer. An outside scroll listener is stored apart and
 * fed from this list's own listener, so auto-load keeps working.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * The app's list: pulling down from the top refreshes its DataPageAdapter (header list_refresh_head),
 * under which getHeadView puts a search bar (list_search_head) for the lists that ask for one;
 * and the footer loads the next page on a tap, or by itself on reaching the end after setAutoLoad.
 * Headers may be added after setAdapter.
 */
public class MagListView extends ListView implements AbsListView.OnScrollListener, DataPage.OnLoadSuccessCallBack {

    View headV;
    ViewGroup topBox;
    View searchV;
    View moreV;
    /**
     * Set only when setAdapter gets a DataPageAdapter; while it is null, pulls are ignored and
     * load-more does nothing.
     */
    DataPageAdapter pageAdapter;
    OnScrollListener onScrollListener;

    boolean refreshAble = true;
    boolean autoLoad = false;
    /**
     * True from the moment onTopUp starts a refresh until onTopBack runs; while it is set, touches
     * are not read as pulls.
     */
    boolean refreshing = false;
    /** False once a page came back empty, until one brings items; and once a single-page adapter's page came. */
    boolean hasMore = true;
    /** Where the pull started, -1 when no pull is under way. */
    float pullStartY = -1;
    /**
     * Pull distance divided by half the view's width, so 1.0 means dragged by half the width.
     */
    float pullProcess = 0;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this list only for its layout params, then added as a non-selectable
        // header.
        headV = inflater.inflate(R.layout.list_refresh_head, this, false);
        topBox = (ViewGroup) headV.findViewById(R.id.box);
        // Starts the box at height 0, so the header stays invisible until pulled.
        onUpdateTop(0);
        addHeaderView(headV, null, false);
        moreV = inflater.inflate(R.layout.list_more_foot, this, false);
        moreV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(moreV, null, false);
        // Registers through super, because the override below only stores an outside listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DataPageAdapter) {
            pageAdapter = (DataPageAdapter) adapter;
            // From here on, every page load of the adapter drives the header and footer state.
            pageAdapter.addOnLoadSuccessCallBack(this);
        }
    }

    public DataPageAdapter getPageAdapter() {
        return pageAdapter;
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    /** The search bar at the top of the list, under the pull-to-refresh box; shown once asked for. */
    public View getHeadView() {
        if (searchV == null) {
            // Inflated against headV, which must therefore be a ViewGroup, and appended inside it
            // below the refresh box; later calls return the same view.
            searchV = LayoutInflater.from(getContext()).inflate(R.layout.list_search_head, (ViewGroup) headV, false);
            ((ViewGroup) headV).addView(searchV);
        }
        return searchV;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Leaves the list's own listener in place; onScroll and onScrollStateChanged forward to
        // the one stored here.
        this.onScrollListener = listener;
    }

    /** The next page loads by itself when the end of the list shows. */
    public void setAutoLoad() {
        autoLoad = true;
    }

    public void isRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    /** One page only: no footer. */
    public void hideMoreView() {
        // Also disables auto-load, since onScroll requires at least one footer to be present.
        removeFooterView(moreV);
    }

    /** Neither pull-to-refresh nor footer. */
    public void hideTopBottom() {
        refreshAble = false;
        hideMoreView();
    }

    /** Shows the header loading and refreshes the adapter. */
    public void autoRefresh() {
        setSelection(0);
        // Process 1 passes onTopUp's 1.2 threshold, so this refreshes whenever an adapter is set
        // and otherwise only closes the header.
        onTopUp(1);
    }

    private void loadMore() {
        // With hasMore false, taps and auto-load do nothing until a successful load brings items
        // again.
        if (pageAdapter != null && hasMore) {
            onUpdateBottom(1);
            pageAdapter.next();
        }
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        Result result = (Result) task.getResult();
        boolean success = result != null && result.success();
        // Only a refresh started by the header closes it; a page-1 load started elsewhere leaves
        // the header as it is.
        if (page == 1 && refreshing) {
            onTopBack(success, success ? "刷新完成" : "刷新失败");
        }
        if (success) {
            // A failed load keeps the old hasMore. A success sets it false for a single-page
            // adapter or a missing or empty list, e.g. a 20-item page keeps loading on and a
            // 0-item page ends it.
            hasMore = !pageAdapter.isSinglePage() && result.getList() != null && !result.getList().isEmpty();
        }
        // Always returns the footer to a waiting text, which reads the hasMore just set.
        onUpdateBottom(0);
    }

    /** The footer while a page loads (process above 0) or waits (0). */
    public void onUpdateBottom(float process) {
        moreV.findViewById(R.id.more_progress).setVisibility(process > 0 ? VISIBLE : GONE);
        ((TextView) moreV.findViewById(R.id.more_text)).setText(process > 0 ? "加载中..." : hasMore ? "加载更多" : "没有更多了");
    }

    /** Sizes the header to the pull (0..1, 1 = 120dp). */
    private void onUpdateTop(float process) {
        if (process > 1) {
            process = 1;
        }
        // Box height is 120dp times process, e.g. process 0.5 gives 60dp, the same height held
        // during a refresh.
        setBoxHeight((int) (IUtil.dip2px(getContext(), 60) * process * 2));
        ImageView arrowV = (ImageView) topBox.findViewById(R.id.array);
        arrowV.setVisibility(VISIBLE);
        topBox.findViewById(R.id.progressBar).setVisibility(GONE);
        // Scaling by 1.2 makes the arrow finish its 180 degree turn and the tip text switch at
        // process 1/1.2, about 0.83, the point where onTopUp refreshes.
        process = Math.min(process * 1.2f, 1);
        ViewHelper.setRotation(arrowV, 180 * process);
        ((TextView) topBox.findViewById(R.id.tips)).setText(process >= 1 ? "松开刷新" : "下拉刷新");
    }

    /** On release: refreshes when pulled far enough, else closes the header. */
    private void onTopUp(float process) {
        // Uses the same 1.2 factor as onUpdateTop, so a release after the arrow has flipped starts
        // a refresh.
        if (process * 1.2f >= 1 && pageAdapter != null) {
            refreshing = true;
            topBox.findViewById(R.id.array).setVisibility(GONE);
            topBox.findViewById(R.id.progressBar).setVisibility(VISIBLE);
            ((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
            setBoxHeight(IUtil.dip2px(getContext(), 60));
            pageAdapter.refresh();
        } else {
            onTopBack(false, "下拉刷新");
        }
    }

    /** Closes the header, showing msg while it closes. */
    public void onTopBack(boolean show, String msg) {
        refreshing = false;
        topBox.findViewById(R.id.progressBar).setVisibility(GONE);
        topBox.findViewById(R.id.array).setVisibility(show ? GONE : VISIBLE);
        ((TextView) topBox.findViewById(R.id.tips)).setText(msg);
        // Animates through setBoxHeight, found by reflection from the name boxHeight, so that
        // public setter must keep its name; it starts from the box's current height.
        ObjectAnimator.ofInt(this, "boxHeight", topBox.getLayoutParams().height, 0).setDuration(300).start();
    }

    /** The header's height; animated by onTopBack. */
    public void setBoxHeight(int height) {
        ViewGroup.LayoutParams params = topBox.getLayoutParams();
        params.height = height;
        topBox.setLayoutParams(params);
    }

    private boolean atTop() {
        // Counts as top when the list is empty or the first row is fully in place; a first row
        // scrolled partly up does not count.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshAble && isEnabled() && !refreshing && pageAdapter != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull may start only if the list is at the top when the finger goes down;
                    // -1 marks no pull.
                    pullStartY = atTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A gesture that began lower can still turn into a pull once scrolling brings
                    // the list to the top.
                    if (pullStartY < 0 && atTop()) {
                        pullStartY = ev.getY();
                    }
                    if (pullStartY >= 0 && ev.getY() > pullStartY) {
                        // E.g. on a 1080 px wide list a 270 px drag gives 0.5, and a refresh needs
                        // at least 450 px.
                        pullProcess = (ev.getY() - pullStartY) / (getWidth() / 2.0f);
                        onUpdateTop(pullProcess);
                        // Consumes the move so the list does not scroll while the header grows;
                        // upward moves fall through to normal scrolling.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap or an upward drag leaves pullProcess at 0, so onTopUp is not called.
                    if (pullStartY >= 0 && pullProcess > 0) {
                        onTopUp(pullProcess);
                    }
                    pullStartY = -1;
                    pullProcess = 0;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads only when real rows exist beyond headers and footers, the last position is visible
        // and the footer is still attached; loadMore adds the adapter and hasMore checks.
        if (autoLoad && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount && getFooterViewsCount() > 0) {
            loadMore();
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
