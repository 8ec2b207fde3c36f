// Stand-in for the BOC pay SDK's addresses (paysupport): the e-pay page, set by the "bocpay.payUrl" setting (this machine by default).
package paysupport;

public class BocUrls {
    public static final String PAY_URL = System.getProperty("bocpay.payUrl", "http://127.0.0.1:8080/bocpay/pay");
}
