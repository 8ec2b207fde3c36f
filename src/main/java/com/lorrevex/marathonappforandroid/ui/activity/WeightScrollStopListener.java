package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.TextView;

/**
 * The same for the weight ruler, which reads 65 at its very start.
 */
class WeightScrollStopListener extends HeightScrollStopListener {

    WeightScrollStopListener(ChoiceHWActivity activity) {
        super(activity);
    }

    @Override
    TextView value() {
        return activity.weight_value;
    }

    @Override
    String atStart() {
        return "65";
    }
}
