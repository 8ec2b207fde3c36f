// Stand-in for the ABC (Agricultural Bank) app-pay SDK (abcpay) and its bank app: no payment is made, the bank's reply is always "not paid".
package abcpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppInstallChecker {

    /**
     * The stand-in itself answers launchPayment in place of the bank app, so it is always there.
     */
    public static boolean isInstalled(Context context) {
        return true;
    }

    /**
     * Replies the way the bank app does: it opens className of packageName again with the
     * "from_bankabc_param" extra; its STT is not a success code.
     */
    public static void launchPayment(Activity activity, String packageName, String className, String method, String token) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from_bankabc_param", "STT=CANCEL&Method=" + method);
        activity.startActivity(intent);
    }
}
