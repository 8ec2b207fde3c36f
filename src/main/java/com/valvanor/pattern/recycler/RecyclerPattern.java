/*
 * Keeps a keyed, ordered list of loaded items behind a RecyclerView and asks the screen's
 * IRecyclerPattern for pages. init wires up the view, adapter and scroll listener, and postCreate
 * starts the first load through refresh. Each request is answered through onDataLoaded or
 * onLoadFailed. The loading flag allows one request at a time; a refresh asked for meanwhile is
 * parked in refreshPending and runs once that request ends.
 */
package com.valvanor.pattern.recycler;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmebex.R;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;
import com.valvanor.interfaces.IRecyclerPattern;
import com.valvanor.pattern.UiPattern;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the screen's items in view_recycler_simple. Pages are asked by the key of the last item;
 * items whose key is already shown are replaced, not added twice. Reaching the end asks the next
 * page, until a page comes back empty.
 */
public class RecyclerPattern<T> extends UiPattern implements IRecycler<T> {

    private final IRecyclerPattern<T> pattern;
    /**
     * Keyed by pattern.getKey. The LinkedHashMap keeps first-seen order, and putting an existing
     * key swaps the item in place, so shown keys 1,2,3 plus a page [3,4] become 1,2,3 (new
     * item),4.
     */
    private final Map<Object, T> items = new LinkedHashMap<>();
    private RecyclerView recyclerView;
    private View emptyView;
    private RecyclerBaseAdapter<T> adapter;
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Key of the last item of the last non-empty page, as a string; empty means start from the
     * top.
     */
    private String lastKey = "";
    private boolean refreshPending;

    public RecyclerPattern(Activity activity, IRecyclerPattern<T> pattern) {
        super(activity);
        this.pattern = pattern;
    }

    @Override
    public void init() {
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        emptyView = activity.findViewById(android.R.id.empty);
        adapter = pattern.createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Direction 1 asks about scrolling down, so this fires whenever the list can't
                // move further toward its end.
                if (!view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        pattern.subscribe();
    }

    @Override
    public void postCreate() {
        refresh();
    }

    @Override
    public void refresh() {
        // A reply to the running request would mix old and new pages, so the reset waits until
        // that request ends.
        if (loading) {
            refreshPending = true;
            return;
        }
        items.clear();
        lastKey = "";
        hasMore = true;
        request();
    }

    private void loadMore() {
        // An empty list means the first page is still pending or came back empty, so there is
        // nothing to continue from.
        if (hasMore && !loading && !items.isEmpty()) {
            request();
        }
    }

    private void request() {
        loading = true;
        pattern.requestData(lastKey, "");
    }

    @Override
    public void onDataLoaded(List<T> page) {
        loading = false;
        // This reply answers the request from before the refresh, so it is dropped rather than
        // shown.
        if (refreshPending) {
            refreshPending = false;
            refresh();
            return;
        }
        if (page == null || page.isEmpty()) {
            hasMore = false;
        } else {
            for (T item : page) {
                Object key = pattern.getKey(item);
                items.put(key, item);
                lastKey = String.valueOf(key);
            }
        }
        adapter.setData(new ArrayList<>(items.values()));
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadFailed() {
        // hasMore and lastKey stay as they were, so the next scroll to the end retries the same
        // page.
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            refresh();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void destroy() {
        recyclerView.setAdapter(null);
    }
}
