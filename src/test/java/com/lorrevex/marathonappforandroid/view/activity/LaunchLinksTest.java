package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.CacheUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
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
        StubServer.publishConf("v1_conf_listsFlashScreen", null);
        CacheUtil.setSplashScreen(null);
    }

    /** The link as Android delivers it: to the activity whose manifest filter takes it. */
    private static Activity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        return AppStart.follow(view.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
    }

    @Test
    public void aMaraLinkOpensItsRouteOverTheHomeScreen() throws Exception {
        String route = "{\"jumpList\":[{\"pattern\":\"matchCalendar\"}]}";
        Activity shown = open("mara://open?s=" + Base64.encodeToString(route.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP));
        assertEquals(MatchCalendarActivity.class, shown.getClass());
    }

    @Test
    public void aWebLinkOpensInTheAppsWebPage() {
        Activity shown = open("https://m.sportsapp.example/news/12.html");
        assertEquals(WebpageActivity.class, shown.getClass());
        assertEquals("https://m.sportsapp.example/news/12.html", WebBridgeTest.lastUrl(shown));
    }

    private static boolean isCached(long begin) {
        SplashScreenBean cached = CacheUtil.getSplashScreen();
        return cached != null && cached.getFlashScreens().get(0).getFlashScreen().getBeginTime() == begin;
    }

    /** The operator schedules a splash ad for this window; the app starts twice (the first start fetches it). */
    private static Activity secondStartWithAd(long begin, long end) {
        String pic = StubServer.publishFile(WebBridgeTest.PNG);
        StubServer.publishConf("v1_conf_listsFlashScreen", "{\"flashScreens\":[{\"flashScreen\":{\"id\":\"9001\","
                + "\"name\":\"春季赛事\",\"pic\":\"" + pic + "\",\"duration\":2,\"beginTime\":" + begin + ",\"endTime\":" + end + "}}]}");
        Activity first = AppStart.launch();
        if (first.findViewById(com.lorrevex.marathonappforandroid.R.id.agree) != null) AppStart.run(first, "click:agree");
        // this ad (not one an earlier start still fetches), then its picture, arrive over the network
        for (int i = 0; i < 20 && !isCached(begin); i++) AppStart.settle(1);
        AppStart.settle(2);
        Activity main = AppStart.launch();
        for (int i = 0; i < 10 && main instanceof MainActivity && Shadows.shadowOf(main).peekNextStartedActivity() == null; i++) AppStart.settle(1);
        return main instanceof MainActivity ? AppStart.follow(Shadows.shadowOf(main).getNextStartedActivity()) : main;
    }

    @Test
    public void aSplashAdInItsTimeShowsOnTheNextStartThenCountsDownToHome() {
        long now = System.currentTimeMillis() / 1000;
        Activity splash = secondStartWithAd(now - 3600, now + 3600);
        assertEquals(SplashScreenActivity.class, splash.getClass());
        assertTrue(AppStart.screen(splash).toString().contains("#tv_count_down_time"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredSplashAdIsNotShown() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals(HomeActivity.class, secondStartWithAd(now - 7200, now - 3600).getClass());
    }
}
