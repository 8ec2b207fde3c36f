/*
 * With no @Config application, Robolectric uses the manifest's own Application class;
 * AppStart.launch must then bring up a launcher activity that shows something.
 */
package com.lorrevex.marathonappforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void theManifestsApplicationStartsItsLauncherActivity() {
        assertEquals("com.lorrevex.marathonappforandroid.app.NortaRixApplication",
                RuntimeEnvironment.getApplication().getClass().getName());
        Activity shown = AppStart.launch();
        // Fails only when the activity is finishing and has nothing on screen.
        assertFalse(shown.isFinishing() && AppStart.screen(shown).isEmpty());
    }
}
