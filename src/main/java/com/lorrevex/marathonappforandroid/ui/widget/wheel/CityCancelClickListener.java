/*
 * The dialog is captured at create time, and a click hands it with the clicked view to
 * ApplyCityView.dismissDialog.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Dialog;
import android.view.View;

/** Cancelling closes the city picker. */
final class CityCancelClickListener {

    private CityCancelClickListener() {
    }

    static View.OnClickListener create(Dialog dialog) {
        return v -> ApplyCityView.dismissDialog(dialog, v);
    }
}
