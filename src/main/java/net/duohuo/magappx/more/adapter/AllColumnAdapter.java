/*
 * Runs the column editor list over one flat list of ColumnBean rows, where each row's item type
 * marks what the row is. getSeparator is the index of the last selected column, so the title of
 * the columns to add always sits at separator + 1. A tap moves a bean across that boundary by
 * removing it, reinserting it and shifting separator by one. ColunmItemDragCallback asks canMove
 * and calls onItemMove to reorder rows inside the selected part. The edit flag is shared by all
 * rows, and toggling it rebinds the whole list.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import net.duohuo.magapp.R;
import net.duohuo.magappx.more.bean.ColumnBean;

/**
 * The rows of the column editor: the selected title (with the edit switch), the selected columns,
 * the title of the columns to add and those columns. A tap on a selected column picks it, or in
 * edit mode moves it (unless fixed) to the columns to add; a tap on a column to add selects it.
 * Selected columns from moveAbleStartPo on can be dragged. getSeparator is the position of the last
 * selected column, so the title of the columns to add is one past it.
 */
public class AllColumnAdapter extends RecyclerView.Adapter<AllColumnAdapter.Holder> {

    private final Context context;

    /**
     * The caller's list, changed in place by add, remove and swap, so whoever holds it sees the
     * new order and item types.
     */
    private final ArrayList<ColumnBean> columns;

    /**
     * Lowest index a drag may start from or land on; rows above it stay where they are.
     */
    private final int moveAbleStartPo;

    /**
     * Index of the last selected column; it starts at moveAbleEndPo and goes up or down by one as
     * columns are added or removed.
     */
    private int separator;

    private boolean edit;

    private final OnItemSelectCallback callback;

    public interface OnItemSelectCallback {
        void onSelect(String id);
    }

    public AllColumnAdapter(Context context, ArrayList<ColumnBean> columns, int moveAbleStartPo, int moveAbleEndPo, OnItemSelectCallback callback) {
        this.context = context;
        this.columns = columns;
        this.moveAbleStartPo = moveAbleStartPo;
        this.separator = moveAbleEndPo;
        this.callback = callback;
    }

    public int getSeparator() {
        return separator;
    }

    /** Only selected columns past the fixed ones move. */
    public boolean canMove(int position) {
        // Example with moveAbleStartPo 2 and separator 5: selected columns at positions 2 to 5 can
        // move, while position 1 and the title at 6 cannot.
        return position >= moveAbleStartPo && position <= separator && columns.get(position).getItemType() == 1;
    }

    /**
     * Moves one row by swapping it with its neighbour step by step; from 2 to 5 the swaps (2,3),
     * (3,4) and (4,5) leave it at 5 and shift the rows between up by one, which matches the single
     * move reported afterwards.
     */
    public void onItemMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(columns, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(columns, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    @Override
    public int getItemViewType(int position) {
        return columns.get(position).getItemType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both title types share one layout, and selected columns and columns to add share the
        // other.
        int layout = viewType > 2 ? R.layout.item_column_title : R.layout.item_column;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ColumnBean bean = columns.get(position);
        int type = bean.getItemType();
        if (type == 3) {
            holder.nameV.setText("我的栏目");
            holder.editV.setVisibility(View.VISIBLE);
            holder.editV.setText(edit ? "完成" : "编辑");
            holder.editV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit = !edit;
                    // Rebinds every row so the selected columns gain or lose their trailing mark
                    // and the switch text flips.
                    notifyDataSetChanged();
                }
            });
            return;
        }
        if (type == 4) {
            holder.nameV.setText("点击添加更多栏目");
            holder.editV.setVisibility(View.GONE);
            return;
        }
        // The trailing "×" appears only on selected columns that can be removed, and only while
        // editing.
        holder.nameV.setText(type == 1 && edit && bean.getFixed() != 1 ? bean.name + " ×" : bean.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, because rows move
                // without being rebound.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ColumnBean bean = columns.get(position);
                if (bean.getItemType() == 2) {
                    // to the end of the selected columns
                    columns.remove(position);
                    // Example with separator 4 (selected columns at 1 to 4, title at 5) and a tap
                    // on 7: after the removal the title is still at 5, separator becomes 5, and
                    // the bean lands at 5, pushing the title to 6.
                    bean.setItemType(1);
                    separator++;
                    columns.add(separator, bean);
                    notifyItemMoved(position, separator);
                    // Rebinds the moved row so its text follows its new type.
                    notifyItemChanged(separator);
                } else if (!edit) {
                    // Outside edit mode, a tap on a selected column only reports its id.
                    callback.onSelect(bean.getUniqid());
                } else if (bean.getFixed() != 1) {
                    // to the front of the columns to add
                    columns.remove(position);
                    bean.setItemType(2);
                    // Example with separator 4 and a tap on 2: the removal leaves the selected
                    // columns at 1 to 3 and the title at 4, separator becomes 3, and the bean goes
                    // to 5, right after the title.
                    separator--;
                    columns.add(separator + 2, bean);
                    notifyItemMoved(position, separator + 2);
                    notifyItemChanged(separator + 2);
                }
            }
        });
    }

    /**
     * Holds the name text and, on title rows, the edit switch; binding never touches editV on
     * column rows.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView nameV;

        TextView editV;

        Holder(View view) {
            super(view);
            nameV = (TextView) view.findViewById(R.id.name);
            editV = (TextView) view.findViewById(R.id.edit);
        }
    }
}
