package com.lorrevex.marathonappforandroid.marathon;

import com.amap.api.location.AMapLocationListener;

/**
 * The run service's location fixes go to its run record.
 */
final class LocationListener {

    private LocationListener() {
    }

    static AMapLocationListener create(MarathonService service) {
        return service::onLocationUpdate;
    }
}
