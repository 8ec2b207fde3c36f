package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** System settings from the Mine tab: only for a logged-in user, who logs out there. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static Activity settingsFromMine() {
        Activity home = AppStart.run(MatchCentreTest.home(), "click:rl_tab_mine;wait:1");
        GlobalSearchTest.clickText(home.getWindow().getDecorView(), "设置");
        return AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void aLoggedInUserLogsOutInTheSettings() {
        WebBridgeTest.logIn();
        Activity settings = AppStart.run(settingsFromMine(), "click:btn_logout");
        assertEquals("SystemSettingActivity", settings.getClass().getSimpleName());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        assertFalse(AccountUtils.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theSettingsAskALoggedOutUserToLogIn() {
        assertEquals("LoginActivity", settingsFromMine().getClass().getSimpleName());
    }
}
