/*
 * Runs as a foreground service that keeps a location subscription open. Each fix becomes a
 * LocationModle that is broadcast to in-app screens and passed to the shared RunUtil. The inner
 * receiver is the main entry point: its switch re-subscribes or stops location, replies with
 * cached state, drives RunUtil's run lifecycle, holds or releases a wake lock, and starts network
 * jobs in the background. Those jobs post the user id and token kept in "App_mala" to upload
 * stored ".mala" run files when Wi-Fi connects, download run details by id, and fetch medal data
 * at most once a day. Location and GPS-status callbacks write numGps, address, cityCode and
 * nowAltitude, which the reply methods only read.
 */
package com.lanvarex.http.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocalDayWeatherForecast;
import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocalWeatherLive;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.MedalJson;
import com.lanvarex.http.json.RunDateJson;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.RunUtil;
import com.lanvarex.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrevex.marathonappforandroid.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@EService
public class LocationService2 extends Service implements AMapLocalWeatherListener{
    // 无法直接更新UI 必须使用广播
    LocatinoReceiver locationReceiver;
    /**
     * Satellite count from the latest satellite-status event, or 0 after any other GPS event;
     * written by the GPS status listeners and copied into several reply broadcasts.
     */
    int numGps;
    /**
     * Whole-metre altitude as text; stays "--" until a successful fix reports a non-zero altitude,
     * then keeps the last such value.
     */
    String nowAltitude="--";
    /**
     * City then district, separated by a space, built from successful fixes; "--" until the first
     * fix that has a city.
     */
    String address="--";
    String cityCode="--";
    boolean isGps=false;
    /**
     * Wall-clock time of the previous location callback, 0 before the first; used to report the
     * gap between fixes.
     */
    long nowTime=0;
    /**
     * Most recent fix built in onLocationChanged, null until the first callback; sent as-is by
     * returnSpecifiedAltitude.
     */
    LocationModle lastLoc;
    
    static final String TAG = "LocationService";
    private LocationManagerProxy mLocationManagerProxy;
    PowerManager.WakeLock wakeLock;
    /**
     * Passed as the distance argument of requestLocationData (metres); 0 means updates are not
     * held back by distance moved.
     */
    private static final float gpsInterval = 0;
    /**
     * Minimum time between location updates, in milliseconds.
     */
    private static final int getLocationInterval = 2000;
    /**
     * The "App_mala" preferences, holding the user id and token sent with uploads and used by
     * getFileBean to match a run file's owner.
     */
    SharedPreferences mSharedPreferences;

    /**
     * Names of run files handled in the current upload pass, either uploaded and deleted or
     * skipped as another user's; cleared once no ".mala" file is left.
     */
    List<String> upErrorList=new ArrayList<String>();

    ImageLoader imageLoader;

    /**
     * Weather forecast store; fully cleared and rewritten on each successful forecast.
     */
    SharedPreferences skySharedPreferences;
    /**
     * Time of the last medal request in milliseconds; 0 means the next getMedalInBg call fetches
     * at once.
     */
    long lastGetMedal=0;


    /**
     * Shared run recorder; receives every fix and the start, stop, pause and restart commands.
     */
    RunUtil runUtil;

