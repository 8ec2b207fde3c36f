// Stand-in for the UnionPay plugin's SE pay query callback (com.unionpay).
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String translatedSEName, String orginalSEName, int warningCode, Bundle message);

    void onError(String tn, String orderId, String errCode, String errMsg);
}
