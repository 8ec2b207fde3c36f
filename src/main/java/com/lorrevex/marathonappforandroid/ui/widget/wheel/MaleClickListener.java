package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the male row selects it. */
class MaleClickListener implements View.OnClickListener {
    private final ApplySexView view;

    MaleClickListener(ApplySexView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectMale();
    }
}
