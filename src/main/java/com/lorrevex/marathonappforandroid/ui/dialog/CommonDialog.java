package com.lorrevex.marathonappforandroid.ui.dialog;

import android.content.Context;

/**
 * The older screens' two-button message dialog, built as ActionDialog builds it.
 */
public class CommonDialog extends ActionDialog {

    CommonDialog(Context context) {
        super(context);
    }

    public static class Builder extends ActionDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
