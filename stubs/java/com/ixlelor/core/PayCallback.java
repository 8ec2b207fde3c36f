// Stand-in for the Fenqile pay SDK's callback (com.ixlelor.core).
package com.ixlelor.core;

public interface PayCallback {
    void onPayResult(PayResult payResult);

    void onOpenSuccess();
}
