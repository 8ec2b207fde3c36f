/*
 * Entry point for locating the device and recording where it is. getLocation runs a one-shot AMap
 * location request; its listener passes the result to handleAmapLocation and then tears the client
 * down. handleAmapLocation saves city codes, names and coordinates, reports success or failure
 * through the caller's callback, and sets the shared MapType.mapType that getInstance switches on.
 * Subclasses supply getLocationOnce and onDestroy.
 */
package com.lorrevex.marathonappforandroid.map;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CoordinateConverter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import app.function.ThrowingConsumer;

import net.grandcentrix.tray.core.Preferences;
import net.grandcentrix.tray.core.TrayItem;

import net.grandcentrix.tray.provider.ContentProviderStorage;

import net.grandcentrix.tray.AppPreferences;

public abstract class MapUtil {

    /**
     * Every branch, including BAIDU and default, returns the AmapUtil singleton, so the value of
     * MapType.mapType does not change the result.
     */
    public static MapUtil getInstance() {
        MapUtil mapUtil = null;
        switch (MapType.mapType) {
            case MapType.AMAP:
                mapUtil = AmapUtil.getInstance();
                break;

            case MapType.BAIDU :
                mapUtil = AmapUtil.getInstance();
                break;

            default:
                mapUtil = AmapUtil.getInstance();
                break;

        }

        return mapUtil;
    }

    public static void handleAmapLocation(ThrowingConsumer<Boolean> cb,AMapLocation aMapLocation) {
        // Error code 0 is the success case; a null location or any other code goes straight to
        // accept(false), and nothing is stored.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            boolean noDataCountry = !CoordinateConverter.isAMapDataAvailable(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Reset to AMAP on every successful fix, so an earlier overseas result does not
            // persist.
            MapType.mapType = MapType.AMAP;

            String citycode = aMapLocation.getCity();
            String citydat = aMapLocation.getAdCode();

            //海外国家 设置定位逻辑
            // 1. 高德无数据，且找不到城市名称 或者adCode
            // 2. 定位都用百度，设置adCode为0，城市名称为国外
            if (noDataCountry) {
                // Example: a fix outside AMap data coverage with an empty city sets mapType to
                // BAIDU and stores ad code "0" with the overseas label as CITY_NAME. A fix outside
                // coverage that still has both a city and an ad code keeps AMAP and the real
                // values.
                if (TextUtils.isEmpty(aMapLocation.getAdCode()) || TextUtils.isEmpty(citycode)) {
                    MapType.mapType = MapType.BAIDU;
                    citycode = "国外";
                    citydat = "0";
                }
            }


            // Only the ad code and city name may be substituted; the city code and coordinates are
            // always the raw fix values.
            SpUtil.getInstance().setString("CITY_AD_CODE", citydat);
            SpUtil.getInstance().setString("CITY_CODE", aMapLocation.getCityCode());
            SpUtil.getInstance().setString("CITY_NAME", citycode);
            SpUtil.getInstance().setString("CITY_LAT", String.valueOf(aMapLocation.getLatitude()));
            SpUtil.getInstance().setString("CITY_LNG", String.valueOf(aMapLocation.getLongitude()));

            Preferences<TrayItem, ContentProviderStorage> cds = new AppPreferences(NortaRixApplication.getAppContext());
            // Tray's CITY_NAME gets the raw getCity(), not the substituted label, so for overseas
            // fixes it can differ from the CITY_NAME in SpUtil.
            cds.put("CITY_NAME", aMapLocation.getCity());
            cds.put("PROVINCE_NAME", aMapLocation.getProvince());

            // A null cb still lets everything above be stored.
            if (cb != null) {
                try {
                    //本地保存的地址解析完毕后抛出定位成功的消息
                    cb.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            if (cb != null) {
                try {
                    cb.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void getLocation(Context context, ThrowingConsumer<Boolean> cb) {

        //初始化定位
        //高德地图带入隐私政策

        AMapLocationClient.updatePrivacyAgree(context, true);
        // Both privacy flags are set before the client is constructed below.
        AMapLocationClient.updatePrivacyShow(context, true, true);

        AMapLocationClient mLocationClient = null;
        try {
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //仅单次定位
        aMapLocationClientOption.setOnceLocation(true);

        //设置返回地址信息
        aMapLocationClientOption.setNeedAddress(true);

        //关闭缓存机制
        aMapLocationClientOption.setLocationCacheEnable(false);

        //不允许虚拟定位
        aMapLocationClientOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(aMapLocationClientOption);

        //设置定位回调监听
        final AMapLocationClient client = mLocationClient;
        // With once-location set, the first result is handled before the client is stopped and
        // destroyed, so the callback fires first and each getLocation call owns a separate client
        // used for one fix.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                handleAmapLocation(cb,amapLocation);
                client.stopLocation();
                client.onDestroy();
            }
        });

        //启动定位
        mLocationClient.startLocation();

    }


    abstract public void getLocationOnce(ThrowingConsumer<Boolean> cb);

    abstract public void onDestroy();
}
