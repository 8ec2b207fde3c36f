/*
 * Reports an avatar upload back to MyMessageActivity through its messageHandler. Success posts
 * MSGWHAT_AVATAR_DONE carrying the local file's Uri and the server's icon URL, and marks the
 * profile changed. A refused request and a transport error both post MESSAGE_AVATAR_FAILED.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import java.io.File;

/**
 * The avatar upload: kept, the profile shows the uploaded file and saves the address the server
 * answers; otherwise it says the change failed.
 */
class UploadCallback extends RequestCallback<String> {

    private final MyMessageActivity activity;
    private final File file;

    UploadCallback(Context context, MyMessageActivity activity, File file) {
        super(context);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void onSuccess(String iconUrl) {
        // obtainMessage takes a pooled Message with the file Uri as its obj. The returned URL
        // rides in the message's data Bundle under icon_url.
        Message message = activity.messageHandler.obtainMessage(MyMessageActivity.MSGWHAT_AVATAR_DONE, Uri.fromFile(file));
        message.getData().putString("icon_url", iconUrl);
        message.sendToTarget();
        activity.changed = true;
    }

    @Override
    protected void onFailure(Response<String> response) {
        activity.messageHandler.sendEmptyMessage(MyMessageActivity.MESSAGE_AVATAR_FAILED);
    }

    @Override
    public void onError(Throwable error) {
        // Replaces RequestCallback's error handling without calling super, so only the handler's
        // failure message reacts.
        activity.messageHandler.sendEmptyMessage(MyMessageActivity.MESSAGE_AVATAR_FAILED);
    }
}
