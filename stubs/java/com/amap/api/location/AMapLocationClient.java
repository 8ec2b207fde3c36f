// Stand-in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient, in place of the served jar's class,
// which locates through the device and the vendor's servers): it reports only the fixes fed to it (feed, or the system
// property stubs.location = "lat,lng[,city,adCode,cityCode,province]" at start), none by default; a fed fix reaches the 1.x
// LocationManagerProxy stand-in too. The jar's AMapLocation and AMapLocationClientOption are used as served.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private static final List<AMapLocationClient> STARTED = new ArrayList<>();
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static AMapLocation lastFed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastKnown;
    private boolean started;

    /**
     * As the SDK does, no client is made before the user has seen and agreed to the privacy terms.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("please make sure updatePrivacyShow and updatePrivacyAgree are called first");
        }
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null");
        }
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
        privacyShown = shown && contained;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        if (!started) {
            started = true;
            synchronized (STARTED) {
                STARTED.add(this);
            }
        }
        AMapLocation startFix = fromProperty(System.getProperty("stubs.location"));
        if (startFix != null) {
            deliver(startFix);
        }
    }

    public void stopLocation() {
        started = false;
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(AMapLocation location) {
        handler.post(() -> {
            if (!started) {
                return;
            }
            lastKnown = location;
            // A one-shot request ends with its first fix.
            if (option.isOnceLocation()) {
                stopLocation();
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
        });
    }

    /**
     * Hands a fix to every started client, as the device would.
     */
    public static void feed(AMapLocation location) {
        lastFed = location;
        LocationManagerProxy.feed(location);
        List<AMapLocationClient> clients;
        synchronized (STARTED) {
            clients = new ArrayList<>(STARTED);
        }
        for (AMapLocationClient client : clients) {
            client.deliver(location);
        }
    }

    /**
     * The last fix fed to the clients, or null.
     */
    public static AMapLocation lastFedLocation() {
        return lastFed;
    }

    static AMapLocation fromProperty(String value) {
        if (value == null || !value.contains(",")) {
            return null;
        }
        String[] parts = value.split(",");
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setErrorCode(0);
        if (parts.length > 2) {
            location.setCity(parts[2].trim());
        }
        if (parts.length > 3) {
            location.setAdCode(parts[3].trim());
        }
        if (parts.length > 4) {
            location.setCityCode(parts[4].trim());
        }
        if (parts.length > 5) {
            location.setProvince(parts[5].trim());
        }
        lastFed = location;
        return location;
    }
}
