/*
 * Creates a ShoeFallsAdapter via getInstance_ and sets its inherited context field from the passed
 * context; calling rebind later swaps in a different context.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class ShoeFallsAdapter_
    extends ShoeFallsAdapter
{

    private Context context_;

    private ShoeFallsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoeFallsAdapter_ getInstance_(Context context) {
        return new ShoeFallsAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
