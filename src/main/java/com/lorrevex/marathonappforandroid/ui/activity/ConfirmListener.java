/*
 * Serves as both the retire prompt's confirm listener and the callback of the retire request.
 * Confirming sends the shoe's id to the equipment API with this object as the callback, and
 * success lets the screen retire the shoe, then close.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.ralmebex.http.RequestCallback;

/**
 * Confirming the prompt retires the shoe; once retired, the screen tells the others and closes.
 */
class ConfirmListener extends RequestCallback<UserEquipModle> implements ConfirmDialog.OnConfirmListener {

    private final MyShoesMsgActivity activity;

    ConfirmListener(MyShoesMsgActivity activity) {
        super((Context) activity);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ApiClient.getEquipApi().retireEquip(activity.equipId, this);
    }

    @Override
    protected void onSuccess(UserEquipModle equip) {
        // retireEquip runs before finish(), while the screen is still alive.
        activity.retireEquip();
        activity.finish();
    }
}
