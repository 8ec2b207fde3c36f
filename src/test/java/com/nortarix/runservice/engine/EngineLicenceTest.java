/*
 * Initialises the run engine manager against the test backend, waits for its callback, and checks
 * that a refused licence leaves the auth result false and the engine's calls returning -1.
 */
package com.nortarix.runservice.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lorrevex.marathonappforandroid.start.AppStart;
import com.nortarix.runservice.MaraTrackerConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The run engine asks the backend for its licence; the backend refuses, so the engine stays locked. */
@RunWith(RobolectricTestRunner.class)
public class EngineLicenceTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void aRefusedLicenceLeavesTheEngineLocked() {
        MaraTrackerManager manager = MaraTrackerManager.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<String> answer = new AtomicReference<>();
        manager.init((passed, message, error) -> answer.set(passed + " " + message), false);
        // Polls up to 50 times with 100 ms sleeps, about five seconds, draining main-thread work
        // each time so a callback posted there can run. It stops early once an answer arrives.
        for (int i = 0; i < 50 && answer.get() == null; i++) {
            AppStart.settle(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the assertion then reports whatever answer
                // was set.
                break;
            }
        }
        // The callback's passed flag and its message, joined by a space.
        assertEquals("false 离线身份验证不通过", answer.get());
        assertFalse(manager.getAuthResult());

        // The manager still hands out an engine, but while locked its status and start calls
        // return -1.
        NortaRixEngine engine = manager.initAndGetRunEngine(MaraTrackerConfig.createDefault());
        assertEquals(-1, engine.maraGetTrackerStatus());
        assertEquals(-1, engine.maraStartRunning());
    }
}
