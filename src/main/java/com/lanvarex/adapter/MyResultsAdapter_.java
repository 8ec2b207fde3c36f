/*
 * Builds a MyResultsAdapter through getInstance_, copying the passed context into its inherited
 * context field; a later rebind call swaps in another context.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class MyResultsAdapter_
    extends MyResultsAdapter
{

    private Context context_;

    private MyResultsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyResultsAdapter_ getInstance_(Context context) {
        return new MyResultsAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
