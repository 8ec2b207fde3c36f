/*
 * Final MyRaceModle subclass holding a Context; each getInstance_ call makes a new object, and
 * rebind only swaps that Context, since init_ is empty.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class MyRaceModle_
    extends MyRaceModle{
    private Context context_;


    private MyRaceModle_(Context context) {
        context_ = context;
        init_();
    }

    public static MyRaceModle_ getInstance_(Context context) {
        return new MyRaceModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
