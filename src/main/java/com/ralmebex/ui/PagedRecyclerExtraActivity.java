/*
 * Same load-more paging as PagedRecyclerActivity, for lists whose adapter also holds items that
 * are not part of the paged data. Subclasses report those through getExtraItemCount, and the
 * scroll listener subtracts them from the adapter's item count before comparing it with the
 * presenter's total. As there, loadMoreIfNeeded sets loadingMore and shows the footer, and
 * showInitialData clears the flag and hides the footer; the listener is attached in onPostCreate,
 * removed in onStop and re-added in onStart.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmebex.ui.adapter.BaseFooterAdapter;

import java.lang.ref.WeakReference;

public abstract class PagedRecyclerExtraActivity<T> extends RecyclerBaseActivity<T> {

    private PagedRecyclerExtraScrollListener scrollListener;
    private BaseFooterAdapter<T> adapter3;
    /**
     * Whether the system is currently requesting more data.
     */
    private boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        // RecyclerBaseActivity.setupAdapter has already set a LinearLayoutManager during
        // super.onPostCreate, so this cast holds.
        scrollListener = new PagedRecyclerExtraScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(), this);
        recyclerView.addOnScrollListener(scrollListener);
        // Only a BaseFooterAdapter can show and hide the paging footer, so anything else makes
        // creation fail.
        if (!hasPageAdapter(recyclerView))
            throw new IllegalArgumentException("The Page adapter must be instanceof of the BaseFooterAdapter");
        this.adapter3 = (BaseFooterAdapter<T>) recyclerView.getAdapter();
        showInitialData();
    }

    private boolean hasPageAdapter(RecyclerView recyclerView) {
        return recyclerView.getAdapter() instanceof BaseFooterAdapter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        RecyclerView recyclerView = getRecyclerView();
        // onPostCreate registers the listener first; after a stop it is registered again here.
        if ((recyclerView != null) && (scrollListener != null)) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RecyclerView recyclerView = getRecyclerView();
        // Paging stays off while stopped; onStart registers the listener again.
        if ((recyclerView != null) && (scrollListener != null))
            recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * A separate method from RecyclerBaseActivity's private initViews; it only shows the footer
     * while a page loads.
     */
    public void initViews() {
        adapter3.showFooter();
    }

    /**
     * Clearing loadingMore here is what lets the next page be requested.
     */
    public void showInitialData() {
        loadingMore = false;
        adapter3.hideFooter();
    }

    private static class PagedRecyclerExtraScrollListener
            extends RecyclerView.OnScrollListener {
        /**
         * Weak, so a collected activity makes get return null.
         */
        private final WeakReference<PagedRecyclerExtraActivity> activityRef;
        private final LinearLayoutManager layoutManager;

        public PagedRecyclerExtraScrollListener(LinearLayoutManager linearLayoutManager, PagedRecyclerExtraActivity activity) {
            this.activityRef = new WeakReference(activity);
            this.layoutManager = linearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // item count without the extra (non-paged) items
            final int totalItemCount = this.layoutManager.getItemCount() - activityRef.get().getExtraItemCount();
            PagedRecyclerExtraActivity activity = activityRef.get();
            if ((activity != null) && (!activity.isFinishing()) && (!activity.loadingMore))
                if (activity.getPresenter().hasMore()) {

                    // Example: 12 adapter items with 2 extra give 10, which loads when the total
                    // is 30 and the list cannot scroll down, but not when the total is 10.
                    if ((totalItemCount != 0) && (!ViewCompat.canScrollVertically(recyclerView, 1)) && (totalItemCount < activity.getPresenter().getTotalCount()))
                        loadMoreIfNeeded();
                }
        }

        private void loadMoreIfNeeded() {

            PagedRecyclerExtraActivity activity = this.activityRef.get();
            // Rechecks the presenter, which onDestroy nulls, then locks paging before the request.
            if ((activity != null) && (activity.getPresenter() != null) && (activity.getPresenter().hasMore())) {
                activity.initViews();
                activity.loadingMore = true;
                activity.getPresenter().loadNextPage();
            }
        }
    }

    /**
     * Count of adapter items that are not paged data; it is subtracted before every comparison
     * with the total, so 0 behaves like PagedRecyclerActivity.
     */
    public abstract int getExtraItemCount();


}
