package com.valvanor.pattern.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The list side of a recycler pattern: the screen hands back each page it requested.
 */
public interface IRecycler<T> {

    RecyclerView getRecyclerView();

    void onDataLoaded(List<T> items);

    void onLoadFailed();

    void refresh();
}
