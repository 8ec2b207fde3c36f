/*
 * Creates a BrandListAdapter through getInstance_ and copies the given context into its inherited
 * context field, which rebind can later replace with a different context.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class BrandListAdapter_
    extends BrandListAdapter
{

    private Context context_;

    private BrandListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static BrandListAdapter_ getInstance_(Context context) {
        return new BrandListAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
