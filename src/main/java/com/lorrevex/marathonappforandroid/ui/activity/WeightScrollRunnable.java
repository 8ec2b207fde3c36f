package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.HorizontalScrollView;

/**
 * Puts the weight ruler at its starting place once it is laid out.
 */
class WeightScrollRunnable extends HeightScrollRunnable {

    WeightScrollRunnable(ChoiceHWActivity activity, int scrollX) {
        super(activity, scrollX);
    }

    @Override
    HorizontalScrollView ruler() {
        return activity.weight_scrollview;
    }
}
