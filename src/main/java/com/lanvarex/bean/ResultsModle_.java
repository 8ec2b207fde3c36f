/*
 * Final subclass of ResultsModle that holds a Context; each getInstance_ call returns a new
 * object, and rebind replaces the Context, then runs the empty init_.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class ResultsModle_
    extends ResultsModle{
    private Context context_;


    private ResultsModle_(Context context) {
        context_ = context;
        init_();
    }

    public static ResultsModle_ getInstance_(Context context) {
        return new ResultsModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
