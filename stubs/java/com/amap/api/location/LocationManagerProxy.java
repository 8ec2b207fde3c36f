// Stand-in for the AMap location SDK 1.x's LocationManagerProxy (no registry serves 1.x; com.amap.api:location starts at 3.8.0),
// as the old com.lanvarex LocationService calls it. Like the AMapLocationClient stand-in it reports only the fixes fed to it
// (AMapLocationClient.feed, or the system property stubs.location at a request), none by default; a fed fix's satellite count
// (AMapLocation.setSatellites) is what its GPS status reports. The weather comes from the vendor's servers, which can't be had:
// a weather request answers with a connection error (AMapLocException), and no weather is made up.
package com.amap.api.location;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    public static final String GPS_PROVIDER = "gps";

    private static final List<LocationManagerProxy> PROXIES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final List<GpsStatus.Listener> gpsListeners = new ArrayList<>();
    private int satellites;

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        LocationManagerProxy proxy = new LocationManagerProxy();
        synchronized (PROXIES) {
            PROXIES.add(proxy);
        }
        return proxy;
    }

    /** Fixes go to the listener as they are fed, whatever the provider, interval and distance asked. */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        AMapLocation startFix = AMapLocationClient.fromProperty(System.getProperty("stubs.location"));
        if (startFix != null) {
            deliver(startFix);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setGpsEnable(boolean enable) {
    }

    /** Type 1 asks the live weather, 2 the forecast; either answers with the connection error. */
    public void requestWeatherUpdates(int type, AMapLocalWeatherListener listener) {
        AMapLocException error = new AMapLocException(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "天气服务器无法连接");
        handler.post(() -> {
            if (type == 1) {
                listener.onWeatherLiveSearched(new AMapLocalWeatherLive(error));
            } else {
                listener.onWeatherForecaseSearched(new AMapLocalWeatherForecast(error));
            }
        });
    }

    public boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return gpsListeners.add(listener);
    }

    /** The satellites of the last fix, all used in it. */
    public GpsStatus getGpsStatus(GpsStatus status) {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int i = 1; i <= satellites; i++) {
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30f, 45f, 0f, true, true, true, false, 0f, false, 0f);
        }
        return GpsStatus.create(builder.build(), 0);
    }

    public void destory() {
        listeners.clear();
        gpsListeners.clear();
        synchronized (PROXIES) {
            PROXIES.remove(this);
        }
    }

    private void deliver(AMapLocation location) {
        handler.post(() -> {
            satellites = location.getSatellites();
            for (GpsStatus.Listener listener : new ArrayList<>(gpsListeners)) {
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
        });
    }

    /** A fed fix (AMapLocationClient.feed) for every proxy, as the device would give it. */
    static void feed(AMapLocation location) {
        List<LocationManagerProxy> proxies;
        synchronized (PROXIES) {
            proxies = new ArrayList<>(PROXIES);
        }
        for (LocationManagerProxy proxy : proxies) {
            proxy.deliver(location);
        }
    }
}
