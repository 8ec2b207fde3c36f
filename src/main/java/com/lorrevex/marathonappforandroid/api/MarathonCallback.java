package com.lorrevex.marathonappforandroid.api;

import android.content.Context;

import com.ralmebex.http.RequestCallback;

/**
 * An older screen's request answer: the data of a successful answer goes to onSuccess; a refusal
 * or failed request shows its message.
 */
public abstract class MarathonCallback<T> extends RequestCallback<T> {

    public MarathonCallback(Context context) {
        super(context);
    }
}
