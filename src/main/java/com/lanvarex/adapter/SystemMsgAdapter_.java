/*
 * Creates a SystemMsgAdapter via getInstance_ and copies the given context into its inherited
 * context field, which a later rebind call can replace.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class SystemMsgAdapter_
    extends SystemMsgAdapter
{

    private Context context_;

    private SystemMsgAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SystemMsgAdapter_ getInstance_(Context context) {
        return new SystemMsgAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
