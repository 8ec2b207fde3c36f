// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.OverlayOptions): options that build one overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    int zIndex;
    boolean visible = true;

    abstract Overlay newOverlay();
}
