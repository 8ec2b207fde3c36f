/*
 * Opens the run tab the way a user would from a cold launch, with location granted and GPS on,
 * then checks the weather shown and what Start and the run settings do. runTab is public and
 * handles both a first launch and a later launch in the same JVM, where the privacy notice and
 * guide may already be answered. The backend refuses the engine's licence, so pressing Start
 * leaves the home screen showing the licence-failure toast.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The run tab from the app's start: the weather of the stand-in, then Start meets the refused engine licence. */
@RunWith(RobolectricTestRunner.class)
public class SportTabTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** Launcher, privacy agree, guide skip, home, run tab. */
    public static Activity runTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions and an enabled GPS provider are set before the launch, so they
        // are in place when the tab reads location.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity shown = AppStart.launch();
        // the privacy answer and the guide are kept on disk by an earlier start in this JVM
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree");
        if (shown.findViewById(R.id.skip_text) != null) shown = AppStart.run(shown, "click:skip_text;wait:1");
        return AppStart.run(shown, "click:rl_tab_run;wait:2");
    }

    @Test
    public void startOnTheRunTabShowsTheEnginesRefusal() {
        Activity home = runTab();
        // The temperature shown comes from the backend's weather answer.
        assertEquals("18°C", ((TextView) home.findViewById(R.id.tv_temperature)).getText().toString());

        // Two clicks reach the start button, and the wait lets the licence check answer.
        home = AppStart.run(home, "click:rl_start_run;click:tv_start;wait:2");

        // The engine is not ready, so the toast is the licence-failure string and the screen stays
        // on HomeActivity.
        assertFalse(NortaRixApplication.isRunEngineReady());
        assertEquals(home.getString(R.string.run_engine_auth_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("HomeActivity", home.getClass().getSimpleName());
    }

    @Test
    public void theRunSettingsKeepAChosenTargetAndOpenTheKeepAliveGuide() {
        Activity home = AppStart.run(runTab(), "click:rl_start_run;click:iv_settings;wait:1");
        // the target page: the first distance offered (1 km)
        home = AppStart.run(home, "click:distance_layout;click:tv_set_up");
        assertEquals(1000, RunSettingUtil.getInstance().getTargetDistance());

        // From the settings screen, the sport entry and then the keep-alive entry open the guide
        // activity.
        Activity guide = AppStart.run(home, "click:rl_sport;click:rl_keep_live");
        assertEquals("KeepLiveActivity", guide.getClass().getSimpleName());
    }
}
