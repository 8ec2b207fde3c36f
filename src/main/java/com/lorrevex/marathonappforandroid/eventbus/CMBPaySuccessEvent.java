package com.lorrevex.marathonappforandroid.eventbus;

/**
 * Posted when the CMB pay page ends: the no-arg form when the bank page returned, false when the
 * page was closed.
 */
public class CMBPaySuccessEvent {

    public boolean success;

    public CMBPaySuccessEvent() {
        this(true);
    }

    public CMBPaySuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
