/*
 * Builds a MedalGridAdapter through getInstance_ and copies the given context into its inherited
 * context field, which rebind can later overwrite with another.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class MedalGridAdapter_
    extends MedalGridAdapter
{

    private Context context_;

    private MedalGridAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MedalGridAdapter_ getInstance_(Context context) {
        return new MedalGridAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
