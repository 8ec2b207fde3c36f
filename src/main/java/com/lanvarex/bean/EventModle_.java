/*
 * Final subclass of EventModle marked as the LiteOrm table named event; getInstance_ returns a
 * fresh instance per call, and rebind replaces the stored Context before rerunning the empty
 * init_.
 */
package com.lanvarex.bean;

import android.content.Context;

import com.litesuits.orm.db.annotation.Table;

@Table("event")
public final class EventModle_
    extends EventModle {
    private Context context_;


    private EventModle_(Context context) {
        context_ = context;
        init_();
    }

    public static EventModle_ getInstance_(Context context) {
        return new EventModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
