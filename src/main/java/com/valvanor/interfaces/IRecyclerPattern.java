package com.valvanor.interfaces;

import com.ralmebex.ui.adapter.RecyclerBaseAdapter;

/**
 * A screen that shows a list: the adapter, each item's key (the paging cursor), and the request
 * for the items after maxId (an empty maxId asks for the first page).
 */
public interface IRecyclerPattern<T> extends IUiPattern {

    RecyclerBaseAdapter<T> createAdapter();

    Object getKey(T item);

    void requestData(String maxId, String sinceId);

    /**
     * Items asked per request; 0 leaves it to the server.
     */
    default int getPageSize() {
        return 0;
    }

    /**
     * Called once the list is set up, before the first request.
     */
    default void subscribe() {
    }
}
