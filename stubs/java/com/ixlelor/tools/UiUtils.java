// Stand-in for the Fenqile pay SDK's dialog and toast helper (com.ixlelor.tools): one toast at a time.
package com.ixlelor.tools;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

public class UiUtils {
    private static Toast toast;

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        cancelToast();
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
