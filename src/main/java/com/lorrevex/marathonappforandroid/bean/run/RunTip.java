/*
 * Holds a tip's detail text, icon and RouterEntity route, all read-only; because RouterEntity is
 * Serializable, the whole tip can be serialized.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import java.io.Serializable;

/**
 * A tip rolled on the run home screen.
 */
public class RunTip implements Serializable {
    private String detail;
    private String icon;
    private RouterEntity route;

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public RouterEntity getRoute() {
        return route;
    }
}
