// Stand-in for the BOC (Bank of China) pay SDK's entry point (bocpay): opens the SDK's e-pay page, which confirms no payment.
package bocpay;

import android.app.Activity;
import android.content.Intent;

import paysupport.SdkParasParser;

public class BocPayLauncher {

    /**
     * The page (com.welmenix.epay.BocEpayWebViewActivity) reports back through
     * SdkParasParser.callback when it closes.
     */
    public static void pay(Activity activity, String token, BocPayCallback callback) {
        SdkParasParser.callback = callback;
        SdkParasParser.pendingData = token;
        Intent intent = new Intent();
        intent.setClassName(activity, "com.welmenix.epay.BocEpayWebViewActivity");
        intent.putExtra("poststring", token);
        activity.startActivity(intent);
    }
}
