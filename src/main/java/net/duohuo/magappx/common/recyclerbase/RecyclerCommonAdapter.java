/*
 * A single-layout version of the base adapter: every holder is inflated from mLayoutId, and
 * subclasses only implement convert to fill one in.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * Recycler adapter whose items all use one layout; convert fills an item's holder.
 */
public abstract class RecyclerCommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public RecyclerCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    protected abstract void convert(RecyclerViewHolder holder, T t, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all items share the one layout; the listeners are wired once
        // here rather than on every bind.
        RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Passes the item at this position together with the position itself, so convert can style
        // items by index.
        convert(holder, mDatas.get(position), position);
    }

    /**
     * Only swaps the list; call a notify method afterwards, or the view keeps showing the old
     * items.
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
    }
}