    /**
     * Only the AMapLocation overload does work; the plain Location and provider-state callbacks
     * are left empty.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onLocationChanged(AMapLocation mAMapLocation) {
            Log.i(TAG, "onLocationChanged :" + mAMapLocation.getProvider());
            // City, district and altitude are refreshed only from fixes with error code 0; a
            // failed fix leaves the cached values untouched but is still broadcast and recorded
            // below.
            if (mAMapLocation != null && mAMapLocation.getAMapException().getErrorCode() == 0) {
                if (mAMapLocation.getCity() != null) {
                    String city = mAMapLocation.getCity();
                    // A city name ending in 市 loses that last character, so a name of the form X市
                    // becomes X.
                    if (mAMapLocation.getCity().endsWith("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    // address is reset to the city here, and the district is then appended to it.
                    address = city;
                }
                if (mAMapLocation.getCityCode() != null) {
                    cityCode = mAMapLocation.getCityCode();

                }
                if (mAMapLocation.getDistrict() != null) {
                    String citys = mAMapLocation.getDistrict().trim();
                    // The district is trimmed and a trailing 区 or 县 is dropped, so city X with
                    // district Y区 gives the address "X Y".
                    if (mAMapLocation.getDistrict().endsWith("区") || mAMapLocation.getDistrict().endsWith("县")) {
                        citys = citys.substring(0, citys.length() - 1);
                    }
                    address += " " + citys;
                }
                // Zero altitude is treated as no reading; otherwise the value is truncated, so
                // 35.8 is stored as "35".
                if (mAMapLocation.getAltitude() != 0) {
                    nowAltitude = ((int)mAMapLocation.getAltitude())+"";
                }
            }
            // Gap since the previous callback: 0 for the first fix, otherwise for example 2000
            // when callbacks arrive at the requested 2000 ms interval.
            long time=0;
            if(nowTime!=0){
                time=System.currentTimeMillis()-nowTime;

            }
            nowTime=System.currentTimeMillis();
            // The fix is copied into a LocationModle along with its error code, so receivers and
            // RunUtil can tell failed fixes apart.
            LocationModle location = new LocationModle();
            location.setLatitude(mAMapLocation.getLatitude());
            location.setLongitude(mAMapLocation.getLongitude());
            location.setAltitude(mAMapLocation.getAltitude());
            location.setErrorCode(mAMapLocation.getAMapException().getErrorCode());
            location.setSpeed(mAMapLocation.getSpeed());
            location.setAccuracy(mAMapLocation.getAccuracy());
            // setPackage keeps the broadcast inside this app; receivers match on the action and
            // command 50001.
            Intent mIntent = new Intent();
            mIntent.setAction("com.havingRun.LocationReceiver");
            mIntent.setPackage(getPackageName());
            mIntent.putExtra("time", time);
            mIntent.putExtra("command", 50001);
            mIntent.putExtra("numGps", numGps);
            mIntent.putExtra("aMapLocation", location);
            sendBroadcast(mIntent);
            lastLoc=location;
            if(mAMapLocation.getAMapException().getErrorCode()!=0){
                Log.e("locationError", "location type:"+mAMapLocation.getProvider() + " ErrorCode:" + mAMapLocation.getAMapException().getErrorCode() + " ErrorMessage" + mAMapLocation.getAMapException().getErrorMessage());
            }
            //记录对应的位置
            runUtil.updateRunData(location);



        }
    };
    /**
     * Scratch list refilled by getNumOfGps on each satellite-status event; its size becomes
     * numGps.
     */
    private List<GpsSatellite> numSatelliteList = new ArrayList<GpsSatellite>();


    private final IBinder mBinder = new MyBinder();

