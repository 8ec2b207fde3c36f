/*
 * Links RecyclerView's ItemTouchHelper gestures to an ItemTouchHelperAdapter and to rows that
 * implement ItemTouchHelperViewHolder. Long-press drag and swipe are both enabled. Each move step
 * or finished swipe is passed to the adapter by adapter position. Holders are told when a gesture
 * selects them and when it ends. Grid layouts allow dragging in all four directions and no swipe,
 * while other layouts allow vertical drag and start/end swipe.
 */
package com.lorrevex.marathonappforandroid.adapter.itemTouchHelper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public final ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 如果想设置ItemView在不同状态下的样式（如拖拽状态、滑动状态、释放状态等），就重写两个方法
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Every holder in the attached list must implement ItemTouchHelperViewHolder, or this cast
        // (and the one in onSelectedChanged) throws ClassCastException.
        ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
        //不同状态下的效果
        itemViewHolder.onItemClear();
    }

    /**
     * 该方法用于告诉ItemTouchHelper什么方向的拖拽和什么方向的侧滑。
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            //上下拖动
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            //左右侧滑
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Rows of different view types never swap; returning false tells ItemTouchHelper that no
        // move took place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // This is called on each step of a drag, not once at the end, so the adapter must move its
        // data and notify each time; returning true lets the drag go on from the new position.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // IDLE marks the end of a gesture, and ItemTouchHelper may pass a null holder then, so
        // only drag or swipe selections reach the cast.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }
}
