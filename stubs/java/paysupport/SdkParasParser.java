// Stand-in for the BOC pay SDK's shared state (paysupport): the pending callback and its data.
package paysupport;

import bocpay.BocPayCallback;

public class SdkParasParser {
    public static BocPayCallback callback;
    public static String pendingData;
}