    /**
     * Lets a client bound from this package reach the running service instance directly through
     * getService.
     */
    public class MyBinder extends Binder{
        LocationService2 getService() {
            return LocationService2.this;
        }
    }
    /**
     * Every bind request gets the same MyBinder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    /**
     * Sets up preferences, registers the command and network receiver, starts location, weather
     * requests and satellite counting, and promotes the service to the foreground.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        runUtil = RunUtil.getInstance();

        imageLoader=ImageLoader.getInstance();
        mSharedPreferences = this.getSharedPreferences("App_mala", MODE_PRIVATE);
        skySharedPreferences = this.getSharedPreferences("Sky_mala", MODE_PRIVATE);
        // Of these actions, onReceive singles out only the Wi-Fi network-state action, which is
        // the same string as "android.net.wifi.STATE_CHANGE"; the other network intents carry no
        // command extra, fall to the default -1 and are ignored.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.LocationService.LocationReceiver");
        mFilter.addAction("android.net.wifi.STATE_CHANGE");
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        locationReceiver = new LocatinoReceiver();
        // RECEIVER_NOT_EXPORTED keeps other apps from sending commands to this receiver.
        this.registerReceiver(locationReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);

        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        // 此方法为每个location provider确定同等授权的时间间隔和/或距离。
        // 位置信息的时间间隔，单位毫秒；
        // 位置改变对应的距离，单位米；
        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
        // Any earlier registration of the listener is removed first so it is subscribed only once;
        // fixes are then requested every 2000 ms with no distance threshold.
        mLocationManagerProxy.requestLocationData("lbs", getLocationInterval, gpsInterval, mAMapLocationListener);
        mLocationManagerProxy.setGpsEnable(true);
        // Two weather request types are issued; their results arrive in onWeatherForecaseSearched
        // and onWeatherLiveSearched.
        mLocationManagerProxy.requestWeatherUpdates(1,this);
        mLocationManagerProxy.requestWeatherUpdates(2,this);

        mLocationManagerProxy.addGpsStatusListener(new GpsStatus.Listener() {  //函数用于循环计算GPS卫星的数目。
            @Override
            public void onGpsStatusChanged(int i) {
                // The null check skips GPS events that arrive after onDestroy has cleared the
                // proxy.
                if (mLocationManagerProxy != null) {
                    GpsStatus gpss = mLocationManagerProxy.getGpsStatus(null);  //getGpsStatus(GpsStatus status) 为返回本前的GPS状态的接口。通常需要先用addGpsStatusListene(listener)方法为其添加一个监听器，
                    numGps = getNumOfGps(i, gpss);
                }
            }
        });
        // The notification's PendingIntent wraps an empty Intent, so tapping it opens no
        // particular screen.
        Notification notification = new Notification(R.drawable.icon, getString(R.string.app_name),
                System.currentTimeMillis());
        PendingIntent p_intent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        notification.setLatestEventInfo(this, getString(R.string.app_name), "",
                p_intent);
        startForeground(6530, notification);

    }

    /**
     * Starts an upload pass over pending run files off the main thread, since the pass does file
     * and network I/O.
     */
    @Background
    void reupRunDate() {
        Log.e("LocationService", "reupRunDate");
        reupRunDateInBg();
    }

