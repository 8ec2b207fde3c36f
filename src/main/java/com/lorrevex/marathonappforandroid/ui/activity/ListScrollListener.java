/*
 * Sets the shoe list's "more" arrow visibility on every scroll callback from the visible range and
 * the item count.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * The shoe list's "more" arrow shows while shoes lie below the visible ones.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

    private final MyEquipmentActivity activity;

    ListScrollListener(MyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list leaves the arrow as it was. With 6 items and 4 visible, first 0 gives 4 <
        // 6, so it shows; first 2 gives 6, so it becomes INVISIBLE and keeps its space.
        if (totalItemCount > 0) {
            activity.ll_more.setVisibility(firstVisibleItem + visibleItemCount < totalItemCount ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
