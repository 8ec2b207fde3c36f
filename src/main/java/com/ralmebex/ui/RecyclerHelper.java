package com.ralmebex.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;
import com.ralmebex.widget.PtrBaseFrameLayout;
import com.valvanor.interfaces.IRecyclerPattern;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The paged list of a fragment (its getRecyclerHelper()) or activity (its getRecyclerDelegate()) that implements
 * IRecyclerPattern: the view's RecyclerView (getRecyclerView), its pull-to-refresh, the adapter the pattern creates, and the callback (getRequestCallback) that hands each
 * requested page back. Pages are asked as requestData(page, ...) from "1", the next when the list is scrolled to its end; an empty first page shows
 * the view android.R.id.empty and runs the state binders (getViewBinders) registered for "loopeer_empty".
 */
public class RecyclerHelper<T> {

    /** Fills a state view (e.g. the empty one) when it is shown. */
    public interface ViewBinder {
        void bind(View view);
    }

    /** The state views' binders, by state name. */
    public static class ViewBinders {
        private final Map<String, ViewBinder> binders = new HashMap<>();

        public void addViewBinder(String state, ViewBinder binder) {
            binders.put(state, binder);
        }

        void bind(String state, View view) {
            ViewBinder binder = binders.get(state);
            if (binder != null && view != null) {
                binder.bind(view);
            }
        }
    }

    public static final String STATE_EMPTY = "loopeer_empty";

    private final IRecyclerPattern<T> pattern;
    private final View root;
    private final RecyclerView recyclerView;
    private final RecyclerBaseAdapter<T> adapter;
    private final PtrBaseFrameLayout refresh;
    private final ViewBinders binders = new ViewBinders();
    private final List<T> items = new ArrayList<>();
    private int page;
    private boolean loading;
    private boolean lastPage;

    public RecyclerHelper(View root, IRecyclerPattern<T> pattern) {
        this.root = root;
        this.pattern = pattern;
        recyclerView = findRecycler(root);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        adapter = pattern.createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        refresh = root.findViewById(com.ralmebex.R.id.layout_ptr_refresh);
        if (refresh != null) {
            refresh.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    onRefresh();
                }
            });
        }
    }

    /** The pattern subscribes, and the first page is asked. */
    void start() {
        pattern.subscribe();
        onRefresh();
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The state views' binders. */
    public ViewBinders getViewBinders() {
        return binders;
    }

    /** Hands a requested page back to the list. */
    public RequestCallback<List<T>> getRequestCallback() {
        return new RequestCallback<List<T>>(root.getContext()) {
            @Override
            protected void onSuccess(List<T> data) {
                onPage(data);
            }

            @Override
            protected void onFailure(Response<List<T>> response) {
                super.onFailure(response);
                onPage(null);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                onPage(null);
            }
        };
    }

    /** The list's RecyclerView. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RequestCallback<List<T>> getLoadCallbacks() {
        return getRequestCallback();
    }

    public void setEmptyText(String message) {
        setEmptyMessage(message);
    }

    /** The text the empty view (android.R.id.empty) shows. */
    public void setEmptyMessage(String message) {
        View empty = root.findViewById(android.R.id.empty);
        if (empty instanceof android.widget.TextView) {
            ((android.widget.TextView) empty).setText(message);
        }
    }

    /** Loads the first page again. */
    public void onRefresh() {
        page = 1;
        lastPage = false;
        request();
    }

    private boolean containsKey(Object key) {
        for (T item : items) {
            if (java.util.Objects.equals(pattern.getKey(item), key)) {
                return true;
            }
        }
        return false;
    }

    private void loadMore() {
        if (!loading && !lastPage && !items.isEmpty()) {
            page++;
            request();
        }
    }

    private void request() {
        loading = true;
        pattern.requestData(String.valueOf(page), page == 1 ? "refresh" : "more");
    }

    void onPage(List<T> data) {
        loading = false;
        if (refresh != null) {
            refresh.refreshComplete();
        }
        if (page == 1 && data != null) {
            items.clear();
        }
        // Items already listed (same getKey) are not added again; a page that adds nothing is the last.
        int before = items.size();
        if (data != null) {
            for (T item : data) {
                if (!containsKey(pattern.getKey(item))) {
                    items.add(item);
                }
            }
        }
        if (data != null) {
            lastPage = items.size() == before;
        } else if (page > 1) {
            page--;
        }
        adapter.setData(items);
        View empty = root.findViewById(android.R.id.empty);
        if (empty != null) {
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            if (items.isEmpty()) {
                binders.bind(STATE_EMPTY, empty);
            }
        }
    }
}
