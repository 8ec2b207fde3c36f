/*
 * Empty event; EventManager.startLocation posts a new instance.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class StartLocationEvent {

    public StartLocationEvent() {
        super();
    }

}
