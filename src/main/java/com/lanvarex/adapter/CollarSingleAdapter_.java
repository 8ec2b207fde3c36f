/*
 * Builds a CollarSingleAdapter through getInstance_ and sets its inherited context field from the
 * given context, which a later rebind call can replace.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class CollarSingleAdapter_
    extends CollarSingleAdapter
{

    private Context context_;

    private CollarSingleAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static CollarSingleAdapter_ getInstance_(Context context) {
        return new CollarSingleAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
