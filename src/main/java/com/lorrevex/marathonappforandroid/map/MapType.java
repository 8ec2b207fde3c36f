/*
 * Holds the map-provider name constants and the process-wide mapType selection, which starts as
 * AMAP and MapUtil.handleAmapLocation rewrites.
 */
package com.lorrevex.marathonappforandroid.map;

public class MapType {
    public static final String AMAP = "AMAP";
    public static final String BAIDU = "BaiDu";
    public static final String MAPBOX = "MAPBOX";
    public static final String GOOGLE = "Google";

    public static String mapType = MapType.AMAP;

    public MapType() {

    }


}
