/*
 * Final ResultDetailModle subclass storing a Context; getInstance_ builds a fresh object per call,
 * and rebind swaps the Context and reruns the empty init_.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class ResultDetailModle_
    extends ResultDetailModle{
    private Context context_;


    private ResultDetailModle_(Context context) {
        context_ = context;
        init_();
    }

    public static ResultDetailModle_ getInstance_(Context context) {
        return new ResultDetailModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
