package com.lorrevex.marathonappforandroid.eventbus;

public class CMBPaySuccessEvent {
    private boolean success;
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
