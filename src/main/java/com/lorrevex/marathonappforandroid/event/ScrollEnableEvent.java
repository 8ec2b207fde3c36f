package com.lorrevex.marathonappforandroid.event;

/**
 * Posted on the EventBus to let the app bar's FlingBehavior scroll, or to stop it.
 */
public class ScrollEnableEvent {
    private final boolean scrollEnabled;

    public ScrollEnableEvent(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }
}
