package com.ralmebex.ui.adapter;

import android.content.Context;

/**
 * The footer adapter of the event and brand lists.
 */
public abstract class FooterAdapter<T> extends BaseFooterAdapter<T> {

    public FooterAdapter(Context context) {
        super(context);
    }
}
