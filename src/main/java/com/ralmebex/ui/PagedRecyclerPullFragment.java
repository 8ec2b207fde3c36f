/*
 * Adds scroll-driven paging to the pull-to-refresh list fragment. After the base class has built
 * the list, a scroll listener is attached. Once the list can no longer scroll down, it asks the
 * inherited paginator for the next page and shows the adapter's footer. The loading flag then
 * blocks further requests until initRecyclerView clears it and hides the footer. The list's
 * adapter must be a BaseFooterAdapter. The listener holds the fragment only weakly and is removed
 * when the view is destroyed.
 */
package com.ralmebex.ui;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ralmebex.ui.adapter.BaseFooterAdapter;

import java.lang.ref.WeakReference;

public abstract class PagedRecyclerPullFragment<T> extends RecyclerPullRefreshFragment<T> {

    private LoadMoreScrollListener scrollListener;
    private BaseFooterAdapter<T> footerAdapter;
    /**
     * Set when a next-page request goes out and cleared only by initRecyclerView; while true, the
     * scroll listener sends no further requests.
     */
    private boolean isLoadingMore = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        // The cast relies on the base onViewCreated, called just above, having given the list a
        // LinearLayoutManager.
        scrollListener =
                new LoadMoreScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(), this);
        recyclerView.addOnScrollListener(scrollListener);
        if (!hasPageAdapter(recyclerView)) {
            throw new IllegalArgumentException(
                    "The Page adapter must be instanceof of the BaseFooterAdapter");
        }
        // The instanceof check above makes this cast valid for the adapter type; the element type
        // T is not checked.
        footerAdapter = (BaseFooterAdapter<T>) recyclerView.getAdapter();
        // Starts idle, with no request pending and the footer hidden.
        initRecyclerView();
    }

    private boolean hasPageAdapter(RecyclerView recyclerView) {
        return recyclerView.getAdapter() instanceof BaseFooterAdapter;
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = getRecyclerView();
        // Both can be null if onViewCreated never completed, so removal is guarded.
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    // Requests the next page once the list can no longer scroll down.
    private static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        private final LinearLayoutManager layoutManager;
        /**
         * Weak, so the listener, which lives as long as the RecyclerView, does not by itself keep
         * the fragment reachable.
         */
        private final WeakReference<PagedRecyclerPullFragment> fragmentRef;

        public LoadMoreScrollListener(LinearLayoutManager layoutManager, PagedRecyclerPullFragment paginatedFragment) {
            this.layoutManager = layoutManager;
            fragmentRef = new WeakReference<>(paginatedFragment);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A page is requested only if every test holds: the fragment is visible, nothing is
            // pending, the paginator has more, the list is non-empty and cannot scroll further
            // down, and fewer items are held than the paginator's total. For example, 20 of 35 at
            // the bottom loads; 35 of 35 does not.
            int totalItemCount = layoutManager.getItemCount();
            PagedRecyclerPullFragment paginatedFragment = fragmentRef.get();
            if (paginatedFragment != null) {
                if (paginatedFragment.isVisible() && !paginatedFragment.isLoadingMore && paginatedFragment.getPaginator().hasMore()) {
                    if (totalItemCount != 0 && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        if (totalItemCount < paginatedFragment.getPaginator().getTotalCount()) {
                            loadNextPage();
                        }
                    }
                }
            }
        }

        private void loadNextPage() {
            PagedRecyclerPullFragment paginatedFragment = fragmentRef.get();
            // Rechecks both, since the fragment may be gone and the paginator is null after the
            // base onDestroy.
            if (paginatedFragment != null && paginatedFragment.getPaginator() != null && paginatedFragment.getPaginator().hasMore()) {
                // Indicate we are loading, so we can block additional requests.
                paginatedFragment.hasPattern();
                paginatedFragment.isLoadingMore = true;
                paginatedFragment.getPaginator().loadNextPage();
            }
        }

    }

    /**
     * Shows the adapter's footer while a next page is being requested.
     */
    public void hasPattern() {
        footerAdapter.showFooter();
    }

    /**
     * Clears the loading flag so the scroll listener may request again, and hides the footer.
     */
    public void initRecyclerView() {
        isLoadingMore = false;
        footerAdapter.hideFooter();
    }

}
