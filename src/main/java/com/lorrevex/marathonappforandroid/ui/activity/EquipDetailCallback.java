package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.ralmebex.http.RequestCallback;

/**
 * A tapped shoe's detail, as the server has it now, opens on the shoe's screen.
 */
class EquipDetailCallback extends RequestCallback<UserEquipModle> {

    private final UserEquipModle equip;

    EquipDetailCallback(Context context, MyEquipmentActivity activity, UserEquipModle equip) {
        super(context);
        this.equip = equip;
    }

    @Override
    protected void onSuccess(UserEquipModle detail) {
        Navigator.toEquipDetail(getContext(), detail != null ? detail : equip);
    }
}
