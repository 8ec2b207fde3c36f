/*
 * Holds one lazily created pair of WeChat API handles, one registered with the login app id and
 * one with the pay app id, and routes intents and requests to the matching handle. The entry
 * activities feed callbacks in through handleIntent or handlePayIntent, while callers send with
 * sendReq or sendPayReq. If creation throws, the error is logged and a handle left null makes its
 * methods do nothing or return false.
 */
package com.lorrevex.marathonappforandroid.util.wx;

import android.content.Intent;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

public class WXManager {
    /**
     * Fields are static, so each constructor call overwrites the shared handles and status.
     */
    public static WXManager instance;
    public static IWXAPI loginApi;
    public static IWXAPI payApi;
    /**
     * Made once per construction as mara_wechat_ followed by the current millis.
     */
    public static String iwxStatus;

    public WXManager() {
        iwxStatus = "mara_wechat_" + System.currentTimeMillis();
        try {
            // The true flag asks the SDK to check the app signature.
            loginApi = WXAPIFactory.createWXAPI(NortaRixApplication.getAppContext(), NortaRixCommon.WX_APP_ID, true);
            // 将该app注册到微信
            loginApi.registerApp(NortaRixCommon.WX_APP_ID);

            payApi = WXAPIFactory.createWXAPI(NortaRixApplication.getAppContext(), NortaRixCommon.WX_APP_PAY_ID, true);
            payApi.registerApp(NortaRixCommon.WX_APP_PAY_ID);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static WXManager getInstance() {
        // Double-checked locking creates the instance on first use.
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = new WXManager();
                }
            }
        }
        return instance;
    }

    public String getIwxStatus() {
        return iwxStatus;
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler wxapiEventHandler) {
        if (loginApi != null) {
            loginApi.handleIntent(intent, wxapiEventHandler);
        }
    }

    public void handlePayIntent(Intent intent, IWXAPIEventHandler wxapiEventHandler) {
        if (payApi != null) {
            payApi.handleIntent(intent, wxapiEventHandler);
        }
    }

    /**
     * Returns false when the login handle was not created, whether or not WeChat is installed.
     */
    public boolean isWXAppInstalled() {
        if (loginApi != null) {
            return loginApi.isWXAppInstalled();
        }
        return false;
    }

    public boolean sendPayReq(BaseReq req) {
        if (payApi != null) {
            return payApi.sendReq(req);
        }
        return false;
    }

    public boolean sendReq(BaseReq req) {
        if (loginApi != null) {
            return loginApi.sendReq(req);
        }
        return false;
    }
}
