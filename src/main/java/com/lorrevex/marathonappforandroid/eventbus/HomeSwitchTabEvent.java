/*
 * Event with no data; only its type carries meaning to subscribers.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class HomeSwitchTabEvent {

    public HomeSwitchTabEvent() {
        super();
    }
}
