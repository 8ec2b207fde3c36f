package com.lorrevex.marathonappforandroid.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.lzyzsd.jsbridge.BridgeCore;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;
import com.unionpay.UPPayResultActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * From the app's start (Mine, My registrations, the unpaid registration's row) to its pay page, which
 * the backend stand-in serves: each pay button of the page reaches its channel, and the page's
 * "getPayResult" handler hears the result the app's own code reports.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayResultTest {

    private WebpageActivity page;
    private WebView view;
    private String html;
    private String orderId;

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** From the app's start, logged in as the runner: Mine, My registrations, the unpaid registration's row. */
    public static WebpageActivity registrationPage() {
        AccountUtils.getInstance().saveAccountForLogin(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst());
        Activity shown = AppStart.launch();
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree;wait:1");
        Activity home = shown instanceof HomeActivity ? shown : AppStart.follow(new Intent(shown, HomeActivity.class));
        Activity registrations = AppStart.tap(AppStart.run(home, "click:rl_tab_mine;wait:2"), "我的报名");
        AppStart.pass(2);
        AppStart.settle(2);
        return (WebpageActivity) AppStart.tap(registrations, "城市半程马拉松");
    }

    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** Calls the app's bridge handler as the page's script does (window.WebViewJavascriptBridge.callHandler). */
    public static void callHandler(WebView view, String handler, String data) throws JSONException {
        ((BridgeCore) Shadows.shadowOf(view).getJavascriptInterface(BridgeCore.JS_INTERFACE))
                .send(new JSONObject().put("handlerName", handler).put("data", data).toString());
        AppStart.settle(2);
    }

    @Before
    public void openThePayPage() throws Exception {
        page = registrationPage();
        view = (WebView) page.viewModel.webView.getView();
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher item = Pattern.compile("data-application=\"" + url.substring(url.lastIndexOf('/') + 1) + "\" data-order=\"(\\w+)\"").matcher(html);
        assertTrue(html, item.find());
        orderId = item.group(1);
    }

    /** Does what the page's script does for a tap on the pay button of this bridge handler. */
    private String pay(String handler) throws Exception {
        assertTrue(html.contains("data-pay=\"" + handler + "\""));
        callHandler(view, handler, new JSONObject().put("orderId", orderId).put("fqNums", "3").toString());
        return told();
    }

    /** What the page was last told, without the escapes of its javascript: string. */
    private String told() {
        return String.valueOf(Shadows.shadowOf(view).getLastEvaluatedJavascript()).replace("\\", "");
    }

    @Test
    public void eachPayButtonReachesItsChannelAndThePageHearsItUnpaid() throws Exception {
        pay("notifyAlipayPayInfo");
        for (int i = 0; i < 10 && !told().contains("\"channel\":0"); i++) AppStart.settle(1);
        assertTrue(told(), told().contains("\"handlerName\":\"getPayResult\"") && told().contains("\"result\":\"2\",\"channel\":0"));
        assertTrue(pay("notifyWechatPayInfo").contains("\"result\":\"3\",\"channel\":1"));
        // Fenqile: the signed order goes to the Fenqile SDK (the stand-in answers failed): unpaid.
        assertTrue(told(), pay("fqlPay").contains("\"result\":\"2\",\"channel\":5"));

        pay("unionPay");
        Intent plugin = Shadows.shadowOf(page).getNextStartedActivity();
        Activity union = Robolectric.buildActivity(UPPayResultActivity.class, plugin).setup().get();
        Shadows.shadowOf(page).receiveResult(plugin, Shadows.shadowOf(union).getResultCode(), Shadows.shadowOf(union).getResultIntent());
        AppStart.settle(1);
        assertTrue(told().contains("\"result\":\"2\",\"channel\":3"));

        pay("notifyCMBPayInfo");
        // CMB without the bank's app: its H5 pay page opens; leaving it unpaid reports "5".
        AppStart.follow(Shadows.shadowOf(page).getNextStartedActivity()).onBackPressed();
        AppStart.settle(1);
        assertTrue(told(), told().contains("\"result\":\"5\",\"channel\":2"));

        pay("bankabcPay");
        bankReply(Shadows.shadowOf(page).getNextStartedActivity());
        assertTrue(told().contains("\"result\":\"2\",\"channel\":6"));
        // Only a success code in the bank's reply counts as paid (the test's own reply).
        bankReply(new Intent().putExtra("from_bankabc_param", "STT=PA500401"));
        assertTrue(told().contains("\"result\":\"1\",\"channel\":6"));

        // BOC: the e-pay page opens; the app's code drops its result, so the page hears nothing.
        assertTrue(pay("bankbocPay").contains("\"channel\":6"));
        assertEquals("com.welmenix.epay.BocEpayWebViewActivity", Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // SE pay: the device has none, so the query fails with a toast and the page hears it unpaid.
        assertTrue(told(), pay("devicePay").contains("\"result\":\"2\",\"channel\":4"));
    }

    /** The bank app reopens the page (single top), as Android delivers it. */
    private void bankReply(Intent reply) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnNewIntent(page, reply);
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnResume(page);
        AppStart.settle(1);
    }

    @Test
    public void aPayAfterLoggingOutIsRefusedAtSigningAndThePageHearsSignFailed() throws Exception {
        AccountUtils.getInstance().clearLoginState();
        assertTrue(pay("notifyAlipayPayInfo").contains("\"result\":\"4\",\"channel\":0"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
