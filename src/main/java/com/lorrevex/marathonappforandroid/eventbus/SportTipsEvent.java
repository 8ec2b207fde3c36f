/*
 * Carries a haveTips flag, set by the constructor and changeable later through setHaveTips or the
 * field.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class SportTipsEvent {
    public boolean haveTips;

    public SportTipsEvent(boolean haveTips) {
        this.haveTips = haveTips;
    }

    public boolean isHaveTips() {
        return haveTips;
    }
     public void setHaveTips(boolean haveTips) {
        this.haveTips = haveTips;
    }
}
