package com.ralmebex.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog: an indeterminate spinner with an optional message.
 */
public class ProgressLoading extends ProgressDialog {

    public ProgressLoading(Context context) {
        super(context);
    }

    public ProgressLoading(Context context, int theme) {
        super(context, theme);
        setIndeterminate(true);
    }
}
