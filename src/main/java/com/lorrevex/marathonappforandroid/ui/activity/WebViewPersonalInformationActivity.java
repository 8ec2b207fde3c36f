/*
 * Hosts an event's web sign-up page inside a JS-bridge WebView and turns the page's messages into
 * native actions: Alipay and WeChat payments, opening another web page or the event detail, and
 * finishing a sign-up. The event detail read in initTitle drives everything: configureWebView
 * builds the page URL from it and registers five named handlers, which the page calls by name.
 * Payment results come back through PayCallback. A successful result, like a sign-up result
 * message, posts MatchSignUpEvent, opens the pay result screen with the Pay stored by parsePay,
 * and closes this screen. Leaving the pay page by back or up posts the same event when status is
 * 1.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.event.MatchSignUpEvent;
import com.lorrevex.marathonappforandroid.model.EventDetail;
import com.lorrevex.marathonappforandroid.model.pay.Pay;
import com.lorrevex.marathonappforandroid.payment.AlipayHelper;
import com.lorrevex.marathonappforandroid.payment.PayCallback;
import com.lorrevex.marathonappforandroid.payment.WechatPayHelper;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.ExceptionLogger;
import com.lorrevex.marathonappforandroid.util.WeixinConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewPersonalInformationActivity extends
        JSBridgeActivity implements PayCallback {
    /**
     * 赛事信息
     */
    private EventDetail eventDetail;
    /**
     * 阿里支付
     * @see PayCallback
     */
    private AlipayHelper alipayHelper;
    /**
     * 微信支付
     * @see PayCallback
     */
    private WechatPayHelper wechatPayHelper;
    /**
     * Last sign-up details parsed from the page; set by parsePay on the Alipay and sign-up result
     * paths and read by onSignUpSuccess. The WeChat path does not set it, so a WeChat success
     * passes whatever parsePay last stored, or null.
     */
    private Pay pay;
    /**
     * These handler names must match the names the page's script calls through the bridge;
     * renaming one on either side stops that message from reaching its handler.
     */
    private final String payInfoHandlerName = "notifyPayInfo";
    private final String wechatPayInfoHandlerName = "notifyWechatPayInfo";
    private final String signUpResultHandlerName = "notifySignUpResult";
    private final String navigateUrlHandlerName = "navigateUrl";
    private final String eventDetailHandlerName = "openEventDetail";

    // LifeCycle

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init payment helper
        alipayHelper = new AlipayHelper(this, this);
        // Both helpers report to this activity through PayCallback, so onPayResult handles the
        // outcome of either payment.
        wechatPayHelper = new WechatPayHelper(this, this);
    }

    @Override
    public void onBackPressed() {
        // checkPayReturn runs after the default back handling and reads the web view's current
        // URL.
        super.onBackPressed();

        checkPayReturn();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view has history, back first clears that history and then passes the key to
        // the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.clearHistory();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up runs the same pay-page check as back, but before the base navigation.
        checkPayReturn();
        return super.onSupportNavigateUp();
    }

    /**
     * 加载报名页并注册网页交互
     */
    @Override
    protected void configureWebView() {
        super.configureWebView();

        // eventDetail must be non-null here, as initTitle sets it; with an empty entryFormUrl no
        // page loads and no handlers are registered.
        if (!TextUtils.isEmpty(eventDetail.entryFormUrl)) {
            // 微信支付 appid
            WeixinConfig.appId = "YOUR_WECHAT_APP_ID";
            // The page is loaded before the handlers are registered, and all registration happens
            // within this same call.
            webView.loadUrl(buildEntryFormUrl());

            // Register web handlers
            webView.registerHandler(payInfoHandlerName, this::onNotifyPayInfo);
            webView.registerHandler(signUpResultHandlerName, this::onNotifySignUpResult);
            webView.registerHandler(navigateUrlHandlerName, this::onNavigateUrl);
            webView.registerHandler(eventDetailHandlerName, this::onOpenEventDetail);
            webView.registerHandler(wechatPayInfoHandlerName, this::onNotifyWechatPayInfo);
        }
    }

    // Handler

    /**
     * 阿里支付数据交互
     */
    final void onNotifyPayInfo( final String data, final CallBackFunction jsCallback) {
        handlePayUrl(data);
    }

    /**
     * 接受报名结果数据
     */
    final void onNotifySignUpResult( final String data, final CallBackFunction jsCallback) {
        handleSignUpResult(data);
    }


    final void onNavigateUrl( final String data, final CallBackFunction jsCallback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                Navigator.openWebPage(this, url);
            }

        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * 跳转赛事详情
     */
    final void onOpenEventDetail( final String data, final CallBackFunction jsCallback) {
        if (!TextUtils.isEmpty(eventDetail.id)) {
            Navigator.openEventDetail(this, eventDetail.id, eventDetail.name,
                    eventDetail.img);
        }
    }

    /**
     * 微信支付交互
     */
    final void onNotifyWechatPayInfo( final String data, final CallBackFunction jsCallback) {
        invokeWechatPay(data);
    }


    /**
     * 报名（支付）url拼装
     * @see #handlePayUrl(String)
     * @see #parsePay(JSONObject)
     * @see #postAlipayParams(String)
     */
    private String buildEntryFormUrl() {
        // Example with base "B": status 1 and entryFormId "7" give
        // "B/match/signup.html?key=7&r=<millis>"; status 3 with no form id gives
        // "B/html/pay_match.html?r=<millis>"; any other status adds no path, giving
        // "B?r=<millis>".
        String url = eventDetail.entryFormUrl;
        if (eventDetail.status == 1) {
            url += "/match/signup.html";
        } else if (eventDetail.status == 3) {
            // 待支付页
            url += "/html/pay_match.html";
        }
        url += "?";

        boolean isSignUpPayPage =!TextUtils.isEmpty(eventDetail.entryFormId);
        if (isSignUpPayPage) {
            url += "key=" + eventDetail.entryFormId;
            url += "&";
        }

        // The current time as r makes each load's URL differ from the earlier ones.
        url += "r=" + System.currentTimeMillis();

        return url;
    }

    /**
     * 阿里支付处理
     * @see #parsePay(JSONObject)
     * @see #postAlipayParams(String)
     */
    private void handlePayUrl( final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing payUrl becomes an empty string; the Pay details are stored and the
            // parameters posted only if alipayHelper.pay accepts the URL.
            String payUrl = jsonObject.optString("payUrl");
            if (alipayHelper.pay(payUrl)) {
                parsePay(jsonObject);
                postAlipayParams(payUrl);
            }


        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }

    private void postAlipayParams(String payUrl) {
        Uri uri = Uri.parse(payUrl);
        StringBuilder builder = new StringBuilder();
        // Example: a query a=1&b=x%20y builds a="1"&b="x y"&, trailing ampersand included;
        // getQueryParameter decodes each value and uses only the first value of a repeated name.
        for (final String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            builder.append(name + "=\"" + value + "\"&");
        }

        alipayHelper.pay(builder.toString());
    }

    /**
     * 微信支付处理
     * @see #onNotifyWechatPayInfo(String, CallBackFunction)
     */
    private void invokeWechatPay(String data) {
        // Empty data does nothing; a missing field becomes an empty string in the request rather
        // than failing, and only malformed JSON is logged.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                PayReq req = new PayReq();
                req.appId = jsonObject.optString("appid");
                req.partnerId = jsonObject.optString("partnerid");
                req.prepayId = jsonObject.optString("prepayid");
                req.packageValue = jsonObject.optString("package");
                req.nonceStr = jsonObject.optString("noncestr");
                req.timeStamp = jsonObject.optString("timestamp");
                req.sign = jsonObject.optString("sign");
                wechatPayHelper.pay(req);
            } catch (JSONException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    /**
     * 报名（支付）完成节点
     * @see #handleSignUpResult(String)
     * @see #onPayResult(boolean)
     */
    private void onSignUpSuccess() {
        // The order is fixed: notify listeners that a sign-up happened, open the result screen
        // with the current pay, then close this screen.
        MatchSignUpEvent event = new MatchSignUpEvent();
        EventBus.getInstance().post( event);
        Navigator.openPayResult(this,
                pay);
        finish();
    }

    /**
     * 报名赛事（待支付）信息存储
     * @see #handlePayUrl(String)
     * @see #handleSignUpResult(String)
     */
    private Pay parsePay( JSONObject jsonObject) {
        // Parse pay
        this.pay = new Pay();
        // Each call replaces pay with a fresh object; missing keys become empty strings, and
        // signupSuccess is always "1".
        pay.eventName = jsonObject.optString("matchName");
        pay.name = jsonObject.optString("name");
        pay.userIdNumber = jsonObject.optString("idNum");
        pay.matchType = jsonObject.optString("matchType");
        pay.price = jsonObject.optString("fee");
        pay.signupSuccess = String.valueOf(1);
        return pay;
    }

    /**
     * 报名赛事页接受数据处理
     */
    private void handleSignUpResult( final String data) {
        // Malformed JSON is logged and leaves jsonObject null, so nothing follows; any parsed
        // object, even an empty one, is treated as a successful sign-up.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }

        if (jsonObject != null) {
            parsePay(jsonObject);
            onSignUpSuccess();
        }
    }

    // Return

    /**
     * 赛事（待支付）返回刷新赛事状态
     * @see #onBackPressed()
     * @see #onSupportNavigateUp()
     */
    private void checkPayReturn() {
        String url = webView.getUrl();
        // The event is posted only while the pay page is showing and the event's status is 1; on
        // any other page or status, leaving posts nothing.
        if (!TextUtils.isEmpty(url) && url.contains("/html/pay_match.html")) {
            if (eventDetail.status == 1) {
                // 通知刷新赛事状态
                MatchSignUpEvent event = new MatchSignUpEvent();
                EventBus.getInstance()
                        .post( event);
            }
        }
    }

    /**
     * 获得赛事的一些信息
     */
    @Override
    protected void initTitle() {
        super.initTitle();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra, or one of another type, leaves eventDetail null, and the screen
            // finishes instead of setting a title.
            if (intent.getSerializableExtra("extra_event_detail") != null) {
                Serializable object = intent.getSerializableExtra("extra_event_detail");
                if (object instanceof EventDetail) {
                    eventDetail = (EventDetail) object;
                }
            }
        }

        if (eventDetail == null) {
            finish();
        } else {
            setTitle(eventDetail.name);
        }
    }

    // Payment

    @Override
    public void onPayCancelled() {}

    /**
     * A failed payment, like a cancelled one, leaves this screen and its page open; only success
     * ends the sign-up.
     */
    @Override
    public void onPayResult( boolean result) {
        if (result) {
            onSignUpSuccess();
        }
    }
}
