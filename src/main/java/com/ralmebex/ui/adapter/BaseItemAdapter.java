package com.ralmebex.ui.adapter;

import android.content.Context;

/**
 * A footer adapter whose rows are bound through onBindItem.
 */
public abstract class BaseItemAdapter<T> extends BaseFooterAdapter<T> {

    public BaseItemAdapter(Context context) {
        super(context);
    }
}
