/*
 * Wraps another RecyclerView adapter and lays out positions as headers first, then the inner
 * adapter's items, then footers. Each header and footer gets a view type of its own, its base plus
 * its index in its list, and onCreateViewHolder maps that type back to the stored View by
 * subtracting the base. Inner positions are shifted down by the header count before
 * getItemViewType and onBindViewHolder are forwarded. Header and footer views sit in two lists
 * that the add and clear methods change directly.
 */
package com.lorrevex.marathonappforandroid.widget.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the items of another adapter. Item positions
 * of the inner adapter are shifted by the number of headers.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view types of headers and footers: far from the inner adapter's small ones
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    /**
     * Holds a stored header or footer view; nothing binds it, and its class is what marks a holder
     * as fixed for the full-span check.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        if (isFooterPosition(position)) {
            // Example with 2 headers, 5 inner items and 1 footer: position 7 gives 200000 + 7 - 2
            // - 5 = 200000, which onCreateViewHolder turns into footViews.get(0).
            return BASE_ITEM_TYPE_FOOTER + position - getHeadersCount() - getRealItemCount();
        }
        // Inner view types must stay below 100000, or onCreateViewHolder would take them for
        // header or footer types.
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also at least the header base; in the
        // other order every footer would index headerViews.
        if (viewType >= BASE_ITEM_TYPE_FOOTER) {
            return new FixedViewHolder(footViews.get(viewType - BASE_ITEM_TYPE_FOOTER));
        }
        if (viewType >= BASE_ITEM_TYPE_HEADER) {
            return new FixedViewHolder(headerViews.get(viewType - BASE_ITEM_TYPE_HEADER));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer content is already in the stored view, so only inner positions are
        // bound, shifted by the header count.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    /** A header or footer takes the whole width of a staggered grid, not one of its columns. */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFootView(View view) {
        footViews.add(view);
    }

    public boolean containsHeaderView(View view) {
        return headerViews.contains(view);
    }

    public boolean containsFooterView(View view) {
        return footViews.contains(view);
    }

    public void clearHeaderView() {
        headerViews.clear();
    }

    public void clearFooterView() {
        footViews.clear();
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footViews.size();
    }
}
