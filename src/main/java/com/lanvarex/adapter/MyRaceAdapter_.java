/*
 * Creates a MyRaceAdapter via getInstance_ and sets its inherited context field from the given
 * context; rebind later replaces it the same way.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class MyRaceAdapter_
    extends MyRaceAdapter
{

    private Context context_;

    private MyRaceAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyRaceAdapter_ getInstance_(Context context) {
        return new MyRaceAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
