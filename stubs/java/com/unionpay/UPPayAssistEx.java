// Stand-in for the UnionPay payment plugin (com.unionpay): starts no payment, every payment answers "fail".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        start(context, tn, mode, null);
    }

    public static void startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        start(context, tn, mode, seType);
    }

    /**
     * This device has no secure-element pay ready, so the query always ends in onError, which names
     * the SE pay of the device's maker ("Samsung Pay" on a samsung), as the plugin's callback does.
     */
    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String seName = maker.isEmpty() ? "SE Pay" : Character.toUpperCase(maker.charAt(0)) + maker.substring(1) + " Pay";
        callback.onError(seName, null, "01", "no SE pay on this device");
    }

    private static void start(Context context, String tn, String mode, String seType) {
        Intent intent = new Intent(context, UPPayResultActivity.class)
                .putExtra("tn", tn)
                .putExtra("mode", mode)
                .putExtra("se_type", seType);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
