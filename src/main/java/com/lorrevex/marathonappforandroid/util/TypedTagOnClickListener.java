package com.lorrevex.marathonappforandroid.util;

import android.view.View;

/**
 * A click listener that hands on the clicked view's tag, typed.
 */
public abstract class TypedTagOnClickListener<T> implements View.OnClickListener {

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        onClickWithTag((T) v.getTag());
    }

    public abstract void onClickWithTag(T data);
}
