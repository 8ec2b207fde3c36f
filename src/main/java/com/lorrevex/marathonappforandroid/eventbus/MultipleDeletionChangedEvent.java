/*
 * Carries one enabled flag, set by EventManager.notifyMultipleDeletionChanged and readable through
 * the field or isEnabled.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class MultipleDeletionChangedEvent {
    public boolean enabled;

    public MultipleDeletionChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
