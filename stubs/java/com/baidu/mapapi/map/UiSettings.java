// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.UiSettings): the gesture switch.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