    /**
     * Downloads detail files for each run id in list, off the main thread; the list is consumed as
     * it goes.
     */
    @Background
    public void getRunById(ArrayList<String> list){
        getRunByIdInBg(list);

    }
    /**
     * Handles the head of the list, removes it and recurses until the list is empty, so the
     * caller's list ends up empty and each id adds a stack frame. An id is fetched only when its
     * file is missing and its path resolves inside the files directory; a failed request or parse
     * is logged and the next id still runs.
     */
    private void getRunByIdInBg(ArrayList<String> list){
        if(list.size()>0) {
            // Url.RunDate gives the relative path that saveToFile later writes to under the same
            // directory.
            File file = new File(getFilesDir().getAbsolutePath() + Url.RunDate(list.get(0)));
            if (!file.exists() && isInFilesDir(file)) {
                SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
                String token = mSharedPreferences.getString("data_token", "");
                String user_id = mSharedPreferences.getString("data_userId", "");
                NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
                NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
                NameValuePair nameValuePairRunId = new BasicNameValuePair("record_id", list.get(0));
                try {
                    String result = HttpUtil.postByHttpClient(this, Url.run_getRunRecordDetail, nameValuePairUserId, nameValuePairToken, nameValuePairRunId);
                    RunDateModle runDate = RunDateJson.instance(this).readJsonGetInfo(result);
                    saveToFile(Url.RunDate(list.get(0)),runDate);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            list.remove(0);
            getRunByIdInBg(list);
        }
    }

    /**
     * Compares canonical paths, so a name containing .. or resolving through a link to outside the
     * files directory gives false; an I/O error while resolving also gives false.
     */
    private boolean isInFilesDir(File file) {
        try {
            // The trailing separator stops a sibling such as files2 from matching the files
            // prefix.
            String base = getFilesDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Replaces any existing file with the Gson JSON of runDate, encoded in the platform default
     * charset; an I/O error propagates to the caller's catch.
     */
    private void saveToFile(String runDateName,RunDateModle runDate) throws IOException {
        File file= new File(getFilesDir().getAbsolutePath() + runDateName);
        if(file.exists()){
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(GsonUtil.getGson().toJson(runDate).getBytes());
        fos.close();
    }


    /**
     * Reports equipment use only when a network is available; otherwise the request is dropped,
     * not queued.
     */
    @Background
    void useShouse(String shouseId){
        if(HttpUtil.isNetworkAvailable(this)){
            getUseShouse(shouseId,Url.equip_equipUseStatus);
        }
    }
    /**
     * Posts user id, token and equipment id to url; the response is only logged and any exception
     * is swallowed.
     */
    void getUseShouse(String shouseId,String url){
        try {
            SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = mSharedPreferences.getString("data_token", "");
            String user_id = mSharedPreferences.getString("data_userId", "");
            NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
            NameValuePair nameValuePairUserEquipId = new BasicNameValuePair("user_equip_id", shouseId);
            String result = HttpUtil.postByHttpClient(this, url, nameValuePairUserId, nameValuePairToken, nameValuePairUserEquipId);

            Log.i("xi", " url = " + url + " user_id = " + user_id);
            Log.i("xi", "result = " + result);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Throttles medal downloads to one per 24*60*60*1000 = 86,400,000 ms: after a fetch at time T,
     * a call at T plus 3 hours is skipped and one at T plus 25 hours fetches. lastGetMedal is set
     * before the request, and getMedal puts it back to 0 on failure so the next call retries at
     * once.
     */
    @Background
    void getMedalInBg(){
        if(HttpUtil.isNetworkAvailable(this)){
            // This local nowTime is separate from the field used for fix intervals.
            long nowTime=System.currentTimeMillis();
            if(nowTime - lastGetMedal > 24*60*60*1000) {
                lastGetMedal=nowTime;
                getMedal(Url.medal_getOneRanMedalRule);
            }
        }
    }
    /**
     * An empty response or any exception counts as failure and resets the throttle; non-empty text
     * goes to getResult.
     */
    void getMedal(String url){
        try {
            String token =  mSharedPreferences.getString("data_token", "");
            String user_id =  mSharedPreferences.getString("data_userId", "");
            NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
            String result = HttpUtil.postByHttpClient(this, url, nameValuePairUserId, nameValuePairToken);

            Log.i(TAG, " url = " + url + " user_id = " + user_id);
            Log.i(TAG, "result = " + result);
            if(!StringUtils.isEmpty(result))        {
                getResult(result);
            }else{
                uploadMedalFailure();
            }
        }catch (Exception e){
            e.printStackTrace();
            uploadMedalFailure();
        }
    }

    /**
     * A null parse result writes nothing; otherwise the list is saved before its images are
     * requested, and an I/O error while saving skips the image step.
     */
    void getResult(String result){
        List<MedalModle> medalModles= MedalJson.instance(this).readJsonGetInfo(result);
        if(medalModles!=null) {
            try {
                saveMedalDate(medalModles);
                saveMedalImg(medalModles);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the medal folder if needed and replaces medal/medal.mdl with the Gson JSON of the
     * whole list.
     */
    void saveMedalDate(List<MedalModle> medalModles) throws IOException {
        File files=new File(getFilesDir().getAbsolutePath()+File.separator+"medal"+File.separator);
        if(!files.exists()){
            files.mkdir();
        }
        File file= new File(getFilesDir().getAbsolutePath()+File.separator+"medal"+File.separator+"medal.mdl");
        if(file.exists()){
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(GsonUtil.getGson().toJson(medalModles).getBytes());
        fos.close();
    }

    /**
     * Requests each medal's image through the shared ImageLoader; the completion callback is
     * empty, so nothing here keeps the bitmap.
     */
    void saveMedalImg(List<MedalModle> medalModles){
        for (int i=0;i < medalModles.size();i++){
            imageLoader.loadImage(medalModles.get(i).getImg(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }
            });
        }
    }

    /**
     * Zeroing the timestamp makes the next getMedalInBg call pass the 24-hour check.
     */
    void uploadMedalFailure(){
        lastGetMedal=0;
    }
    /**
     * Uploads one pending run file per call and recurses after each handled file, so a pass walks
     * the ".mala" files one by one. Statuses 1, 2 and 3 delete the file and move on; any other
     * status, or a network or parse error, ends the pass with the file kept for the next Wi-Fi
     * connection.
     */
    private void reupRunDateInBg(){
        Log.e("LocationService", "reupRunDate");
        try {
            String runDateName=getUnUpDate();
            Log.e("LocationService", "runDateName:" + runDateName);
            // When no file is left but names were recorded during this pass, the list is cleared
            // so the next pass starts empty.
            if(runDateName!=null||upErrorList.size()!=0){
                if(runDateName==null&&upErrorList.size()!=0){
                    upErrorList.clear();
                }
                RunDateModle runDate = getFileBean(runDateName);
                if(runDate!=null){
                    String token = mSharedPreferences.getString("data_token", "");
                    String user_id = mSharedPreferences.getString("data_userId", "");
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    NameValuePair userId = new BasicNameValuePair("user_id", user_id);
                    NameValuePair pairToken = new BasicNameValuePair("token", token);
                    NameValuePair distance = new BasicNameValuePair("distance", runDate.getDistance()+"");
                    NameValuePair ran_start_time = new BasicNameValuePair("ran_start_time",runDate.getStartTime());
                    NameValuePair ran_end_time = new BasicNameValuePair("ran_end_time", runDate.getEndTime());
                    NameValuePair take_time = new BasicNameValuePair("take_time", runDate.getTakeTime()+"");
                    NameValuePair max_speed = new BasicNameValuePair("max_speed", runDate.getMaxSpeed()+"");
                    NameValuePair min_speed = new BasicNameValuePair("min_speed", runDate.getMinSpeed()+"");
                    NameValuePair average_speed = new BasicNameValuePair("average_speed", runDate.getAvgSpeed()+"");
                    NameValuePair pace;
                    // A pace above 10000 is sent as the fixed text "100000": 12000 is sent as
                    // 100000, while 10000 itself is sent unchanged.
                    if(runDate.getPace() > 10000){
                        pace = new BasicNameValuePair("pace", "100000");
                    }else{
                        pace = new BasicNameValuePair("pace", runDate.getPace()+"");
                    }
                    NameValuePair rest_count = new BasicNameValuePair("rest_count", runDate.getRestCount()+"");
                    NameValuePair rest_total_time = new BasicNameValuePair("rest_total_time", runDate.getRestTime()+"");
                    NameValuePair track = new BasicNameValuePair("track", runDate.getTrack());
                    NameValuePair altitude_up = new BasicNameValuePair("altitude_up", runDate.getRiseAltitude()+"");
                    NameValuePair altitude_down = new BasicNameValuePair("altitude_down", runDate.getDropAltitude()+"");
                    NameValuePair is_gps = new BasicNameValuePair("is_gps", runDate.getIsGps()+"");
                    // The equipment id is sent only when the run has one.
                    if(runDate.getEquipId()!=null){
                        NameValuePair user_equip_id=new BasicNameValuePair("user_equip_id", runDate.getEquipId());
                        params.add(user_equip_id);
                    }
                    params.add(userId);
                    params.add(pairToken);
                    params.add(distance);
                    params.add(ran_start_time);
                    params.add(ran_end_time);
                    params.add(take_time);
                    params.add(max_speed);
                    params.add(min_speed);
                    params.add(average_speed);
                    params.add(pace);
                    params.add(rest_count);
                    params.add(rest_total_time);
                    params.add(track);
                    params.add(altitude_up);
                    params.add(altitude_down);
                    params.add(is_gps);
                    Log.i(TAG, userId+"");
                    // The response must be JSON with an integer status field; otherwise JSONObject
                    // throws and the catch below ends the pass.
                    String result = HttpUtil.postByHttpClient(this, Url.run_addRunRecord, params);
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    Log.w(TAG,"result:"+ result+" "+status);
                    switch (status) {
                        case 1:
                        case 2:
                        case 3:
                            // Deleting before the recursive call keeps getUnUpDate from picking
                            // the same name again.
                            delFile(runDateName);
                            upErrorList.add(runDateName);
                            reupRunDateInBg();
                            break;
                        default:
                            break;
                    }
                }else{
                    // getFileBean returned null because the file's owner differs from the stored
                    // user id; the file is left in place and only its name is recorded.
                    upErrorList.add(runDateName);
                    reupRunDateInBg();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Deletes the named file in the files directory if present; a missing file is ignored.
     */
    private void delFile(String name){
        Log.e("LocationService", "name:" + name);
        File file=new File(getFilesDir().getAbsolutePath()+File.separator+name);
        if(file.exists()) {
            Log.e("LocationService", "delete:" + name);
            file.delete();
        }
    }

    /**
     * Returns the name of the first regular file ending in ".mala" in the files directory, or null
     * when there is none. listFiles gives no guaranteed order, so which pending file goes first is
     * unspecified.
     */
    String getUnUpDate(){
        File files=new File(getFilesDir().getAbsolutePath()+File.separator);
        if(files.isDirectory()){
            File file[]=files.listFiles();
            // Every file name is logged before the search.
            for (int i=0;i<file.length;i++){
                Log.e("LocationService", file[i].getName());
            }
            for (int i=0;i<file.length;i++){
                if(file[i].isFile()&&file[i].getName().endsWith(".mala")&&file[i].isFile()&&file[i].getName().endsWith(".mala")){
                    Log.e("LocationService", "file[i].getName"+file[i].getName());
                    return file[i].getName();
                }
            }
        }
        return null;
    }

    /**
     * Only the first line is parsed, so a run must be stored as single-line JSON. The run is
     * returned only when its user id equals the stored data_userId; otherwise null.
     */
    private RunDateModle getFileBean(String name) throws JsonSyntaxException, IOException{
        BufferedReader inputStream = new BufferedReader(new FileReader(getFilesDir().getAbsolutePath()+File.separator+name));
        RunDateModle runDateModle= GsonUtil.getGson().fromJson(inputStream.readLine(),
                new TypeToken<RunDateModle>() {
                }.getType());
        inputStream.close();
        String id= mSharedPreferences.getString("data_userId", "");
        Log.e("LocationService", "id:"+id+" "+runDateModle.getUserId());
        if(runDateModle.getUserId().equals(id)){
            Log.w(TAG,"getFileBean:"+name);
            return runDateModle;
        }
        return null;
    }

    /**
     * Unregisters the receiver so commands stop, releases any wake lock still held and tears down
     * location updates; clearing the proxy makes the GPS listeners' null checks skip late events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
        releaseWakeLock();
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(mAMapLocationListener);   //移除当前应用定位请求时添加的定位监听器。
            mLocationManagerProxy.destory();                                  //销毁定位对象。
        }
        mLocationManagerProxy = null;
    }

    /**
     * On success the whole forecast store is cleared and each day is written under three keys
     * built from its date, so date D gives DTemp, DWeather and DWindPower; the first commit saves
     * the clear and the second the new values.
     */
    @Override
    public void onWeatherForecaseSearched(AMapLocalWeatherForecast aMapLocalWeatherForecast) {
        if(aMapLocalWeatherForecast!=null&&aMapLocalWeatherForecast.getAMapException().getErrorCode()==0){
            Log.e("LocationService", "onWeatherForecaseSearched");
            List<AMapLocalDayWeatherForecast> list=aMapLocalWeatherForecast.getWeatherForecast();
            SharedPreferences.Editor editor=skySharedPreferences.edit();
            editor.clear();
            editor.commit();
            for(int i=0;i<list.size();i++){
                editor.putString(list.get(i).getDate() + "Temp", list.get(i).getDayTemp());
                editor.putString(list.get(i).getDate()+ "Weather", list.get(i).getDayWeather());
                editor.putString(list.get(i).getDate()+ "WindPower", list.get(i).getDayWindPower());

                Log.e("LocationService", "list.get(i).getDate()"+list.get(i).getDate());
            }
            editor.commit();
            return;
        }
        // Reached when the forecast did not come back with error code 0.
        Log.e("LocationService", "onWeatherForecaseSearched:" +aMapLocalWeatherForecast.getAMapException().getErrorCode());
    }

    /**
     * A successful live result is broadcast with command 20001 to the
     * "com.fragmentRun.LocationReceiver" action; a failed one is dropped without logging.
     */
    @Override
    public void onWeatherLiveSearched(AMapLocalWeatherLive aMapLocalWeatherLive) {

        if(aMapLocalWeatherLive!=null&&aMapLocalWeatherLive.getAMapException().getErrorCode()==0){
            Log.i(TAG, "onWeatherLiveSearched");
            String weather=aMapLocalWeatherLive.getWeather();
            String temperature=aMapLocalWeatherLive.getTemperature();
            String windPower=aMapLocalWeatherLive.getWindPower();
            String humidity=aMapLocalWeatherLive.getHumidity();
            // The type-2 request is issued again on every successful live result, so live weather
            // keeps refreshing while results succeed.
            mLocationManagerProxy.requestWeatherUpdates(2, this);
            Intent mIntent = new Intent();
            mIntent.setAction("com.fragmentRun.LocationReceiver");
            mIntent.putExtra("command", 20001);
            mIntent.setPackage(getPackageName());
            mIntent.putExtra("weather",weather);
            mIntent.putExtra("temperature", temperature);
            mIntent.putExtra("windPower", windPower);
            mIntent.putExtra("humidity", humidity);
            sendBroadcast(mIntent);
        }
    }


    /**
     * Returns 0 when there is no status or the event is not a satellite-status event, so any other
     * GPS event, such as a first fix, sets numGps to 0. Otherwise it refills numSatelliteList from
     * the reported satellites, stopping once the count passes getMaxSatellites, and returns the
     * list size.
     */
    private int getNumOfGps(int event,GpsStatus ff) {
        if (ff == null || event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            return 0;
        }
        int maxSatellites = ff.getMaxSatellites();
        Iterator<GpsSatellite> it = ff.getSatellites().iterator();
        numSatelliteList.clear();
        int count = 0;
        while (it.hasNext() && count <= maxSatellites) {
            GpsSatellite s = it.next();
            numSatelliteList.add(s);
            count++;
        }
        return numSatelliteList.size();
    }


    /**
     * Creates and acquires a partial wake lock, which keeps the CPU running with the screen off;
     * if a lock object already exists nothing happens. The lock has no timeout and is released
     * only by command 10013 or onDestroy.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());

            if (wakeLock != null) {
                Log.i(TAG, "call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    /**
     * Releases only a held lock, then drops the reference so the next acquireWakeLock creates a
     * fresh one.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            Log.i(TAG, "call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * A Wi-Fi network-state change that reports CONNECTED starts an upload pass; any other intent
     * is routed by its integer command extra, which defaults to -1 and then matches no case.
     */
    class LocatinoReceiver extends BroadcastReceiver {

        Context context;
        @Override
        public void onReceive(Context context, Intent intent) {
            this.context = context;
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    if (isConnected) {//有网络
                        reupRunDate();
                    }
                }
            } else {
                int command = intent.getIntExtra("command", -1);
                switch (command) {
                    case 10003:
                        setNetLoc();
                        break;
                    case 10002:
                        setGpsLoc();
                        break;
                    case 10004:
                        stopLoc();
                        break;
                    case 10000:
                        returnAddress();
                        break;
                    case 10001:
                        returnInterval();
                        break;
                    case 10005:
                        returnAltitude();
                        break;
                    case 10009:
                        returnSpecifiedAltitude();
                        break;
                    case 10007:
                        returnSpecifiedPace();
                        break;
                    case 10008:
                        getMedalInBg();
                        break;
                    case 10014:
                        runUtil.startRun(getApplicationContext());
                        break;
                    case 10015:
                        runUtil.stopRun();
                        break;
                    case 10016:
                        runUtil.userPauseRun();
                        break;
                    case 10017:
                        runUtil.userRestartRun();
                        break;
                    case 10010:
                        useShouse(intent.getStringExtra("shouseId"));
                        break;
                    case 10011:
                        // The id list is consumed by the download chain, which removes each id as
                        // it is handled.
                        ArrayList<String> list =intent.getStringArrayListExtra("runIdList");
                        getRunById(list);
                        break;
                    case 10012:
                        acquireWakeLock();
                        break;
                    case 10013:
                        releaseWakeLock();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Replies to the "com.specifiedPace.LocationReceiver" action with command 40001 and the
     * current satellite count.
     */
    private void returnSpecifiedPace() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.specifiedPace.LocationReceiver");
        mIntent.putExtra("command", 40001);
        mIntent.setPackage(getPackageName());
        mIntent.putExtra("numGps", numGps);
        sendBroadcast(mIntent);
    }

    /**
     * Sends the last fix, which is null before the first location callback.
     */
    private void returnSpecifiedAltitude() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.equipSelect.LocationReceiver");
        mIntent.putExtra("command", 30002);
        mIntent.setPackage(getPackageName());
        mIntent.putExtra("lastLoc", lastLoc);
        sendBroadcast(mIntent);
    }

    /**
     * Shares its action with returnSpecifiedAltitude; receivers tell the two apart by command,
     * 30001 here against 30002 there, and this reply carries only numGps.
     */
    private void returnAltitude() {
        Intent intent = new Intent();
        intent.setAction("com.equipSelect.LocationReceiver");
        intent.putExtra("command", 30001);
        intent.setPackage(getPackageName());
        intent.putExtra("numGps", numGps);
        sendBroadcast(intent);
    }
    /**
     * Removes only the location listener; GPS status listeners, weather requests and the proxy
     * stay registered until setNetLoc or setGpsLoc subscribes again.
     */
    private void stopLoc() {
        Log.w(TAG, "LocationService : stopLoc");
        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
    }

    /**
     * Repeats the subscription made in onCreate. removeUpdates keeps the location listener single,
     * but each call adds another GPS status listener, so several may end up writing numGps.
     */
    private void setNetLoc() {
        Log.w(TAG, "LocationService : setNetLoc");
        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
        mLocationManagerProxy.requestLocationData("lbs", getLocationInterval, gpsInterval, mAMapLocationListener);
        mLocationManagerProxy.setGpsEnable(true);
        mLocationManagerProxy.requestWeatherUpdates(1,this);
        mLocationManagerProxy.requestWeatherUpdates(2,this);
        mLocationManagerProxy.addGpsStatusListener(new GpsStatus.Listener() {  //函数用于循环计算GPS卫星的数目。
            @Override
            public void onGpsStatusChanged(int i) {
                if (mLocationManagerProxy != null) {
                    GpsStatus gpss = mLocationManagerProxy.getGpsStatus(null);  //getGpsStatus(GpsStatus status) 为返回本前的GPS状态的接口。通常需要先用addGpsStatusListene(listener)方法为其添加一个监听器，
                    numGps = getNumOfGps(i, gpss);
                }
            }
        });
    }

    /**
     * Switches the same listener to the "gps" provider at the same 2000 ms interval; unlike
     * setNetLoc it neither calls setGpsEnable nor re-requests weather, and it also adds another
     * GPS status listener.
     */
    private void setGpsLoc() {
        Log.w(TAG, "LocationService : setGpsLoc");
        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
        mLocationManagerProxy.requestLocationData("gps", getLocationInterval, gpsInterval, mAMapLocationListener);
        mLocationManagerProxy.addGpsStatusListener(new GpsStatus.Listener() {  //函数用于循环计算GPS卫星的数目。
            @Override
            public void onGpsStatusChanged(int i) {
                if (mLocationManagerProxy != null) {
                    GpsStatus gpss = mLocationManagerProxy.getGpsStatus(null);  //getGpsStatus(GpsStatus status) 为返回本前的GPS状态的接口。通常需要先用addGpsStatusListene(listener)方法为其添加一个监听器，
                    numGps = getNumOfGps(i, gpss);
                }
            }
        });
    }

    /**
     * Replies with the cached address and city code, both "--" until a successful fix supplies
     * them.
     */
    private void returnAddress() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.fragmentRun.LocationReceiver");
        mIntent.putExtra("command", 20003);
        mIntent.setPackage(getPackageName());
        mIntent.putExtra("address", address);
        mIntent.putExtra("cityCode", cityCode);
        sendBroadcast(mIntent);
    }

    /**
     * Replies under command 20002 with the satellite count and the cached altitude text.
     */
    private void returnInterval() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.fragmentRun.LocationReceiver");
        mIntent.putExtra("command", 20002);
        mIntent.setPackage(getPackageName());
        mIntent.putExtra("numGps", numGps);
        mIntent.putExtra("nowAltitude", nowAltitude);
        sendBroadcast(mIntent);
    }

}
