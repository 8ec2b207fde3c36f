/*
 * Empty event class whose type alone is the whole message.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class CloseActivityEvent {
    public CloseActivityEvent() {
        super();
    }
}
