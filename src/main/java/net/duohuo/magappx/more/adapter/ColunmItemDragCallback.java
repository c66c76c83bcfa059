/*
 * Lets an ItemTouchHelper drag the selected columns of AllColumnAdapter. It asks canMove both for
 * the row picked up and for every row it passes over, so fixed columns, titles and columns to add
 * never move, and swiping is off.
 */
package net.duohuo.magappx.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long press drags a movable selected column among the movable ones; nothing is swiped away.
 */
public class ColunmItemDragCallback extends ItemTouchHelper.Callback {

    private final AllColumnAdapter adapter;

    public ColunmItemDragCallback(AllColumnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags means the row can't be picked up at all.
        if (!adapter.canMove(viewHolder.getAdapterPosition())) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Refusing a target outside the movable range keeps the dragged row from crossing fixed
        // columns or the titles.
        if (!adapter.canMove(to)) {
            return false;
        }
        adapter.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
