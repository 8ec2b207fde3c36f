package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;

/**
 * The server keeps the new voice settings, and so does the phone; the loading ends either way.
 */
class VoiceUpdateCallback extends LoadingCallback<VoicePref> {

    private final MyVoiceSettingActivity activity;

    VoiceUpdateCallback(Context context, MyVoiceSettingActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(VoicePref voicePref) {
        DeviceUtil.saveVoice(activity, activity.switchState, activity.voiceSex);
    }
}
