/*
 * Builds a ShoeGridAdapter through getInstance_, copying the given context into its inherited
 * context field; rebind repeats this with another context.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class ShoeGridAdapter_
    extends ShoeGridAdapter
{

    private Context context_;

    private ShoeGridAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoeGridAdapter_ getInstance_(Context context) {
        return new ShoeGridAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
