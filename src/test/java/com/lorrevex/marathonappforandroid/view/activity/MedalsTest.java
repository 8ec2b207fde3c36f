/*
 * Checks a medal's detail text: detail() logs in, opens the medal wall through
 * RegistrationsTest.menu, taps the medal's label in the pager and dumps the container's lines. The
 * teardown clears the login state.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A medal's detail, opened from the medal wall (the Mine tab's menu). */
@RunWith(RobolectricTestRunner.class)
public class MedalsTest {

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    private static String detail(String medal) {
        Activity wall = RegistrationsTest.menu("13800000001", "run12345", "我的奖牌");
        RegistrationsTest.tap(RegistrationsTest.find(wall.findViewById(R.id.pager), medal));
        // Only the container's lines are dumped, joined by newlines, so each contains check runs
        // over the whole detail.
        return String.join("\n", AppStart.screenOf(wall.findViewById(R.id.container)));
    }

    @Test
    public void anObtainedMedalShowsWhenAndWhy() {
        String shown = detail("首个十公里");
        assertTrue(shown, shown.contains("\"完成 10 公里\""));
        // This quoted suffix appears for the obtained medal; the locked-medal test asserts that it
        // is absent.
        assertTrue(shown, shown.contains(" 获得\""));
    }

    @Test
    public void aLockedMedalShowsHowToGetIt() {
        String shown = detail("半程马拉松");
        assertTrue(shown, shown.contains("完成 21.0975 公里"));
        assertFalse(shown, shown.contains(" 获得\""));
    }
}
