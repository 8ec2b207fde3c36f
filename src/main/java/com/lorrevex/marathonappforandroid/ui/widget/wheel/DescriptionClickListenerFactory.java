package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** Builds the click listener that shows a description row's text. */
final class DescriptionClickListenerFactory {

    private DescriptionClickListenerFactory() {
    }

    static View.OnClickListener create(ApplyDescriptionView view, String title) {
        return v -> view.onDescriptionClick(title, v);
    }
}
