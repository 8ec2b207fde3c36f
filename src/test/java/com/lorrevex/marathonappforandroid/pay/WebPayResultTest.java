package com.lorrevex.marathonappforandroid.pay;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.bean.AliPayInfoBean;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPPayResultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import abcpay.AppInstallChecker;

/**
 * A pay result reaches the web page through its "getPayResult" handler as the app reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayResultTest {

    private ActivityController<WebpageActivity> controller;
    private WebpageActivity page;

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Before
    public void openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebpageActivity.class)
                .putExtra("type", "0").putExtra("url", "http://127.0.0.1/page");
        controller = Robolectric.buildActivity(WebpageActivity.class, intent).setup();
        page = controller.get();
    }

    private String lastScript() {
        ShadowLooper.idleMainLooper();
        // The message is escaped for a javascript: string; without the escapes it reads as plain JSON.
        String script = Shadows.shadowOf((WebView) page.viewModel.webView.getView()).getLastEvaluatedJavascript();
        return script == null ? "" : script.replace("\\", "");
    }

    @Test
    public void unionPayComesBackUnpaid() {
        page.viewModel.payChannel = PayChannel.UNIONPAY;
        UPPayAssistEx.startPay(page, null, null, "tn1", "00");
        Intent pay = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        UPPayResultActivity plugin = Robolectric.buildActivity(UPPayResultActivity.class, pay).setup().get();
        Shadows.shadowOf(page).receiveResult(pay, Shadows.shadowOf(plugin).getResultCode(),
                Shadows.shadowOf(plugin).getResultIntent());
        String script = lastScript();
        assertTrue(script.contains("\"handlerName\":\"getPayResult\""));
        assertTrue(script.contains("\"result\":\"2\",\"channel\":3"));
    }

    @Test
    public void alipayOrderGoesToTheAlipaySdkAndComesBackUnpaid() throws Exception {
        page.viewModel.payChannel = PayChannel.ALIPAY;
        page.viewModel.startAlipayCheckout(new Gson().fromJson("{\"sign\":\"app_id=1&biz_content=x&sign=y\"}", AliPayInfoBean.class));
        String script = "";
        for (int i = 0; i < 100 && !script.contains("\"channel\":0"); i++) {
            Thread.sleep(100);
            script = lastScript();
        }
        assertTrue(script.contains("\"result\":\"2\",\"channel\":0"));
    }

    @Test
    public void abcBankReplyIsUnpaidUnlessItsSttIsASuccessCode() {
        page.viewModel.payChannel = PayChannel.ABC;
        AppInstallChecker.launchPayment(page, page.getPackageName(), WebpageActivity.class.getName(), "pay", "tok");
        controller.newIntent(Shadows.shadowOf(page).getNextStartedActivity()).pause().resume();
        assertTrue(lastScript().contains("\"result\":\"2\",\"channel\":6"));

        controller.newIntent(new Intent().putExtra("from_bankabc_param", "STT=PA500401")).pause().resume();
        assertTrue(lastScript().contains("\"result\":\"1\",\"channel\":6"));
    }
}
