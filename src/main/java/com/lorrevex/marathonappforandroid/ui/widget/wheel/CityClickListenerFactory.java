package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the city row opens its province and city picker. */
final class CityClickListenerFactory {

    private CityClickListenerFactory() {
    }

    static View.OnClickListener create(ApplyCityView view) {
        return v -> ApplyCityView.access$5900(view, v);
    }
}
