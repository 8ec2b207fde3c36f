// Stand-in for the BOC pay SDK's reading of an Alipay result map (paysupport).
package paysupport;

import java.util.Map;

public class PayResult {
    public String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }
}
