/*
 * Keeps the Context and a LayoutInflater made from it. Each row is bound by fetching its item and
 * passing item, position and holder from onBindItem down to bindItem, which does nothing by
 * default.
 */
package com.ralmebex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds each row through onBindItem, which hands it to bindItem; subclasses override either.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerBaseAdapter<T> {

    private final Context context;
    private final LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem throws for a position outside the data, so subclasses adding extra rows must not
        // forward those here.
        onBindItem(getItem(position), position, holder);
    }

    public void onBindItem(T item, int position, RecyclerView.ViewHolder holder) {
        bindItem(item, position, holder);
    }

    public void bindItem(T item, int position, RecyclerView.ViewHolder holder) {
    }
}
