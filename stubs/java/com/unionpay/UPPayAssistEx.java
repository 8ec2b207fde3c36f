// Stand-in for the UnionPay payment plugin (com.unionpay): starts no payment, every payment answers "fail".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        start(context, tn, mode, null);
    }

    public static void startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        start(context, tn, mode, seType);
    }

    /**
     * This device has no secure-element pay, so the query always ends in onError.
     */
    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError(null, null, "01", "no SE pay on this device");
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
