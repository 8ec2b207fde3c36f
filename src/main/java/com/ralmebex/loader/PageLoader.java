package com.ralmebex.loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page. The PageHandler fetches each page and hands it back through
 * onPageLoaded (or onPageFailed); the loader keeps every item so far and the server's total count.
 */
public class PageLoader<T> extends DataLoader<ArrayList<T>> {

    public interface PageHandler<T> {

        void requestPage(PageLoader<T> loader, long page, long pageSize);
    }

    public interface ItemListener<T> extends PageHandler<T> {
    }

    public interface PageListener<T> {

        void onPageLoaded(long page, List<T> pageItems);
    }

    private PageHandler<T> handler;
    private PageListener<T> listener;
    private final long startPage;
    private final long pageSize;
    private final ArrayList<T> items = new ArrayList<>();
    private long page;
    private long totalCount;
    private boolean hasMore = true;

    public PageLoader(Callback<ArrayList<T>> callback, PageHandler<T> handler, long startPage, long pageSize) {
        super(callback);
        this.handler = handler;
        this.startPage = startPage;
        this.pageSize = pageSize;
        this.page = startPage;
    }

    public void setCallback(PageListener<T> listener) {
        this.listener = listener;
    }

    public void setListener(PageListener<T> listener) {
        this.listener = listener;
    }

    public void start() {
        loadFirstPage();
    }

    public void loadFirstPage() {
        items.clear();
        totalCount = 0;
        hasMore = true;
        request(startPage);
    }

    public void loadNextPage() {
        if (hasMore && !isLoading()) {
            request(page + 1);
        }
    }

    private void request(long requested) {
        if (handler == null) return;
        page = requested;
        notifyStart();
        handler.requestPage(this, requested, pageSize);
    }

    /**
     * A page of items and the total the server reports. A short page ends the list too.
     */
    public void onPageLoaded(List<T> pageItems, long total) {
        if (handler == null) return;
        if (pageItems != null) items.addAll(pageItems);
        totalCount = total;
        hasMore = pageItems != null && pageItems.size() >= pageSize && items.size() < total;
        if (listener != null) listener.onPageLoaded(page, pageItems);
        notifySuccess(new ArrayList<>(items));
    }

    public void onPageFailed(Throwable error) {
        if (handler == null) return;
        // The failed page is asked again by the next loadNextPage.
        page--;
        notifyFailure(error);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getPage() {
        return page;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    @Override
    public void destroy() {
        super.destroy();
        handler = null;
        listener = null;
    }
}
