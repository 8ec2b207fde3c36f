// Stand-in for the AMap location SDK's listener, in place of the served jar's one-method interface: as in the SDK 1.x it is
// also an android LocationListener (the old com.lanvarex LocationService overrides those methods), its plain-Location
// callback a no-op unless overridden, so a lambda still implements it.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);

    @Override
    default void onLocationChanged(Location location) {
    }
}
