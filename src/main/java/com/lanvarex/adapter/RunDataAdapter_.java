/*
 * Builds a RunDataAdapter through getInstance_ and fills its inherited context field from the
 * given context, which rebind can later replace.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class RunDataAdapter_
    extends RunDataAdapter
{

    private Context context_;

    private RunDataAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RunDataAdapter_ getInstance_(Context context) {
        return new RunDataAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
