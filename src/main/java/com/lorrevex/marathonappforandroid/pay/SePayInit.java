/*
 * Asks the UnionPay SDK which secure-element payment the device supports and forwards the SDK's
 * two callbacks unchanged to a listener supplied by the caller.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

public class SePayInit {

    /**
     * @return void
     * @Description 查询支持的安全组件
     * @Param [context, listener]
     */
    public static void getUnionSePayType(Context context, @NonNull OnSePayInitResult listener) {
        // When the app is in the background the query is skipped and neither listener method is
        // ever called, so a caller waiting for a result gets none.
        if (SystemUtil.isBackground(context)) return;
        UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String translatedSEName, String orginalSEName, int warningCode, Bundle message) {
                listener.onResult(translatedSEName, orginalSEName, warningCode, message);
            }

            @Override
            public void onError(String tn, String orderId, String errCode, String errMsg) {
                listener.onError(tn, orderId, errCode, errMsg);
            }
        });
    }


    /**
     * Mirrors the SDK callback: onResult after a successful query, onError with the SDK's error
     * fields otherwise.
     */
    public interface OnSePayInitResult {
        /**
         * @return void
         * @Description 查询成功时返回
         * @Param [translatedSEName, orginalSEName, warningCode, message]
         */
        void onResult(String translatedSEName, String orginalSEName, int warningCode, Bundle message);

        /**
         * @return void
         * @Description 错误时返回
         * @Param [tn, orderId, errCode, errMsg]
         */
        void onError(String tn, String orderId, String errCode, String errMsg);
    }
}
