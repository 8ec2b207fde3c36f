/*
 * Applies the voice settings the server returns to MyVoiceSettingActivity, redraws the views from
 * the activity's fields, then saves the same values on the device.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.ralmebex.http.RequestCallback;

/**
 * The server's voice settings replace the ones kept on the phone and are drawn.
 */
class VoicePrefCallback extends RequestCallback<VoicePref> {

    private final MyVoiceSettingActivity activity;

    VoicePrefCallback(Context context, MyVoiceSettingActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(VoicePref voicePref) {
        if (voicePref != null) {
            activity.applyVoicePref(voicePref);
            // Both this line and the save read switchState and voiceSex only after applyVoicePref
            // has had the answer. A null answer changes nothing.
            activity.updateViews(activity.switchState, activity.voiceSex);
            DeviceUtil.saveVoice(activity, activity.switchState, activity.voiceSex);
        }
    }
}
