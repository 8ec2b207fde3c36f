package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;

/**
 * The ID photo's upload: done, it is said; a refusal shows the server's message.
 */
class IdPhotoUploadCallback extends DoneCallback<String> {

    IdPhotoUploadCallback(Context context, AuthenticationActivity activity) {
        super(context, activity, R.string.old_photo_uploaded);
    }

    @Override
    void done(String url) {
    }
}
