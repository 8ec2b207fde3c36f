package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.UpdateVersion;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The about screen's version check: the loading ends; the server's newest version is kept and
 * compared with the installed one; a failed check shows its message.
 */
class VersionCheckCallback extends RequestCallback<UpdateVersion> {

    private final AboutActivity activity;

    VersionCheckCallback(Context context, AboutActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UpdateVersion version) {
        activity.hideLoading();
        activity.saveVersion(version);
    }

    @Override
    protected void onFailure(Response<UpdateVersion> response) {
        activity.hideLoading();
        super.onFailure(response);
    }
}
