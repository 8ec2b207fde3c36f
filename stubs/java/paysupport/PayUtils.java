// Stand-in for the BOC pay SDK's page helper (paysupport).
package paysupport;

import android.app.Activity;

public class PayUtils {

    /**
     * Once a wallet hand-off has begun, the open page is replaced by a blank one until it closes.
     */
    public static boolean shouldInterceptPage(Activity activity) {
        return !activity.isFinishing();
    }
}
