// Stand-in for the BOC pay SDK's addresses (paysupport): the e-pay page, on the server the "mara.server.url" setting names.
package paysupport;

public class BocUrls {
    public static final String PAY_URL = withSlash(System.getProperty("mara.server.url", "https://api.example/")) + "bocpay/pay";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
