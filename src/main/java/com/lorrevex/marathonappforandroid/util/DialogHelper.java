package com.lorrevex.marathonappforandroid.util;

import android.app.AlertDialog;
import android.content.Context;

import com.lorrevex.marathonappforandroid.R;

/**
 * Dialogs of the older screens.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Shows the stored update notice. A forced update has no cancel button and cannot be
     * dismissed; the notice is cleared once shown unless keepNotice is set.
     */
    public static void showUpdateDialog(Context context, boolean forced, String updateInfo, boolean keepNotice) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.old_update_title)
                .setMessage(updateInfo)
                .setCancelable(!forced)
                .setPositiveButton(R.string.ok, null);
        if (!forced) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
        if (!keepNotice) {
            DeviceUtil.setHasUpdate(context, false);
        }
    }

    /** Shows the message with an OK button. */
    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Asks for an invitation code: each change goes to input, OK runs onConfirm. */
    public static void showInputDialog(Context context, android.view.View.OnClickListener onConfirm,
                                       com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog.InputCallback input) {
        new com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog.Builder(context)
                .setLayout(R.layout.dialog_input)
                .setMessage("请输入邀请码")
                .setInputCallback(input)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.ok), onConfirm)
                .show();
    }
}
