package com.lorrevex.marathonappforandroid.bean.track;

import java.util.List;

/**
 * A category of a route's points (a distance of the route), with its points in order.
 */
public class TrackCategoryBean {
    private String id;
    private String name;
    private List<PoiBean> pois;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PoiBean> getPois() {
        return pois;
    }
}
