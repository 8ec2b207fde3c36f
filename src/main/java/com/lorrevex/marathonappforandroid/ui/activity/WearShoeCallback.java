package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.UserEquipModle;

/**
 * The shoe is put on: the screen ends its loading and goes on as wearing it.
 */
class WearShoeCallback extends LoadingCallback<UserEquipModle> {

    private final MyShoesMsgActivity activity;

    WearShoeCallback(Context context, MyShoesMsgActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserEquipModle equip) {
        activity.wearShoe();
    }
}
