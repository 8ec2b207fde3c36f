package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.ralmebex.http.RequestCallback;

/**
 * The shoe as the server has it now replaces the one the screen was opened with.
 */
class LoadEquipCallback extends RequestCallback<UserEquipModle> {

    private final MyShoesMsgActivity activity;

    LoadEquipCallback(Context context, MyShoesMsgActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserEquipModle equip) {
        if (equip != null && !activity.isFinishing()) {
            activity.equip = equip;
            activity.showEquipInfo();
        }
    }
}
