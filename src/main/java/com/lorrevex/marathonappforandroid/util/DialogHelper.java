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
        AlertDialog dialog = builder.show();
        if (forced) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> { });
        }
        if (!keepNotice) {
            DeviceUtil.setHasUpdate(context, false);
        }
    }

    /**
     * After a version check: when the newest version kept (pref_last_version_code, content in
     * the default preferences) is newer than versionCode its update notice shows, else a toast
     * says this version is the newest.
     */
    public static void showVersionDialog(Context context, boolean forced, int versionCode, boolean keepNotice) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getInt("pref_last_version_code", 0) > versionCode) {
            showUpdateDialog(context, forced, prefs.getString("content", ""), keepNotice);
        } else {
            android.widget.Toast.makeText(context, R.string.old_version_newest, android.widget.Toast.LENGTH_SHORT).show();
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

    /** GPS is off: a run cannot start; the button opens the location settings. */
    public static void showGpsDisabledDialog(Context context) {
        new com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog.Builder(context)
                .setLayout(R.layout.dialog_red_left)
                .setMessage(R.string.match_city_search_enable_gps)
                .setFirstButton(R.string.cancel, null)
                .setSecondButton(R.string.ok, v -> context.startActivity(
                        new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }

    /** The GPS signal is weak: onContinue runs when the user runs anyway. */
    public static void showWeakSignalDialog(Context context, android.view.View.OnClickListener onContinue) {
        new com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog.Builder(context)
                .setLayout(R.layout.dialog_red_left)
                .setMessage(R.string.gps_signal_weak)
                .setFirstButton(R.string.cancel, null)
                .setSecondButton(R.string.launch_dialog_continue_run, onContinue)
                .show();
    }

    public static void showPoorGpsDialog(Context context, android.view.View.OnClickListener onContinue) {
        showWeakSignalDialog(context, onContinue);
    }
}
