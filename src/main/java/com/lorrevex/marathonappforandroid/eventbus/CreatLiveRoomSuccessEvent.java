/*
 * Data-free event; an instance means nothing beyond its class.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class CreatLiveRoomSuccessEvent {
    public CreatLiveRoomSuccessEvent() {
        super();
    }
}
