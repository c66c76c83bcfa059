/*
 * A base adapter holding the context, the data list and one click listener. Subclasses create the
 * holders and call setListener once per holder, so that clicks reach the listener together with
 * the holder's current position.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Recycler adapter over a list of items; a click or long click on an item goes to the item
 * listener with the item's position.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    /**
     * The caller's list is stored as it is and read live; null counts as empty.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /** Wires the item clicks of a new holder to the listener. */
    protected void setListener(final RecyclerViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the position stays right after
                    // inserts or removals. It is RecyclerView.NO_POSITION (-1) while the item is
                    // being removed.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener, or when the listener returns false, the long click is not
                // consumed, so a plain click can follow it.
                return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The listener is read on every click, so setting it after holders exist still takes
        // effect.
        mOnItemClickListener = onItemClickListener;
    }
}
