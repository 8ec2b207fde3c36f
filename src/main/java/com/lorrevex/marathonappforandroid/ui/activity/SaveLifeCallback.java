package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The saved distance is shown with the shoe's new wear, as the server answers it.
 */
class SaveLifeCallback extends LoadEquipCallback {

    SaveLifeCallback(Context context, MyShoesMsgActivity activity) {
        super(context, activity);
    }
}
