/*
 * Identifies a page by either index or class name; each constructor sets one, leaving clsName null
 * or index 0.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class PushPageResetEvent {
    public String clsName;
    public int index;

    public PushPageResetEvent(int index) {
        this.index = index;
    }

    public PushPageResetEvent(String clsName) {
        this.clsName = clsName;
    }

    public String getClsName() {
        return clsName;
    }

    public int getIndex() {
        return index;
    }
}
