/*
 * Data-free event; subscribers react only to its type.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class TrajectoryFinishEvent {
    public TrajectoryFinishEvent() {
        super();
    }
}
