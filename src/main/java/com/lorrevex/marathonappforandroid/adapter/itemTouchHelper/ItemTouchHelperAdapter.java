package com.lorrevex.marathonappforandroid.adapter.itemTouchHelper;

/**
 * Receives drag and swipe results from SimpleItemTouchHelperCallback as adapter positions.
 */
public interface ItemTouchHelperAdapter {

    /**
     * 交换两个item
     * @param fromPosition 拖动 开始的 position
     * @param toPosition   拖动 结束的 position
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * item滑动删除
     * @param position item 对应的 position
     */
    void onItemDismiss(int position);

}
