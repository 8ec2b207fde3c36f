/*
 * Has no fields; an instance signals by its type alone.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class UpdateShopEvent {

    public UpdateShopEvent() {
        super();
    }
}
