package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanvarex.MyApp;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The old event detail screen, opened by intent with an event id, loads that match from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityEventDetailsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void showsTheMatchAndOneSignUpPerMatchType() throws InterruptedException {
        Intent intent = ActivityEventDetails_.intent(RuntimeEnvironment.getApplication()).event_id(2001).get();
        ActivityEventDetails_ activity = Robolectric.buildActivity(ActivityEventDetails_.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.ll_match_types.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("城市半程马拉松", activity.tv_event_name.getText().toString());
        assertEquals(1, activity.ll_match_types.getChildCount());
    }
}
