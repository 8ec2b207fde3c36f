package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;

/**
 * The typed-in shoe is added: back to the shoe list it was added from. The loading dialog ends
 * either way.
 */
class MyAddShoeSelfCallback extends LoadingCallback<UserEquipModle> {

    private final MyAddShoeSelfActivity activity;

    MyAddShoeSelfCallback(Context context, MyAddShoeSelfActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserEquipModle equip) {
        if (activity.fromEquipSelect) {
            Navigator.toEquipListFromSelect(activity);
        } else {
            Navigator.toEquipList(activity);
        }
    }
}
