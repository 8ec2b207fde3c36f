/*
 * Field-free event class; only its type tells subscribers anything.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RefreshCurrentEvent {

    public RefreshCurrentEvent() {
        super();
    }
}
