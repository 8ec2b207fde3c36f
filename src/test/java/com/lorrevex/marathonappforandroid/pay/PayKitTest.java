package com.lorrevex.marathonappforandroid.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PayKitTest {

    /** A pay kit made on a screen and finished leaves none of its handlers' receivers registered. */
    @Test
    public void aFinishedPayKitLeavesNoReceiverRegistered() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        int registered = Shadows.shadowOf(screen.getApplication()).getRegisteredReceivers().size();
        PayKit.init(screen).finish(screen);
        assertEquals(registered, Shadows.shadowOf(screen.getApplication()).getRegisteredReceivers().size());
    }
}
