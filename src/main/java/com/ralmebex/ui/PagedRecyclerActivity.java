/*
 * Adds load-more paging to the RecyclerBaseActivity list: a scroll listener watches for the list
 * reaching its bottom and asks the presenter for the next page. The listener and the activity
 * share the loadingMore flag; loadMoreIfNeeded sets it and shows the adapter's footer, and
 * showInitialData clears it and hides the footer, so only one page request is pending until
 * showInitialData runs again. The listener is attached in onPostCreate, after the superclass has
 * set the adapter and layout manager, removed in onStop and re-added in onStart.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmebex.ui.adapter.BaseFooterAdapter;

import java.lang.ref.WeakReference;

public abstract class PagedRecyclerActivity<T> extends RecyclerBaseActivity<T> {

    private PagedRecyclerScrollListener scrollListener;
    private BaseFooterAdapter<T> adapter2;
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
        // The cast holds because RecyclerBaseActivity.setupAdapter installs a LinearLayoutManager
        // during super.onPostCreate.
        scrollListener = new PagedRecyclerScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(), this);
        recyclerView.addOnScrollListener(scrollListener);
        // Only a BaseFooterAdapter can show and hide the paging footer, so any other adapter makes
        // creation fail.
        if (!hasPageAdapter(recyclerView))
            throw new IllegalArgumentException("The Page adapter must be instanceof of the BaseFooterAdapter");
        this.adapter2 = (BaseFooterAdapter<T>) recyclerView.getAdapter();
        // Starts with the footer hidden and paging unlocked.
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
     * Not an override: RecyclerBaseActivity.initViews is private, so this only shows the footer
     * and is called from loadMoreIfNeeded.
     */
    public void initViews() {
        adapter2.showFooter();
    }

    public void showInitialData() {
        loadingMore = false;
        adapter2.hideFooter();
    }

    private static class PagedRecyclerScrollListener
            extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        /**
         * Weak, so once the activity has been collected get returns null and scrolling does
         * nothing.
         */
        private final WeakReference<PagedRecyclerActivity> activityRef;

        public PagedRecyclerScrollListener(LinearLayoutManager linearLayoutManager, PagedRecyclerActivity activity) {
            this.layoutManager = linearLayoutManager;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int totalItemCount = this.layoutManager.getItemCount();
            PagedRecyclerActivity activity = activityRef.get();
            // Loads when the activity is live, no page is pending, more exist, the list has items,
            // it cannot scroll further down, and fewer items are shown than the total. Example: 10
            // of 25 items with the list at its bottom loads; 25 of 25 does not.
            if ((activity != null) &&
                    (!activity.isFinishing()) &&
                    (!activity.loadingMore) &&
                    (activity.getPresenter().hasMore()) &&
                    (totalItemCount != 0) &&
                    (!ViewCompat.canScrollVertically(recyclerView, 1))
                    && (totalItemCount < activity.getPresenter().getTotalCount()))
            {
                loadMoreIfNeeded();
            }
        }

        private void loadMoreIfNeeded() {

            PagedRecyclerActivity activity = this.activityRef.get();
            // Rechecks the presenter, which onDestroy sets to null, before locking paging and
            // requesting the next page.
            if ((activity != null) && (activity.getPresenter() != null) && (activity.getPresenter().hasMore())) {
                activity.initViews();
                activity.loadingMore = true;
                activity.getPresenter().loadNextPage();
            }
        }
    }
}
