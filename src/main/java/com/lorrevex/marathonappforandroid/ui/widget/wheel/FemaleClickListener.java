package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the female row selects it. */
class FemaleClickListener implements View.OnClickListener {
    private final ApplySexView view;

    FemaleClickListener(ApplySexView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectFemale();
    }
}
