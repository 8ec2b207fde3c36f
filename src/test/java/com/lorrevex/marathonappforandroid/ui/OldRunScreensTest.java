package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.ui.activity.MostDistanceActivity;
import com.lorrevex.marathonappforandroid.util.UserManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's run screens and the runs' sync, opened by intent as its router opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldRunScreensTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** Runs what the screens posted (a click's debouncing ends so: one ButterKnife flag a JVM), then logs out. */
    @After
    public void idleAndLogOut() {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.logout();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void theRecordMapTellsALoggedOutUserThereIsNoData() {
        MostDistanceActivity map = open(MostDistanceActivity.class, new Intent().putExtra("extra_run_distance_type", 1));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void theRecordMapOfALoggedInUserHasNoNoDataSign() throws Exception {
        OldAccountScreensTest.logIn("13800000001", "run12345");
        MostDistanceActivity map = open(MostDistanceActivity.class, new Intent().putExtra("extra_run_distance_type", 1));
        assertEquals(View.GONE, map.findViewById(R.id.tv_nodata).getVisibility());
    }
}
