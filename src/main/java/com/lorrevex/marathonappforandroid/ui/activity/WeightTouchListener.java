/*
 * Reuses HeightTouchListener's touch handling for the weight ruler: ruler() returns the activity's
 * weight_scrollview, so the shared logic acts on it.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.ui.widget.ObservableHorizontalScrollView;

/**
 * The same for the weight ruler.
 */
class WeightTouchListener extends HeightTouchListener {

    WeightTouchListener(ChoiceHWActivity activity) {
        super(activity);
    }

    @Override
    ObservableHorizontalScrollView ruler() {
        return activity.weight_scrollview;
    }
}
