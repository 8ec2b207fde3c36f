package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The server keeps the new voice settings, and so does the phone; the loading ends either way.
 */
class VoiceUpdateCallback extends RequestCallback<VoicePref> {

    private final MyVoiceSettingActivity activity;

    VoiceUpdateCallback(Context context, MyVoiceSettingActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(VoicePref voicePref) {
        activity.hideLoading();
        DeviceUtil.saveVoice(activity, activity.switchState, activity.voiceSex);
    }

    @Override
    protected void onFailure(Response<VoicePref> response) {
        activity.hideLoading();
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
