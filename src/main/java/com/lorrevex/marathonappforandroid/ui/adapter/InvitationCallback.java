package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.ralmebex.http.RequestCallback;

/**
 * An accepted invitation code opens the race; a refused one shows the server's message.
 */
class InvitationCallback extends RequestCallback<Object> {

    private final EventAdapter.EventViewHolder holder;

    InvitationCallback(EventAdapter.EventViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(Object data) {
        Navigator.openEvent(getContext(), String.valueOf(holder.event.id), holder.event.name, holder.event.indexImgUrl);
    }
}
