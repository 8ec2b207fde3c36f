package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * The old run screens' location: the options a run locates with (GPS, a fix a second), whether a
 * fix is too weak to run on, and the fixes as they come while someone listens.
 */
public final class GpsUtils {

    /** A fix less exact than this many metres is weak. */
    static final float WEAK_ACCURACY_METRES = 50f;

    private static GpsUtils instance;

    private final Context context;

    private GpsUtils(Context context) {
        this.context = context;
    }

    public static synchronized GpsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GpsUtils(context.getApplicationContext());
        }
        return instance;
    }

    public static AMapLocationClientOption getLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(1000);
        option.setNeedAddress(false);
        return option;
    }

    /** No fix, a failed one, or one less exact than 50 m. */
    public static boolean isWeakSignal(AMapLocation location) {
        return location == null || location.getErrorCode() != 0 || location.getAccuracy() > WEAK_ACCURACY_METRES;
    }

    public static boolean isSignalWeak(AMapLocation location) {
        return isWeakSignal(location);
    }

    /** The fixes while subscribed; none when the user has not agreed to the location terms. */
    public Observable<AMapLocation> observeLocation() {
        return Observable.create(subscriber -> {
            AMapLocationClient client;
            try {
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                ExceptionLogger.log(e);
                return;
            }
            AMapLocationListener listener = subscriber::onNext;
            client.setLocationOption(getLocationOption());
            client.setLocationListener(listener);
            client.startLocation();
            subscriber.add(Subscriptions.create(() -> {
                client.unRegisterLocationListener(listener);
                client.stopLocation();
            }));
        });
    }

    public static boolean isPoorSignal(AMapLocation location) {
        return isWeakSignal(location);
    }
}
