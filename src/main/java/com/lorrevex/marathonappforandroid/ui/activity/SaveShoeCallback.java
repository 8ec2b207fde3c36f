package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.MarathonApp;

import rx.Subscriber;

/**
 * The shoe picked for the run is now the one in use; a refusal is told.
 */
class SaveShoeCallback extends Subscriber<Object> {

    private final EquipmentSelectionActivity activity;

    SaveShoeCallback(EquipmentSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object answer) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        if (!activity.isFinishing()) {
            MarathonApp.showToast(String.valueOf(error.getMessage()));
        }
    }
}
