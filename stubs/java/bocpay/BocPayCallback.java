// Stand-in for the BOC (Bank of China) pay SDK's result callback (bocpay).
package bocpay;

public interface BocPayCallback {
    void onResult(String channel, String responseJson);
}
