/*
 * Wraps the AMap SDK for two jobs: installing custom map style files and getting one location fix.
 * prepareCustomMap copies the bundled map assets into the app's private map directory, and
 * setCustomMap later applies "<item>.data" from there, so the copy must run first. getLocationOnce
 * moves to the main thread and calls requestLocation, which configures a one-shot client whose
 * listener passes results to handleAmapLocation. That method stores city data, sets
 * MapType.mapType and reports success or failure to the callback. onDestroy releases the shared
 * locationClient, and the next request builds a new one.
 */
package com.lorrevex.marathonappforandroid.map;

import android.content.Context;
import android.content.res.AssetManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import net.grandcentrix.tray.core.Preferences;
import net.grandcentrix.tray.core.TrayItem;

import net.grandcentrix.tray.provider.ContentProviderStorage;

import app.function.ThrowingConsumer;

public class AmapUtil extends MapUtil {

    public static final String MAP_STYLE_FIELD = "field";
    public static final String MAP_STYLE_PREPARE = "prepare";

    /**
     * Shared instance returned by getInstance, so its locationClient is shared by every caller
     * until onDestroy.
     */
    public static AmapUtil INSTANCE = new AmapUtil();
    /**
     * Created lazily by requestLocation and reused across requests; onDestroy sets it back to
     * null.
     */
    public AMapLocationClient locationClient = null;

    public static AmapUtil getInstance() {
        return INSTANCE;
    }

    // Copies the bundled map style files from the assets into the private map directory.
    public static void prepareCustomMap(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] files;
        try {
            // Lists the entries directly under the "map" asset folder; if listing fails, nothing
            // is copied.
            files = assetManager.list("map");
        } catch (IOException e) {
            timber.log.Timber.e("map, open asset failed", e);
            return;
        }
        File mapCacheDir = getMapDir(context);
        // Each file is copied on its own: an IOException is logged and the loop goes on to the
        // next file. FileOutputStream truncates, so an existing file of the same name is
        // overwritten.
        for (String fileName : files) {
            InputStream in = null;
            OutputStream out = null;
            try {
                File dest = new File(mapCacheDir, fileName);
                in = assetManager.open("map" + File.separator + fileName);
                out = new FileOutputStream(dest);
                copyStream(in, out);
            } catch (IOException e) {
                timber.log.Timber.e("map, copy asset file failed", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        timber.log.Timber.e("map, close input failed", e);
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        timber.log.Timber.e("map, close output failed", e);
                    }
                }
            }
        }
    }

    public static void setCustomMap(Context context, AMap aMap, String item) {
        File directory = getMapDir(context);
        File mapData = new File(directory, item + ".data");
        // Without a prepared style file the map is left as it is. For example, item "field"
        // (MAP_STYLE_FIELD) resolves to field.data in the map directory.
        if (!FileUtils.isFileExists(mapData)) {
            return;
        }
        aMap.setMapCustomEnable(true);
        aMap.setCustomMapStylePath(mapData.getAbsolutePath());
        aMap.setMapCustomEnable(true);
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks. Writing only len bytes means a short final read, such as 300
        // bytes, writes just those 300. The streams stay open here because the caller closes them.
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    public static File getMapDir(Context context) {
        // getDir creates the directory on first use, so callers need no existence check.
        File directory = context.getDir("map", Context.MODE_PRIVATE);
        return directory;
    }

    public final void requestLocation(ThrowingConsumer<Boolean> callback) {
        // Privacy consent and display are reported to the SDK before the client is created.
        AMapLocationClient.updatePrivacyAgree(NortaRixApplication.getAppContext(), true);
        AMapLocationClient.updatePrivacyShow(NortaRixApplication.getAppContext(), true, true);
        if (locationClient == null)
            try {
                locationClient = new AMapLocationClient(NortaRixApplication.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client stops after one fix. With the cache disabled, each request gets a fresh
        // position, and mock locations are not accepted.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        option.setMockEnable(false);
        locationClient.setLocationOption(option);
        // The listener is replaced on each call, so only the most recent callback receives the
        // result.
        locationClient.setLocationListener(amapLocation -> handleAmapLocation(callback, amapLocation));
        locationClient.startLocation();
    }

    public static void handleAmapLocation(ThrowingConsumer<Boolean> callback, AMapLocation loc) {
        // An error code of 0 is the AMap success case; a null or failed result reports false.
        if (loc != null && loc.getErrorCode() == 0) {
            SpUtil.getInstance().setString("CITY_AD_CODE", loc.getAdCode());
            SpUtil.getInstance().setString("CITY_CODE", loc.getCityCode());
            SpUtil.getInstance().setString("CITY_NAME", loc.getCity());
            SpUtil.getInstance().setString("CITY_LAT", String.valueOf(loc.getLatitude()));
            SpUtil.getInstance().setString("CITY_LNG", String.valueOf(loc.getLongitude()));
            // Tray preferences are backed by a content provider, so city and province are stored
            // apart from the SpUtil values.
            Preferences<TrayItem, ContentProviderStorage> contextDataStore = new net.grandcentrix.tray.AppPreferences(NortaRixApplication.getAppContext());
            contextDataStore.put("CITY_NAME", loc.getCity());
            contextDataStore.put("PROVINCE_NAME", loc.getProvince());
            // Coordinates inside AMap coverage select "AMAP"; any other position falls back to
            // "BaiDu".
            MapType.mapType = CoordinateConverter.isAMapDataAvailable(loc.getLatitude(), loc.getLongitude()) ? "AMAP" : "BaiDu";
            if (callback != null)
                try {
                    callback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (callback != null)
            try {
                callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    @Override
    public void getLocationOnce(ThrowingConsumer<Boolean> callback) {
        // The single emitted item only triggers onNext on the main thread, so requestLocation
        // always starts the client from the main thread.
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        requestLocation(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null check makes repeated onDestroy calls harmless. Clearing the field lets the next
        // requestLocation build a new client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


}
