package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The typed-in shoe is added: back to the shoe list it was added from. The loading dialog ends
 * either way.
 */
class MyAddShoeSelfCallback extends RequestCallback<UserEquipModle> {

    private final MyAddShoeSelfActivity activity;

    MyAddShoeSelfCallback(Context context, MyAddShoeSelfActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserEquipModle equip) {
        activity.hideLoading();
        if (activity.fromEquipSelect) {
            Navigator.toEquipListFromSelect(activity);
        } else {
            Navigator.toEquipList(activity);
        }
    }

    @Override
    protected void onFailure(Response<UserEquipModle> response) {
        activity.hideLoading();
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
