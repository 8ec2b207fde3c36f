/*
 * Receives WeChat payment callbacks through the pay handle and forwards the result code as a
 * broadcast with action wxPayReceiver limited to this app, then closes. Only pay-command responses
 * are forwarded; other types are just logged and leave the activity open.
 */
package com.lorrevex.marathonappforandroid.util.wx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.util.FixMemLeak;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import timber.log.Timber;

@SuppressLint("Registered")
public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Key under which the broadcast carries the SDK errCode as an int.
     */
    public static final String EXTRA_ERROR_CODE =  "extra_error_code";

    /**
     * Prefix for the three log lines in onResp; it is public and not final, so subclasses can
     * change it.
     */
    public String logTag = "weixinPay onResp";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pay intents go to the pay handle, not the login one, so they are parsed against the pay
        // app id.
        WXManager.getInstance().handlePayIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        FixMemLeak.fixLeak(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXManager.getInstance().handlePayIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信支付的结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Timber.e(logTag);
        Timber.e(logTag + baseResp.getType());
        Timber.e(logTag + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendPayResultBroadcast(baseResp.errCode);
        }
    }


    /**
     * 发送微信支付结果
     */
    public final void sendPayResultBroadcast(int errorCode) {
        Intent i = new Intent();
        i.setAction("wxPayReceiver");
        // setPackage limits delivery to receivers inside this app.
        i.setPackage(getPackageName());
        i.putExtra(EXTRA_ERROR_CODE, errorCode);
        sendBroadcast(i);
        finish();
    }
}
