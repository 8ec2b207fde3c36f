/*
 * Appends at most one extra position after the data rows, holding a centered ProgressBar, and
 * toggles it with showFooter and hideFooter. The footer's position is always the data count from
 * the superclass. Counts, view types and binding therefore all test against super.getItemCount().
 */
package com.ralmebex.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a loading footer after the items, shown while the next page loads. Rows come from
 * createItemViewHolder; the footer starts hidden.
 */
public abstract class BaseFooterAdapter<T> extends DataAdapter<T> {

    /**
     * Negative so it cannot clash with view type 0, which every data row reports.
     */
    public static final int TYPE_FOOTER = -1;

    private boolean footerShown;

    public BaseFooterAdapter(Context context) {
        super(context);
    }

    public void showFooter() {
        if (!footerShown) {
            footerShown = true;
            // The footer goes in at the index equal to the data count; with 5 items it is inserted
            // at 5 and getItemCount becomes 6.
            notifyItemInserted(super.getItemCount());
        }
    }

    public void hideFooter() {
        if (footerShown) {
            footerShown = false;
            // Removal targets the current data count, the index the footer occupies.
            notifyItemRemoved(super.getItemCount());
        }
    }

    public boolean hasFooter() {
        return footerShown;
    }

    private boolean isFooter(int position) {
        return footerShown && position == super.getItemCount();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        // Every non-footer view type goes to the subclass's createItemViewHolder.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding, and passing its position to the superclass would call
        // getItem one past the end of the data.
        if (!isFooter(position)) {
            super.onBindViewHolder(holder, position);
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);
}
