/*
 * Carries a background color int; EventManager.setHomeBgColor builds and posts it.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class ChangeBackgroundEvent {
    public int bgColor;

    public ChangeBackgroundEvent(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
