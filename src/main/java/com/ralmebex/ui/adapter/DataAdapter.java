package com.ralmebex.ui.adapter;

import android.content.Context;

/**
 * The adapter of the list fragments, which hand it their items through setItems.
 */
public abstract class DataAdapter<T> extends BaseRecyclerAdapter<T> {

    public DataAdapter(Context context) {
        super(context);
    }
}
