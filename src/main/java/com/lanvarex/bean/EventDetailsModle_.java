/*
 * Final subclass of EventDetailsModle that keeps a Context: getInstance_ builds a new object on
 * each call, and rebind swaps the Context and reruns the empty init_.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class EventDetailsModle_
    extends EventDetailsModle{
    private Context context_;


    private EventDetailsModle_(Context context) {
        context_ = context;
        init_();
    }

    public static EventDetailsModle_ getInstance_(Context context) {
        return new EventDetailsModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
