/*
 * Callbacks a row's view holder gets when a drag or swipe starts and ends.
 */
package com.lorrevex.marathonappforandroid.adapter.itemTouchHelper;

public interface ItemTouchHelperViewHolder {
    /**
     * 当item 被选中拖拽的时候触发
     */
    void onItemSelected();

    /**
     * 当item 手势结束的时候触发
     */
    void onItemClear();
}
