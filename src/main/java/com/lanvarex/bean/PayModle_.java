/*
 * Final PayModle subclass that holds a Context; getInstance_ makes a new object per call, and
 * rebind swaps the Context and reruns the empty init_.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class PayModle_
    extends PayModle{
    private Context context_;


    private PayModle_(Context context) {
        context_ = context;
        init_();
    }

    public static PayModle_ getInstance_(Context context) {
        return new PayModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
