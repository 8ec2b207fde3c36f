/*
 * Compares the server's version code with the installed one and stores the result through
 * DeviceUtil. The update flag is written whenever the code parses, and the update content only
 * when the server is ahead. A null answer, an empty code or one that is not a number leaves the
 * stored flag as it was.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.model.UpdateVersion;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The home screen's version check: a newer version on the server leaves an update notice (its
 * content) for Navigator.openNotice; a failed check says nothing.
 */
class HomeVersionCheckCallback extends RequestCallback<UpdateVersion> {

    private final MainActivity activity;

    HomeVersionCheckCallback(Context context, MainActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UpdateVersion version) {
        if (version == null || TextUtils.isEmpty(version.code)) {
            return;
        }
        try {
            // Both codes are compared as integers: a server "42" against an installed 41 stores
            // true, while "41" stores false and so clears an earlier flag.
            boolean newer = Integer.parseInt(version.code) > DeviceUtil.getVersionCode(activity);
            DeviceUtil.setHasUpdate(activity, newer);
            if (newer) {
                DeviceUtil.setUpdateInfo(activity, version.content);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFailure(Response<UpdateVersion> response) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
