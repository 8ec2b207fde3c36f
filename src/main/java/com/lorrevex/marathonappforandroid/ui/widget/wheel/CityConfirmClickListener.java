package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/** Confirming takes the wheels' province and city into the row. */
final class CityConfirmClickListener {

    private CityConfirmClickListener() {
    }

    static View.OnClickListener create(ApplyCityView view, TextView confirm, Dialog dialog) {
        return v -> view.onConfirm(confirm, dialog, v);
    }
}
