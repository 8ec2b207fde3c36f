/*
 * Opens the runner's certificates and watch binding through their routes. route() logs in (login
 * comes from SportRunnerBase), opens the run tab and routes with no parameters. It then follows
 * the start recorded on the application. The two watch tests call the web view client's
 * onPageFinished with a callback URL and expect a failure toast and a finished screen.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.route.RouteProtocal;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The runner's race certificates and watches, opened by their routes (a push, a banner or the web pages open them). */
@RunWith(RobolectricTestRunner.class)
public class SportDevicesTest extends SportRunnerBase {

    private static Activity route(RouteProtocal protocol) {
        login("13800000001", "run12345");
        SportTabTest.runTab();
        RouteManager.getInstance().route(protocol, null);
        // RouteManager is given no activity, so the start is read from the application's shadow.
        return AppStart.follow(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theStoredCertificateIsListedAndAnEmptyOneIsNotSaved() {
        Activity list = route(RouteProtocal.myAchievementList);
        assertTrue(AppStart.screen(list).toString().contains("\"新年迎春跑\""));

        // Opens the add screen and submits with no match chosen, which gives the no-match error
        // toast.
        Activity add = AppStart.run(list, "click:v_add_cert;click:btn_add_cert");
        assertEquals("MyAchievementAddActivity", add.getClass().getSimpleName());
        assertEquals(add.getString(R.string.achievement_error_no_match), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWatchAuthorisedOnItsPageWithoutABindingIsReportedFailed() {
        Activity devices = route(RouteProtocal.myDeviceList);
        ((RecyclerView) devices.findViewById(R.id.lst_devices_others)).getChildAt(0).performClick();
        Activity connect = AppStart.run(AppStart.follow(Shadows.shadowOf(devices).getNextStartedActivity()), "click:btn_authorized;wait:1");
        assertEquals("DeviceBindConnectActivity", connect.getClass().getSimpleName());
        // the X5 web view shows its pages in the system one under Robolectric
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) connect.findViewById(R.id.webView)).getView();
        assertEquals("https://watch.example/oauth", Shadows.shadowOf(page).getLastLoadedUrl());

        // the watch's page comes back to the app's host; the stand-in holds no binding for it
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "https://m.runapp.example/bind?code=1&state=2");
        AppStart.settle(4);
        assertEquals(connect.getString(R.string.device_bind_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(connect.isFinishing());
    }

    @Test
    public void aVendorsCallbackOnItsOwnHostIsCheckedToo() {
        Activity devices = route(RouteProtocal.myDeviceList);
        ((RecyclerView) devices.findViewById(R.id.lst_devices_others)).getChildAt(0).performClick();
        Activity connect = AppStart.run(AppStart.follow(Shadows.shadowOf(devices).getNextStartedActivity()), "click:btn_authorized;wait:1");
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) connect.findViewById(R.id.webView)).getView();
        // a huami-style callback (code and state) on the vendor's host, not the app's
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "https://watch.example/callback?code=1&state=2");
        AppStart.settle(4);
        assertEquals(connect.getString(R.string.device_bind_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(connect.isFinishing());
    }
}
