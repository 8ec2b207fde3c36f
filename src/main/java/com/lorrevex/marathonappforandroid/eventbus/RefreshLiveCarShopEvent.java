/*
 * Mutable event with one toTop flag, which is false until setToTop changes it.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RefreshLiveCarShopEvent {
    public boolean toTop = false;

    public boolean isToTop() {
        return toTop;
    }

    public void setToTop(boolean toTop) {
        this.toTop = toTop;
    }
}
