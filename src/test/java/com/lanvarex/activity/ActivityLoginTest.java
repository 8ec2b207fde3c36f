package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.lanvarex.MyApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The oldest generation's login, started by intent as Android starts its `_` class, against the backend stand-in; under that generation's own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityLoginTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static ActivityLogin_ login(String phone, String password) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityLogin_ activity = Robolectric.buildActivity(ActivityLogin_.class,
                new Intent(app, ActivityLogin_.class)).setup().get();
        activity.ed_phone.setText(phone);
        activity.ed_pwd.setText(password);
        assertTrue(activity.btn_login.isEnabled());
        activity.btn_login.performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("App_mala", Context.MODE_PRIVATE);
    }

    @Test
    public void aStoredUserLogsInAndIsKept() throws InterruptedException {
        ActivityLogin_ activity = login("13800000001", "run12345");
        assertTrue(activity.isFinishing());
        assertEquals("10001", prefs().getString("data_userId", ""));
        assertEquals("晨跑的小林", prefs().getString("data_nick_name", ""));
        assertFalse(prefs().getString("data_token", "").isEmpty());
    }

    @Test
    public void aUserWithoutEmailLogsInAndIsAskedForHisHeightAndWeight() throws InterruptedException {
        ActivityLogin_ activity = login("13800000046", "shoe2024");
        assertTrue(activity.isFinishing());
        assertEquals("10046", prefs().getString("data_userId", null));
        assertEquals("", prefs().getString("data_email", null));
        assertEquals(ActivityProvide_choiceHW_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myAchievementsShowTheMedalsAndTheCertificatesAndACertificateTappedShowsItsRaceAndTime() throws InterruptedException {
        login("13800000001", "run12345");
        ActivityMyAchievements_ screen = Robolectric.buildActivity(ActivityMyAchievements_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMyAchievements_.class)).setup().get();
        for (int i = 0; i < 100 && (screen.gv_medal.getAdapter() == null || screen.my_certificate.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.gv_medal.getAdapter().getCount());
        assertTrue(screen.gv_medal.isShown());
        screen.title_certificate.performClick();
        assertEquals(1, screen.my_certificate.getAdapter().getCount());
        assertTrue(screen.my_certificate.isShown());
        assertFalse(screen.gv_medal.isShown());
        screen.my_certificate.performItemClick(screen.my_certificate.getChildAt(0), 0, 0);
        ActivityCertificateShow_ certificate = Robolectric.buildActivity(ActivityCertificateShow_.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView race = certificate.findViewById(R.id.tv_certificate);
        for (int i = 0; i < 100 && race.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("新年迎春跑", race.getText().toString());
        assertEquals("林晨 00:48:12", ((TextView) certificate.findViewById(R.id.text_certificate)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws InterruptedException {
        ActivityLogin_ activity = login("13800000001", "wrong-pass");
        assertFalse(activity.isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("data_userId", ""));
    }
}
