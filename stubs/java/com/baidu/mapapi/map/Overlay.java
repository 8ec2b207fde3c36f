// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): an overlay the map holds until it is removed.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;
    String id;
    int zIndex;
    boolean visible = true;

    public String getId() {
        return id;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
