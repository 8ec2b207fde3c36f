/*
 * Holds its own list of items, which setData or setItems replaces wholesale before redrawing
 * everything. Counts and lookups read that list.
 */
package com.ralmebex.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T. setData copies the given list.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> data = new ArrayList<>();

    public void setData(List<T> list) {
        data.clear();
        // A null list just empties the adapter.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    /**
     * Returns the internal list itself; changing it does not notify the RecyclerView.
     */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
