package com.lorrevex.marathonappforandroid.bean.track;

import java.util.List;

/**
 * A guided route's detail file: its categories of points.
 */
public class TrackBean {
    private List<TrackCategoryBean> categories;

    public List<TrackCategoryBean> getCategories() {
        return categories;
    }
}
