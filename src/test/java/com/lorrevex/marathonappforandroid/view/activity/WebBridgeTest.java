/*
 * Robolectric tests of the in-app web page's bridge, with helpers that WebPageUploadShareTest
 * reuses. page opens a page activity with Navigator's extras. call takes the bridge object the web
 * view registered, hands it one message naming a handler with callback id "cb", and returns the
 * URL last loaded into the view, where the app's reply is expected to show. The tests check four
 * things: only the app's own host receives the user's token, a logged-out user is sent to login, a
 * page sets its title and routes to a screen, and a match's dates are written to the calendar
 * once.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeCore;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.fragment.MatchReminderTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

/** The in-app web page's bridge: what a page asks of the app through window.WebViewJavascriptBridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** A one-pixel PNG. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * A page on the app's own host, used wherever a test needs the page to count as the app's own.
     */
    static final String EVENT = "https://m.sportsapp.example/event.html";

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in this class.
        AppStart.backend();
    }

    @After
    public void loggedOut() {
        // Runs after each test, so a login from one test cannot reach another, such as the
        // logged-out request in aPageAsksALoggedOutUserToLogIn.
        AccountUtils.getInstance().clearLoginState();
    }

    /** The system web view inside this activity's window. */
    static WebView webView(View view) {
        // Depth-first search that returns the first WebView in child order, or null when the tree
        // holds none.
        if (view instanceof WebView) return (WebView) view;
        // The instanceof check sits in the loop condition, so a leaf view that is not a group
        // skips the loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public static String lastUrl(Activity activity) {
        return Shadows.shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** Opens the page as Navigator does, and the page calls the handler; returns what the page is sent back. */
    public static String call(Activity page, String handler, String data) {
        // Takes the object the web view registered under BridgeCore.JS_INTERFACE, the same one the
        // page's script would call.
        BridgeCore bridge = (BridgeCore) Shadows.shadowOf(webView(page.getWindow().getDecorView()))
                .getJavascriptInterface(BridgeCore.JS_INTERFACE);
        // The handler name goes in unescaped, so it must not contain a quote. JSONObject.quote
        // always makes data a JSON string, even when it is itself JSON: the requestRoute payload
        // arrives as the string "{\"jumpList\":...}".
        bridge.send("{\"handlerName\":\"" + handler + "\",\"callbackId\":\"cb\",\"data\":" + org.json.JSONObject.quote(data) + "}");
        AppStart.settle(1);
        // The reply is read from the last loaded URL, and the tests search it for the "cb"
        // response.
        return lastUrl(page);
    }

    public static Activity page(Class<? extends Activity> type, String url) {
        // The title extra is left empty; tests that need a title set it through the setTitle
        // handler.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(Navigator.EXTRA_URL, url).putExtra(Navigator.EXTRA_TITLE, "");
        return AppStart.follow(intent);
    }

    public static void logIn() {
        // Drives the login screen through a scripted run of taps and typed fields for a stored
        // test account.
        AppStart.run(AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)),
                "click:layout_account_login;type:et_account=13800000002;type:et_password=pace2024;click:cb1;click:tv_login");
        // Fails here when the login did not take, so a later token check does not fail for an
        // unclear reason.
        assertTrue(AccountUtils.getInstance().isLoggedIn());
    }

    @Test
    public void theAppsOwnPagesGetTheUsersTokenAndOtherPagesNone() {
        logIn();
        String token = AccountUtils.getInstance().getUserToken();
        String answer = call(page(WebpageActivity.class, EVENT), "getUserToken", "");
        // On the app's own host, responseData carries the same token the account holds.
        assertTrue(answer, answer.contains("{\"responseId\":\"cb\",\"responseData\":\"" + token + "\"}"));
        answer = call(page(WebpageActivity.class, "https://pages.other.example/"), "getUserToken", "");
        // On another host the same handler still answers, but with an empty string.
        assertTrue(answer, answer.contains("{\"responseId\":\"cb\",\"responseData\":\"\"}"));
    }

    @Test
    public void aPageAsksALoggedOutUserToLogIn() {
        Activity page = page(WebpageActivity.class, EVENT);
        call(page, "requestLogin", "");
        // getNextStartedActivity removes the intent from the shadow's queue, so each intent is
        // seen once.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPageRoutesToAScreenAndSetsTheTitle() {
        Activity page = page(H5Activity.class, "https://m.sportsapp.example/calendar.html");
        call(page, "setTitle", "赛事日历");
        // The match includes the exact leading spaces of the screen dump, so a change in the
        // title's view depth breaks this check.
        assertTrue(AppStart.screen(page).contains("            AppCompatTextView #tv_title \"赛事日历\""));
        call(page, "requestRoute", "{\"jumpList\":[{\"pattern\":\"matchCalendar\"}]}");
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MatchCalendarActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPageAddsAMatchsComingDatesToThePhonesCalendarOnce() {
        // The provider is registered under the calendar authority, and both calendar permissions
        // are granted so the app can read and write it.
        MatchReminderTest.Calendar calendar = Robolectric.setupContentProvider(MatchReminderTest.Calendar.class, "com.android.calendar");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Activity page = page(WebpageActivity.class, EVENT);
        // Times are in seconds. Applications open at now − 86400 and close at now + 86400, and the
        // race starts at now + 604800 (seven days).
        long now = System.currentTimeMillis() / 1000;
        // Applications opened a day ago; they close and the race starts later: two reminders.
        String match = "{\"title\":\"湖畔十公里\",\"location\":\"湖畔公园\",\"notes\":\"\",\"matchID\":\"2099\","
                + "\"applyBeginTime\":" + (now - 86400) + ",\"applyEndTime\":" + (now + 86400) + ",\"startTI\":" + (now + 7 * 86400) + "}";
        Uri events = Uri.parse("content://com.android.calendar/events");
        // Before anything is added, hasCalendarEvent sends no reply carrying "cb".
        assertFalse(call(page, "hasCalendarEvent", match).contains("\"responseId\":\"cb\""));

        String answer = call(page, "addCalendarEvent", match);
        assertTrue(answer, answer.contains("{\"responseId\":\"cb\",\"responseData\":\"1\"}"));
        assertEquals("已添加到日历", ShadowToast.getTextOfLatestToast());
        // One add writes two rows, one for each reminder the comment above names.
        assertEquals(2, calendar.query(events, null, null, null, null).getCount());
        answer = call(page, "hasCalendarEvent", match);
        assertTrue(answer, answer.contains("{\"responseId\":\"cb\",\"responseData\":\"1\"}"));

        call(page, "addCalendarEvent", match);
        // A second add of the same match leaves the count at 2.
        assertEquals(2, calendar.query(events, null, null, null, null).getCount());
    }
}
