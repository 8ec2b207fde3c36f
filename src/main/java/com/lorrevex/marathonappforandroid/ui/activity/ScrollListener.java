/*
 * On every scroll of the run list, finds the first visible row, reads that row's month from
 * RunDataAdapter and passes it to MyRunDataActivity's header, so the header follows the list.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.model.MonthList;
import com.lorrevex.marathonappforandroid.ui.adapter.RunDataAdapter;

/**
 * Keeps the header on the month at the top of the run list while it scrolls.
 */
class ScrollListener extends RecyclerView.OnScrollListener {

    private final MyRunDataActivity activity;

    ScrollListener(MyRunDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The casts assume the list uses a LinearLayoutManager and a RunDataAdapter.
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        RunDataAdapter adapter = (RunDataAdapter) recyclerView.getAdapter();
        // findFirstVisibleItemPosition returns -1 when no row is shown, so getItem is only reached
        // with an index inside the adapter's range.
        if (first >= 0 && first < adapter.getItemCount()) {
            MonthList month = adapter.getItem(first);
            activity.showMonthHeader(month);
        }
    }
}
