package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.ui.fragment.QuietCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shoes from the server fill the cabinet; a failure says something only when
 * showErrors is set.
 */
class ShoeListCallback extends QuietCallback<List<UserEquipModle>> {

    private final MyEquipmentActivity activity;

    ShoeListCallback(Context context, MyEquipmentActivity activity, boolean showErrors) {
        super(context, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<UserEquipModle> shoes) {
        activity.userEquipList = shoes != null ? shoes : new ArrayList<>();
        activity.showUserEquips();
    }

}
