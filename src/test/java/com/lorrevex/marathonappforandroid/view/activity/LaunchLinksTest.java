/*
 * Drives app launches under Robolectric: links that open the app, and a splash ad fetched on one
 * start and shown on the next. The backend starts once per class, and the teardown clears the ad
 * again after each test. open() resolves a link through the package manager, checks that
 * MainActivity takes it, and builds that activity. secondStartWithAd() publishes an ad and runs a
 * first start until the ad is cached. It then builds a second MainActivity and hands back the
 * intent that activity starts, which each splash test inspects or builds itself.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.CacheUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/** Links that open the app (mara:// and web links, as the manifest routes them) and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLinksTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void noSplashAd() {
        // Clears both the published conf and the locally cached bean, so a later test's launch
        // neither fetches nor finds this test's ad.
        StubServer.publishConf("v1_conf_listsFlashScreen", null);
        CacheUtil.setSplashScreen(null);
    }

    /** The link as Android delivers it: to the activity whose manifest filter takes it. */
    private static Activity open(String link) {
        // setPackage limits resolution to this app's own activities, so no other installed handler
        // can take the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        // setClassName makes the intent explicit for the resolved activity while keeping the link
        // as its data.
        return AppStart.follow(view.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
    }

    @Test
    public void aMaraLinkOpensItsRouteOverTheHomeScreen() throws Exception {
        // A route with one jump pattern, encoded URL-safe and without line breaks so it can travel
        // as the query parameter s.
        String route = "{\"jumpList\":[{\"pattern\":\"matchCalendar\"}]}";
        Activity shown = open("mara://open?s=" + Base64.encodeToString(route.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP));
        assertEquals(MatchCalendarActivity.class, shown.getClass());
    }

    @Test
    public void aWebLinkOpensInTheAppsWebPage() {
        Activity shown = open("https://m.sportsapp.example/news/12.html");
        assertEquals(WebpageActivity.class, shown.getClass());
        // The page must have loaded the link unchanged, as WebBridgeTest.lastUrl reads it back.
        assertEquals("https://m.sportsapp.example/news/12.html", WebBridgeTest.lastUrl(shown));
    }

    private static boolean isCached(long begin) {
        SplashScreenBean cached = CacheUtil.getSplashScreen();
        // Compared by beginTime, so an ad cached by an earlier start with a different window does
        // not count; only the first flash screen is checked.
        return cached != null && cached.getFlashScreens().get(0).getFlashScreen().getBeginTime() == begin;
    }

    /**
     * The operator schedules a splash ad for this window; the app starts twice (the first start fetches it).
     * Returns what the second start opens. Not followed further: a screen of the first start that animates
     * moves the looper's clock, which may end the ad's countdown before it is looked at.
     */
    private static Intent secondStartWithAd(long begin, long end) {
        // The string publishFile returns goes into the conf as the ad's pic.
        String pic = StubServer.publishFile(WebBridgeTest.PNG);
        // duration is 2, and begin and end are whatever window the caller passes, in seconds.
        StubServer.publishConf("v1_conf_listsFlashScreen", "{\"flashScreens\":[{\"flashScreen\":{\"id\":\"9001\","
                + "\"name\":\"春季赛事\",\"pic\":\"" + pic + "\",\"duration\":2,\"beginTime\":" + begin + ",\"endTime\":" + end + "}}]}");
        Activity first = AppStart.launch();
        // The agreement screen shows only while its agree button is present; clicking it lets the
        // first start go on.
        if (first.findViewById(com.lorrevex.marathonappforandroid.R.id.agree) != null) AppStart.run(first, "click:agree");
        // this ad (not one an earlier start still fetches), then its picture, arrive over the network
        for (int i = 0; i < 20 && !isCached(begin); i++) AppStart.settle(1);
        AppStart.settle(2);
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Waits up to 10 settles for MainActivity to start something; peek leaves the intent
        // queued, so getNextStartedActivity below still returns it.
        for (int i = 0; i < 10 && Shadows.shadowOf(main).peekNextStartedActivity() == null; i++) AppStart.settle(1);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aSplashAdInItsTimeShowsOnTheNextStartThenCountsDownToHome() {
        // Current time in seconds; the window now-3600 to now+3600 puts now an hour inside each
        // edge.
        long now = System.currentTimeMillis() / 1000;
        Intent next = secondStartWithAd(now - 3600, now + 3600);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get();
        // The countdown view's id appears in the screen dump only while the ad is showing.
        assertTrue(AppStart.screen(splash).toString().contains("#tv_count_down_time"));
        // Passes 3, which is longer than the ad's duration of 2, so the countdown has ended.
        AppStart.pass(3);
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashAdClosedBeforeItsCountdownEndsOpensNothing() {
        long now = System.currentTimeMillis() / 1000;
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class,
                secondStartWithAd(now - 3600, now + 3600)).setup();
        // Destroyed before the countdown can end; the assert then requires that no activity is
        // started afterwards.
        splash.pause().stop().destroy();
        AppStart.pass(3);
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void anExpiredSplashAdIsNotShown() {
        long now = System.currentTimeMillis() / 1000;
        // The window ended an hour ago (now-7200 to now-3600), so the second start must go to
        // HomeActivity instead.
        assertEquals(HomeActivity.class.getName(), secondStartWithAd(now - 7200, now - 3600).getComponent().getClassName());
    }
}
