package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The shoe is put on: the screen ends its loading and goes on as wearing it.
 */
class RetireCallback extends RequestCallback<UserEquipModle> {

    private final MyShoesMsgActivity activity;

    RetireCallback(Context context, MyShoesMsgActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserEquipModle equip) {
        activity.f();
        activity.wearShoe();
    }

    @Override
    protected void onFailure(Response<UserEquipModle> response) {
        activity.f();
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.f();
        super.onError(error);
    }
}
