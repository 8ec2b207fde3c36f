package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.model.UserEquipModle;

import rx.Subscriber;

/**
 * The end of keeping the user's shoes on the phone: a failure is only logged.
 */
class EquipSyncSubscriber extends Subscriber<UserEquipModle> {

    private final MyEquipmentActivity activity;

    EquipSyncSubscriber(MyEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserEquipModle equip) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
