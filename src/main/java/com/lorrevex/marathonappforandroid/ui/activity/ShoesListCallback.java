/*
 * Puts the brand's shoes that the server returns into MyShoesShowActivity's adapter. Errors go
 * through RequestCallback's handling.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.ralmebex.http.RequestCallback;

import java.util.List;

/**
 * The brand's shoes fill the grid.
 */
class ShoesListCallback extends RequestCallback<List<UserEquipModle>> {

    private final MyShoesShowActivity activity;

    ShoesListCallback(Context context, MyShoesShowActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<UserEquipModle> shoes) {
        // A null answer leaves the grid's current items in place, while an empty list does replace
        // them.
        if (shoes != null) {
            activity.adapter.setItems(shoes);
        }
    }
}
