/*
 * Holds one run flag, set at construction and read from the public field.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RunStatusEvent {
    public boolean run;

    public RunStatusEvent(boolean run) {
        this.run = run;
    }
}
