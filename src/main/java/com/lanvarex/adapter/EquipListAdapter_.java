/*
 * Builds an EquipListAdapter through getInstance_, copying the passed context into the inherited
 * context field; rebind repeats that copy with a new context.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class EquipListAdapter_
    extends EquipListAdapter
{

    private Context context_;

    private EquipListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static EquipListAdapter_ getInstance_(Context context) {
        return new EquipListAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
