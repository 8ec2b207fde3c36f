package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;

/**
 * Leaving the personal information form while editing: confirmed, the form closes unsaved.
 */
class ExitDialogListener implements ConfirmDialog.OnConfirmListener {

    private final PersonInfoActivity activity;

    ExitDialogListener(PersonInfoActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
