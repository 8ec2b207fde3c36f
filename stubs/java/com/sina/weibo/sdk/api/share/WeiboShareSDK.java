// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK): makes the share API; there is no Weibo client, so requests are kept and not sent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
    public static final String KEY_ERRCODE = "_weibo_resp_errcode";
    public static final String KEY_ERRMSG = "_weibo_resp_errstr";
    public static final String KEY_TRANSACTION = "_weibo_transaction";

    private static BaseRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        // The context and app key are ignored here; a new API object is made on each call.
        return new ShareApi();
    }

    /** The last request a share handed over, or null. */
    public static BaseRequest getLastRequest() {
        return lastRequest;
    }

    static final class ShareApi implements IWeiboShareAPI {
        private boolean registered;

        @Override
        public boolean registerApp() {
            registered = true;
            return true;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            // Always false in this stub, as if no supporting Weibo client were installed; the SDK
            // checks the installed client.
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || !intent.hasExtra(KEY_ERRCODE)) {
                return false;
            }
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.errCode = intent.getIntExtra(KEY_ERRCODE, -1);
            baseResponse.errMsg = intent.getStringExtra(KEY_ERRMSG);
            baseResponse.transaction = intent.getStringExtra(KEY_TRANSACTION);
            response.onResponse(baseResponse);
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            if (!registered) {
                return false;
            }
            // The request is only kept for getLastRequest, and false is returned; the SDK hands it
            // to the Weibo client.
            lastRequest = request;
            return false;
        }
    }
}
