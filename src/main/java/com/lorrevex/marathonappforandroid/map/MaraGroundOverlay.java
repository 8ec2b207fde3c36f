/*
 * Mutable holder for a provider's ground-overlay object of type T, passed to and from BaseMap's
 * overlay methods.
 */
package com.lorrevex.marathonappforandroid.map;

public class MaraGroundOverlay<T> {
    public T overlay;

    public T getOverlay() {
        return overlay;
    }

    public void setOverlay(T marker) {
        overlay = marker;
    }

    public MaraGroundOverlay(T groundOverlay) {
        overlay = groundOverlay;
    }
}
