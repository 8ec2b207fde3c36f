/*
 * Turns a tap on the sign-up result's image grid into a start of PinchImageActivity, passing the
 * tapped item as "extra_content".
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped image of the sign-up result opens in the image viewer.
 */
class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

    private final SuccessfulRegistrationAcitivity activity;

    ImageGridItemClickListener(SuccessfulRegistrationAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the tapped position is cast to String, so the grid's adapter must hold
        // String items or this throws ClassCastException.
        activity.startActivity(new Intent(activity, PinchImageActivity.class)
                .putExtra("extra_content", (String) parent.getItemAtPosition(position)));
    }
}
