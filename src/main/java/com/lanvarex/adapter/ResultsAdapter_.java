/*
 * Creates a ResultsAdapter via getInstance_ and copies the given context into its inherited
 * context field; rebind replaces it with a new one.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class ResultsAdapter_
    extends ResultsAdapter
{

    private Context context_;

    private ResultsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ResultsAdapter_ getInstance_(Context context) {
        return new ResultsAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
