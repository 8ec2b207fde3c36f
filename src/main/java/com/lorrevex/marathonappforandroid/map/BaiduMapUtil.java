/*
 * Requests the device location through the Baidu location SDK and saves the resolved region codes
 * and names for the rest of the app. getLocationOnce moves the work to an RxJava io thread and
 * calls startLocation. startLocation lazily creates one shared LocationClient, applies options,
 * swaps in a fresh MyLocationListener bound to the caller's callback, and starts the client.
 * MyLocationListener stores each result and reports true or false through that callback.
 * startLocation and onDestroy are both synchronized on the singleton, so the client and listener
 * fields change under one lock, and onDestroy makes the next startLocation build a new client.
 */
package com.lorrevex.marathonappforandroid.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import net.grandcentrix.tray.core.Preferences;
import net.grandcentrix.tray.core.TrayItem;

import logging.Logger;

import net.grandcentrix.tray.provider.ContentProviderStorage;

import net.grandcentrix.tray.AppPreferences;

import app.function.ThrowingConsumer;

import io.reactivex.schedulers.Schedulers;

public class BaiduMapUtil extends MapUtil {

    /**
     * Created eagerly and returned by getInstance; MapUtil.getInstance never returns it, so
     * callers must reach it through this class.
     */
    public static BaiduMapUtil baiduMapUtil = new BaiduMapUtil();

    public static BaiduMapUtil getInstance() {
        return baiduMapUtil;
    }

    /**
     * Null until the first startLocation and again after onDestroy; reused by every start in
     * between.
     */
    public LocationClient mLocationClient = null;
    /**
     * The listener now registered on mLocationClient; it is replaced on every startLocation, so
     * only the newest callback receives results.
     */
    public MyLocationListener myListener;


    @Override
    public void getLocationOnce(ThrowingConsumer<Boolean> cb) {

        // The single empty item only triggers onNext on an io thread, so startLocation, including
        // client construction, runs off the caller's thread; the item's value is ignored.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String o) {
                startLocation(cb);
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public final synchronized void startLocation(ThrowingConsumer<Boolean> cb) {
        if (mLocationClient == null) {
            // If construction throws, the callback gets false and no options or listener are
            // applied; mLocationClient stays null, so the next call tries again.
            try {
                mLocationClient = new LocationClient(NortaRixApplication.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
                if (cb != null) {
                    try {
                        cb.accept(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }

        }



        // Options are rebuilt and applied on every call, even when the client already exists; with
        // the 1000 ms scan span below the client keeps reporting, so the callback can fire
        // repeatedly until onDestroy.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("GCJ02");
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次
        //如果设置非0，需设置1000ms以上才有效

        option.setOpenGps(true);
        //可选，设置是否使用gps
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个Service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果

        mLocationClient.setLocOption(option);


        // Unregistering the previous listener first stops an earlier caller's callback from also
        // receiving the new fixes.
        if (myListener != null) {
            mLocationClient.unRegisterLocationListener(myListener);
        }
        myListener = new MyLocationListener(cb);
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.start();
    }


    @Override
    public synchronized void onDestroy() {
        // Does nothing when no client exists.
        if (mLocationClient != null) {
            if (myListener != null) {
                mLocationClient.unRegisterLocationListener(myListener);//注销掉监听
            }
            mLocationClient.stop(); //停止定位服务
            // Clearing the field makes the next startLocation build a new client; myListener keeps
            // its old value until startLocation replaces it.
            mLocationClient = null;
        }


    }

    //回调函数
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * May be null; both branches of onReceiveLocation check it before calling.
         */
        public ThrowingConsumer<Boolean> callback;

        public MyLocationListener(ThrowingConsumer<Boolean> cb) {
            super();
            callback = cb;
        }

        /**
         * A null location stores nothing and reports false. Otherwise codes go to SpUtil and names
         * to AppPreferences before true is reported. Exceptions from the callback are printed,
         * not rethrown.
         */
        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            // Unlike MapUtil.handleAmapLocation, no latitude, longitude or CITY_NAME is written to
            // SpUtil here.
            if (bdLocation != null) {
                SpUtil.getInstance().setString("CITY_AD_CODE", bdLocation.getAdCode());
                SpUtil.getInstance().setString("CITY_CODE", bdLocation.getCityCode());
                // A new AppPreferences wrapper is built for each fix, and the city and province go
                // to this content-provider-backed store rather than to SpUtil.
                Preferences<TrayItem, ContentProviderStorage> cds = new AppPreferences(NortaRixApplication.getAppContext());
                cds.put("CITY_NAME", bdLocation.getCity());
                cds.put("PROVINCE_NAME", bdLocation.getProvince());

                if (callback != null) {
                    try {
                        //本地保存的地址解析完毕后抛出定位成功的消息
                        callback.accept(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                if (callback != null) {
                    try {
                        // A null location stores nothing at all.
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


        }


    }// END LOCATION

}
