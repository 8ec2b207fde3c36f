/*
 * Creates an EventAdapter via getInstance_ and fills its inherited context field from the given
 * context; calling rebind replaces that context later.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class EventAdapter_
    extends EventAdapter
{

    private Context context_;

    private EventAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static EventAdapter_ getInstance_(Context context) {
        return new EventAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
