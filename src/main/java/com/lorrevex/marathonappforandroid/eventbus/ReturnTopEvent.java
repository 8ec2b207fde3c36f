/*
 * Pairs a target of any type with an on flag; EventManager.notifyReturnTopEvent fills both.
 * Because which is typed Object, subscribers must cast or compare it themselves.
 */
package com.lorrevex.marathonappforandroid.eventbus;

/**
 * 回到顶部
 */
public class ReturnTopEvent {
    public Object which;
    public boolean on;

    public ReturnTopEvent(Object which, boolean on) {
        this.which = which;
        this.on = on;
    }

    public Object getWhich() {
        return which;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setWhich(Object which) {
        this.which = which;
    }
}
