/*
 * Empty event; EventManager.notifyRunTrackDrawFinished posts a new one.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RunTrackDrawFinishedEvent {
    public RunTrackDrawFinishedEvent() {
        super();
    }
}
