/*
 * Adds load-more paging to the pull-to-refresh list of RecyclerPullBaseActivity. When the list
 * cannot scroll further down and fewer items are shown than the presenter's total, the scroll
 * listener shows the adapter's footer through showInitialData, sets loadingMore and requests the
 * next page; setupHeader clears the flag and hides the footer again. The method names are reversed
 * compared with PagedRecyclerActivity: here showInitialData shows the footer and setupHeader hides
 * it.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmebex.ui.adapter.BaseFooterAdapter;

import java.lang.ref.WeakReference;

public abstract class PagedRecyclerPullActivity<T> extends RecyclerPullBaseActivity<T> {

    private PagedRecyclerPullScrollListener scrollListener;
    private BaseFooterAdapter<T> adapter4;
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
        scrollListener = new PagedRecyclerPullScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(), this);
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        // Creation fails unless the adapter set by setupAdapter is a BaseFooterAdapter.
        if (!hasPageAdapter(recyclerView))
            throw new IllegalArgumentException("The Page adapter must be instanceof of the BaseFooterAdapter");
        this.adapter4 = (BaseFooterAdapter<T>) recyclerView.getAdapter();
        // Starts with the footer hidden and paging unlocked. This is not
        // RecyclerPullBaseActivity's private setupHeader, which runs earlier inside
        // super.onPostCreate and sets the pull header.
        setupHeader();
    }

    private boolean hasPageAdapter(RecyclerView recyclerView) {
        return recyclerView.getAdapter() instanceof BaseFooterAdapter;
    }

    @Override
    protected void onStop() {
        super.onStop();
        RecyclerView recyclerView = getRecyclerView();
        if ((recyclerView != null) && (scrollListener != null))
            recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Called from loadMoreIfNeeded to show the footer while a page loads; it is separate from
     * RecyclerPullBaseActivity's private showInitialData, which loads the first page.
     */
    public void showInitialData() {
        adapter4.showFooter();
    }

    /**
     * Hides the footer and lets the next page be requested. It has no effect on the pull layout's
     * header.
     */
    public void setupHeader() {
        loadingMore = false;
        adapter4.hideFooter();
    }

    private static class PagedRecyclerPullScrollListener
            extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        /**
         * Weak reference; when the activity has been collected, scrolling does nothing.
         */
        private final WeakReference<PagedRecyclerPullActivity> activityRef;

        public PagedRecyclerPullScrollListener(LinearLayoutManager linearLayoutManager, PagedRecyclerPullActivity activity) {
            this.layoutManager = linearLayoutManager;
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int totalItemCount = this.layoutManager.getItemCount();
            PagedRecyclerPullActivity activity = activityRef.get();
            // Example: 10 of 25 items with the list at its bottom triggers a load; 25 of 25, or
            // any scroll while loadingMore is set, does not.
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

            PagedRecyclerPullActivity activity = this.activityRef.get();
            // Rechecks the presenter, nulled in onDestroy, before showing the footer, locking
            // paging and requesting the page.
            if ((activity != null) && (activity.getPresenter() != null) && (activity.getPresenter().hasMore())) {
                activity.showInitialData();
                activity.loadingMore = true;
                activity.getPresenter().loadNextPage();
            }
        }
    }
}
