/*
 * Runs a background service that tracks location through the map SDK's LocationManagerProxy and
 * the platform LocationManager, sends fixes, GPS satellite counts, address and weather to other
 * screens, and syncs run and medal data with the server. Screens drive it mainly by broadcasting
 * an int "command" extra to the LocatinoReceiver registered in onCreate. The receiver replies with
 * broadcasts to per-screen actions or hands work to @Background methods. Location and weather
 * callbacks write shared fields (address, cityCode, nowAltitude, numGps, lastLoc) that later
 * command replies read. Pending runs are read from MyApp.liteOrm, posted and marked uploaded,
 * while downloaded runs and medal data are stored as JSON under the app's files directory.
 */
package com.lanvarex.http.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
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
import com.litesuits.orm.db.assit.QueryBuilder;
import com.lanvarex.MyApp;
import com.lanvarex.activity.ActivityHavingRun3;
import com.lanvarex.activity.ActivityHavingRun3_;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.MedalModle;
import com.lanvarex.bean.Position;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.bean.RunPointBean;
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
public class LocationService extends Service implements AMapLocalWeatherListener {
    static final String TAG = "LocationService";
    String nowAltitude = "--";
    String address = "--";
    String cityCode = "--";
    boolean isGps = false;
    /**
     * Wall-clock time of the previous map location callback; 0 means none has arrived yet, so the
     * first broadcast reports an interval of 0.
     */
    long nowTime = 0 ;
    PowerManager.WakeLock wakeLock;
    @SuppressLint("HandlerLeak")
    Handler handler;
    SharedPreferences skySharedPreferences;
    SharedPreferences mSharedPreferences;
    /**
     * Registered in onCreate and unregistered in onDestroy; this is the service's main entry point
     * for commands from other screens.
     */
    LocatinoReceiver locationReceiver;
    ImageLoader imageLoader;
    long checkAvtivity;
    /**
     * Most recent fix built by the map location listener, replayed on request by command 10009.
     */
    LocationModle lastLoc;
    /**
     * Passed with gpsInterval as the time (ms) and distance arguments of every requestLocationData
     * call, so the map SDK is asked for a fix about every 2000 ms with no minimum movement.
     */
    private static final int getLocationInterval = 2000;
    private static final float gpsInterval = 0;
    private LocationManager locationManager;
    private LocationManagerProxy mLocationManagerProxy;
    /**
     * Written by the GpsStatus listeners through getNumOfGps and read by the location broadcast
     * and commands 10001, 10005 and 10007; any GPS status event other than a satellite-status
     * update resets it to 0.
     */
    int numGps;  // 搜索到的Gps 个数
    /**
     * Activity PendingIntent over an empty Intent, built in onCreate and passed to
     * removeProximityAlert when command 10013 stops GPS tracking.
     */
    PendingIntent pendingIntent;
    /**
     * Returned from every onBind call; clients cast it to MyBinder to reach this instance
     * directly.
     */
    private final IBinder mBinder = new MyBinder();

    /**
     * Returns true only when cls resolves to an installed activity and that activity is the base
     * activity of one of the running tasks returned by getRunningTasks.
     */
    private boolean isExsitMianActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) {  // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first ten running tasks are checked, so a task further down the list is not
            // found.
            List taskInfoList = am.getRunningTasks(10);
            for (Object aTaskInfoList : taskInfoList) {
                ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) aTaskInfoList;
                if (taskInfo.baseActivity.equals(cmpName)) {  // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * Opens the generated ActivityHavingRun3_ screen in a new task, but only when
     * ActivityHavingRun3 is not already the base of a running task, so repeated calls do not stack
     * copies of the run screen.
     */
    @Background
    public void dealWithIntent(int thisRunId) {
        if (!isExsitMianActivity(ActivityHavingRun3.class)) {
            Intent intent = new Intent(this, ActivityHavingRun3_.class);
            // FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task to start
            // into.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isInRun", "isInRun");
            intent.putExtra("thisRunId", thisRunId);
            startActivity(intent);
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Lets bound clients in this package call getService() and use the service object directly
     * instead of broadcasts.
     */
    public class MyBinder extends Binder {
        LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(),0);
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        imageLoader = ImageLoader.getInstance();
        mSharedPreferences = this.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
        skySharedPreferences = this.getSharedPreferences("Sky_mala", Context.MODE_PRIVATE);
        IntentFilter filter = new IntentFilter();  /*添加过滤器*/
        filter.addAction("com.LocationService.LocationReceiver");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        locationReceiver = new LocatinoReceiver();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering the custom command action; the
        // wifi and connectivity actions are system broadcasts added to the same filter.
        registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED); /*注册广播接收*/
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        // Removing the listener first keeps it from being registered twice when the proxy
        // singleton already holds it; commands 10002 and 10003 follow the same remove-then-request
        // order.
        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
        mLocationManagerProxy.requestLocationData("lbs",
                getLocationInterval, gpsInterval, mAMapLocationListener);
        mLocationManagerProxy.setGpsEnable(true);
        // Both weather query types report back to this service through onWeatherLiveSearched or
        // onWeatherForecaseSearched.
        mLocationManagerProxy.requestWeatherUpdates(1, this);/*参数依次是查询天气的类型和监听*/
        mLocationManagerProxy.requestWeatherUpdates(2, this);
        // Each GPS status event refreshes numGps; the null check skips work once onDestroy has
        // cleared mLocationManagerProxy.
        mLocationManagerProxy.addGpsStatusListener(new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int i) {
                GpsStatus gpsStatus = null;
                if (mLocationManagerProxy != null) {
                    gpsStatus = mLocationManagerProxy.getGpsStatus(null);  /*GPSStatus gps状态*/
                    numGps = getNumOfGps(i, gpsStatus);  /*gps使用星体的个数*/
                }

            }
        });
        runUtil = RunUtil.getInstance();
    }


    @Background
    void reupRunDate() {
        Log.e(TAG, "reupRunDate");
        this.reupRunDateInBg();
    }
    @Background
    public void getRunById(ArrayList<String> runIdList) {
        this.getRunByIdInBg(runIdList);
    }
    RunUtil runUtil;

    /**
     * Handles the list front to back by recursion: each call downloads the detail of the first id
     * unless its file already exists, then removes that id and recurses, so the caller's list ends
     * empty. For ["a","b"] with "a" cached, only "b" is fetched.
     */
    private void getRunByIdInBg(ArrayList<String> runIdList) {
        if (runIdList.size() > 0) {
            // Url.RunDate's result is appended directly to the files directory path with no
            // separator added here.
            File file = new File(this.getFilesDir().getAbsolutePath() + Url.RunDate(runIdList.get(0)));
            // A path that resolves outside the files directory, or a record already saved, skips
            // the network call but still lets the recursion move on.
            if (isInFilesDir(file) && !file.exists()) {
                String token, user_id;
                SharedPreferences mSharedPreferences = this.getSharedPreferences(
                        "App_mala", Context.MODE_PRIVATE);
                token = mSharedPreferences.getString("data_token", "");
                user_id = mSharedPreferences.getString("data_userId", "");
                NameValuePair nameValuePair0;
                NameValuePair nameValuePair1;
                NameValuePair nameValuePair2;
                nameValuePair0 = new BasicNameValuePair("user_id", user_id);
                nameValuePair1 = new BasicNameValuePair("token", token);
                nameValuePair2 = new BasicNameValuePair("record_id", runIdList.get(0));
                try {
                    // A failed post, parse or write is only logged; the id is still removed below
                    // and is not retried in this pass.
                    String result = HttpUtil.postByHttpClient(LocationService.this, Url.run_getRunRecordDetail,
                            nameValuePair0, nameValuePair1, nameValuePair2);
                    RunDateModle runDateModle = RunDateJson.instance(LocationService.this).readJsonGetInfo(result);  /*通过解析拿到的数据得到bean*/
                    this.saveToFile(Url.RunDate(runIdList.get(0)), runDateModle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            runIdList.remove(0);
            this.getRunByIdInBg(runIdList);
        }
    }
    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
     * the prefix check; the trailing separator keeps a sibling directory whose name merely starts
     * with the files directory's name from matching. Any IOException counts as outside.
     */
    private boolean isInFilesDir(File file) {
        try {
            String base = this.getFilesDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Serialises the record with the shared Gson instance and overwrites the file at filesDir +
     * filePath, throwing IOException for a path that resolves outside the files directory.
     */
    private void saveToFile(String filePath, RunDateModle runDateModle) throws IOException {
        File file = new File(this.getFilesDir().getAbsolutePath() + filePath);
        if (!isInFilesDir(file)) {
            throw new IOException("Invalid path: " + filePath);
        }
        // An existing file is deleted first, so the new JSON fully replaces the previous content.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(GsonUtil.getGson().toJson(runDateModle).getBytes()); /*将Json格式的数据写入本地*/
        fos.close();
    }

    /**
     * Posts the equipment-use status change only when the network is available; otherwise the
     * request is dropped without retry.
     */
    @Background
    void useShouse(String shouseId) {
        if (HttpUtil.isNetworkAvailable(this)) {
            getUseShouse(shouseId, Url.equip_equipUseStatus); /*更改shouse的使用状态*/
        }
    }
    /**
     * Sends user_id, token and user_equip_id to url; the server reply is only logged, and any
     * exception is printed and swallowed.
     */
    void getUseShouse(String shouseId, String url) {
        try {
            String user_id, token;
            SharedPreferences mSharedPreferences =
                    this.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
            token = mSharedPreferences.getString("data_token", "");
            user_id = mSharedPreferences.getString("data_userId", "");
            NameValuePair nameValuePair0;
            NameValuePair nameValuePair1;
            NameValuePair nameValuePair2;
            nameValuePair0 = new BasicNameValuePair("user_id", user_id);
            nameValuePair1 = new BasicNameValuePair("token", token);
            nameValuePair2 = new BasicNameValuePair("user_equip_id", shouseId); //要更改的shouse_id
            String result = HttpUtil.postByHttpClient(LocationService.this, url,
                    nameValuePair0, nameValuePair1, nameValuePair2);
            Log.i("xi", " url = " + url + " user_id = " + user_id);
            Log.i("xi", "result = " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last medal request attempt in ms; 0 lets the next getMedalInBg call go through
     * at once.
     */
    long lastGetMedal = 0;
    @Background
    void getMedalInBg() {    /*是否有网络*/
        if (HttpUtil.isNetworkAvailable(this)) {
            // This local nowTime shadows the field used for location intervals.
            long nowTime = System.currentTimeMillis();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. With a request at time t, a second call at t +
            // 1 hour is skipped while one at t + 25 hours proceeds; the timestamp is set before
            // the request, so calls during a slow request are also skipped.
            if (nowTime - lastGetMedal > 24 * 60 * 60 * 1000) { /*距上次获取超过一天 则获取*/
                lastGetMedal = nowTime;
                getMedal(Url.medal_getOneRanMedalRule);  /*获得勋章信息*/
            }
        }
    }
    /**
     * Posts user_id and token to url; a non-empty reply is parsed and saved by getResult, while an
     * empty reply or any exception resets the throttle so the next 10008 command retries.
     */
    void getMedal(String url) {
        try {
            String user_id, token;
            token = mSharedPreferences.getString("data_token", "");
            user_id = mSharedPreferences.getString("data_userId", "");
            NameValuePair nameValuePair0, nameValuePair1;
            nameValuePair0 = new BasicNameValuePair("user_id", user_id);
            nameValuePair1 = new BasicNameValuePair("token", token);
            String result = HttpUtil.postByHttpClient(LocationService.this, url, nameValuePair0, nameValuePair1);
            Log.i(TAG, " url = " + url + " user_id = " + user_id);
            Log.i(TAG, "result = " + result);
            if (!StringUtils.isEmpty(result)) {
                this.getResult(result);
            } else {
                this.uploadMedalFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.uploadMedalFailure();
        }
    }
    /**
     * A null list from MedalJson leaves the stored medal data untouched; an IOException while
     * writing the file prevents the images from being requested.
     */
    void getResult(String result) {
        List<MedalModle> medalModleList = MedalJson.instance(this).readJsonGetInfo(result);
        if (medalModleList != null) {
            try {
                this.saveMedalDate(medalModleList);
                this.saveMedalImg(medalModleList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the whole list as one JSON array to files/medal/medal.mdl, creating the medal
     * directory if needed and replacing any previous file.
     */
    void saveMedalDate(List<MedalModle> medalModleList) throws IOException {
        File mediaScDir = new File(this.getFilesDir().getAbsolutePath() + File.separator + "medal" + File.separator);
        if (!mediaScDir.exists()) {   /*检验这个路径是否存在*/
            mediaScDir.mkdir();
        }
        File file = new File(this.getFilesDir().getAbsolutePath() + File.separator + "medal" + File.separator + "medal.mdl");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(GsonUtil.getGson().toJson(medalModleList).getBytes());
        fos.close();
    }
    /**
     * Asks the shared ImageLoader to load each medal's image URL; the completion callback is
     * empty, so no result is used here.
     */
    void saveMedalImg(List<MedalModle> medalModleList) {
        for (int i = 0; i < medalModleList.size(); i++) {
            imageLoader.loadImage(medalModleList.get(i).getImg(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }
            });
        }
    }
    /**
     * Setting lastGetMedal to 0 makes the 24-hour check in getMedalInBg pass on the next call.
     */
    void uploadMedalFailure() {
        lastGetMedal = 0;
    }

    /**
     * Only ever cleared below; no entries are added in this class.
     */
    List<String> upErrorList = new ArrayList<String>();

    /**
     * Uploads pending runs one at a time: picks the first record with isUped == 2, posts it with
     * its track, and on a success status marks it uploaded and recurses to the next. The chain
     * stops when none are pending, the server returns another status, or an exception occurs.
     */
    private void reupRunDateInBg() {
        Log.e(TAG, "reupRunDate");
        try {
            RunDateModle runDateModle = null;
            runDateModle = this.getDBBean();
            if (runDateModle != null || upErrorList.size() != 0) { /*有未上传的记录 或者错误队列不为空*/
                // With no pending record, the error list is cleared and the else branch recurses
                // once more; that call sees both empty and returns.
                if (runDateModle == null && upErrorList.size() != 0) {
                    upErrorList.clear();
                }

                if (runDateModle != null) {
                    List<Position> posList = new ArrayList<Position>();
                    Position pos;
                    // The track points are stored separately and linked by runId, which equals the
                    // run's trackId; only latitude and longitude are copied into the Position
                    // list.
                    List<RunPointBean> poslist = MyApp.liteOrm.query(new QueryBuilder<RunPointBean>(RunPointBean.class)
                                    .whereEquals("runId", runDateModle.getTrackId())
                    );
                    int i;
                    for (i = 0; i < poslist.size(); i++) {
                        pos = new Position();
                        pos.setLat(poslist.get(i).getLat());
                        pos.setLon(poslist.get(i).getLon());
                        posList.add(pos);
                    }
                    String token = "", user_id = "";
                    token = mSharedPreferences.getString("data_token", "");
                    user_id = mSharedPreferences.getString("data_userId", "");
                    List<NameValuePair> listData = new ArrayList<NameValuePair>();
                    NameValuePair nameValuePair0 = new BasicNameValuePair("user_id", user_id);
                    NameValuePair nameValuePair1 = new BasicNameValuePair("token", token);
                    NameValuePair nameValuePair2 = new BasicNameValuePair("distance", runDateModle.getDistance() + "");
                    NameValuePair nameValuePair3 = new BasicNameValuePair("ran_start_time", runDateModle.getStartTime());
                    NameValuePair nameValuePair4 = new BasicNameValuePair("ran_end_time", runDateModle.getEndTime());
                    NameValuePair nameValuePair5 = new BasicNameValuePair("take_time", runDateModle.getTakeTime() + "");
                    NameValuePair nameValuePair6 = new BasicNameValuePair("max_speed", runDateModle.getMaxSpeed() + "");
                    NameValuePair nameValuePair7 = new BasicNameValuePair("min_speed", runDateModle.getMinSpeed() + "");
                    NameValuePair nameValuePair8 = new BasicNameValuePair("average_speed", runDateModle.getAvgSpeed() + "");
                    NameValuePair nameValuePair9;
                    // Any pace above 10000 is sent as the fixed string "100000": a pace of 12000
                    // becomes "100000", while 8000 is sent as "8000".
                    if (runDateModle.getPace() > 10000) {
                        nameValuePair9 = new BasicNameValuePair("pace", "100000");
                    } else {
                        nameValuePair9 = new BasicNameValuePair("pace", runDateModle.getPace() + "");
                    }
                    NameValuePair nameValuePair10 = new BasicNameValuePair("rest_count", runDateModle.getRestCount() + "");
                    NameValuePair nameValuePair11 = new BasicNameValuePair("rest_total_time", runDateModle.getRestTime() + "");
                    NameValuePair nameValuePair12 = new BasicNameValuePair("track", GsonUtil.getGson().toJson(posList));
                    NameValuePair nameValuePair13 = new BasicNameValuePair("altitude_up", runDateModle.getRiseAltitude() + "");
                    NameValuePair nameValuePair14 = new BasicNameValuePair("altitude_down", runDateModle.getDropAltitude() + "");
                    NameValuePair nameValuePair15 = new BasicNameValuePair("is_gps", runDateModle.getIsGps() + "");
                    // user_equip_id is sent only when the run has an equipment id, and it is added
                    // first in the parameter list.
                    if (runDateModle.getEquipId() != null) {
                        NameValuePair nameValuePair16 = new BasicNameValuePair("user_equip_id", runDateModle.getEquipId());
                        listData.add(nameValuePair16);
                    }

                    listData.add(nameValuePair0);
                    listData.add(nameValuePair1);
                    listData.add(nameValuePair2);
                    listData.add(nameValuePair3);
                    listData.add(nameValuePair4);
                    listData.add(nameValuePair5);
                    listData.add(nameValuePair6);
                    listData.add(nameValuePair7);
                    listData.add(nameValuePair8);
                    listData.add(nameValuePair9);
                    listData.add(nameValuePair10);
                    listData.add(nameValuePair11);
                    listData.add(nameValuePair12);
                    listData.add(nameValuePair13);
                    listData.add(nameValuePair14);
                    listData.add(nameValuePair15);
                    Log.i(TAG, nameValuePair0 + "");
                    // The reply must be a JSON object with an int "status"; a missing field or
                    // non-JSON reply throws and ends the chain in the catch below.
                    String result = HttpUtil.postByHttpClient(LocationService.this, Url.run_addRunRecord, listData);
                    JSONObject jsonObject = new JSONObject(result);
                    int co = jsonObject.getInt("status");
                    Log.w(TAG, "result:" + result + " " + co);
                    // Statuses 1, 2 and 3 fall through to the same success path; every other value
                    // leaves the record pending for the next reupRunDate call.
                    switch (co) {
                        case 3:
                        case 2:
                        case 1:
                            /*上传成功之后修改上传状态*/
                            runDateModle.setIsUped(1);
                            MyApp.liteOrm.update(runDateModle);
                            // Recursing after the update makes getDBBean return the next pending
                            // record, so all pending runs go up in one pass.
                            this.reupRunDateInBg();  /*再次调用 保证记录都被成功上传*/
                        default:
                            break;
                    }
                } else {
                    this.reupRunDateInBg();
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the current record stays pending and is retried the next
            // time wifi connects.
            e.printStackTrace();
        }
    }


    /**
     * Returns the first record whose isUped column is 2, or null when none is pending.
     */
    private RunDateModle getDBBean() {
        ArrayList<RunDateModle> runDateModleList = MyApp.liteOrm.query(new QueryBuilder<RunDateModle>(RunDateModle.class)
                        .whereEquals("isUped", 2)
        );
        return runDateModleList.size() > 0 ? runDateModleList.get(0) : null;
    }

    /**
     * Deletes files/<name> when it exists; a missing file is ignored.
     */
    private void delFile(String name) {
        Log.e(TAG, "name:" + name);
        File file = new File(
                this.getFilesDir().getAbsolutePath() + File.separator + name);
        if (file.exists()) {
            Log.e(TAG, "delete:" + name);
            file.delete();
        }
    }

    /**
     * Logs every entry in the files directory, then returns the name of the first regular file
     * ending in ".mala" in listFiles order, or null when there is none.
     */
    String getUnUpDate() {
        String returnTxt = null;
        File pathFile = new File(this.getFilesDir().getAbsolutePath() + File.separator);
        if (pathFile.isDirectory()) {
            File[] file = pathFile.listFiles();
            int i;
            for (i = 0; i < file.length; i++) {
                Log.e(TAG, file[i].getName());
            }
            for (i = 0; i < file.length; i++) {
                if (file[i].isFile()&&file[i].getName().endsWith(".mala")) {
                    returnTxt = file[i].getName();
                    Log.e(TAG, "file[i].getName" + file[i].getName());
                    break;
                }
            }
        }
        return returnTxt;
    }

    /**
     * Parses only the first line of files/<name> as a RunDateModle and returns it only when its
     * userId matches the stored data_userId; a record of another user yields null.
     */
    private RunDateModle getFileBean(String name) throws JsonSyntaxException, IOException {
        BufferedReader reader = new BufferedReader
                (new FileReader(this.getFilesDir().getAbsolutePath() + File.separator + name));
        RunDateModle runDateModle = null;  /*本地date bean*/
        runDateModle = GsonUtil.getGson().fromJson(reader.readLine(), new TypeToken<RunDateModle>() {
        }.getType());
        reader.close();
        String id = mSharedPreferences.getString("data_userId", "");
        Log.e(TAG, "id:" + id + " " + runDateModle.getUserId());
        if (runDateModle.getUserId().equals(id)) {
            Log.w(TAG, "getFileBean:" + name);
        } else {
            runDateModle = null;
        }
        return runDateModle;
    }
    /**
     * Reverses what onCreate and command 10012 set up: the receiver, wake lock, pending GPS poll
     * message, platform GPS listeners and the map proxy.
     */
    @Override
    public void onDestroy() { /*service 被摧毁的时候*/
        super.onDestroy();
        unregisterReceiver(locationReceiver);
        releaseWakeLock();
        // Dropping queued message 1 stops the five-second GPS polling loop even if needLoc is
        // still true.
        handler.removeMessages(1);
        locationManager.removeUpdates(gpsListener);
        locationManager.removeGpsStatusListener(statusListener);
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(mAMapLocationListener);   /*移除并停止定位*/
            mLocationManagerProxy.destory();
        }
        // The null is what the GPS status listeners check, so events arriving after destruction
        // are ignored.
        mLocationManagerProxy = null;
    }

    /**
     * On a zero error code, replaces the whole Sky_mala store with the new forecast; other error
     * codes are only logged, and earlier data is kept.
     */
    @Override
    public void onWeatherForecaseSearched(
            AMapLocalWeatherForecast aMapLocalWeatherForecast) {
        if (aMapLocalWeatherForecast != null && aMapLocalWeatherForecast.getAMapException().getErrorCode() == 0) { /*取到了天气信息*/
            Log.e(TAG, "onWeatherForecaseSearched");
            List<AMapLocalDayWeatherForecast> weatherForecast =
                    aMapLocalWeatherForecast.getWeatherForecast();
            SharedPreferences.Editor editor = skySharedPreferences.edit();
            // The clear and first commit remove days from an older forecast before the new days
            // are written.
            editor.clear();
            editor.commit();
            for (int i = 0; i < weatherForecast.size(); i++) {
                // Three keys per day are built from the forecast's date string; a day with date D
                // stores DTemp, DWeather and DWindPower.
                editor.putString(weatherForecast.get(i).getDate() + "Temp", weatherForecast.get(i).getDayTemp());
                editor.putString(weatherForecast.get(i).getDate() + "Weather", weatherForecast.get(i).getDayWeather());
                editor.putString(weatherForecast.get(i).getDate() + "WindPower", weatherForecast.get(i).getDayWindPower());
                Log.e(TAG, "list.get(i).getDate()" + weatherForecast.get(i).getDate());
            }
            editor.commit();
        } else if (aMapLocalWeatherForecast != null) {
            Log.e(TAG, "onWeatherForecaseSearched:" + aMapLocalWeatherForecast.getAMapException().getErrorCode());
        }
    }

    /**
     * On success, forwards the live weather to the run screen as command 20001 and asks the proxy
     * for query type 2 again; failures are ignored.
     */
    @Override
    public void onWeatherLiveSearched(AMapLocalWeatherLive aMapLocalWeatherLive) {
        if (aMapLocalWeatherLive != null && aMapLocalWeatherLive.getAMapException().getErrorCode() == 0) {
            Log.i(TAG, "onWeatherLiveSearched");
            String weather = aMapLocalWeatherLive.getWeather();
            String temperature = aMapLocalWeatherLive.getTemperature();
            String windPower = aMapLocalWeatherLive.getWindPower();
            String humidity = aMapLocalWeatherLive.getHumidity();
            mLocationManagerProxy.requestWeatherUpdates(2, this);
            Intent mIntent = new Intent();
            mIntent.setAction("com.fragmentRun.LocationReceiver");
            mIntent.putExtra("command", 20001);
            mIntent.putExtra("weather", weather);
            mIntent.putExtra("temperature", temperature);
            mIntent.putExtra("windPower", windPower);
            mIntent.putExtra("humidity", humidity);
            sendBroadcast(mIntent);
        }
    }


    /**
     * Handles every map SDK fix: it refreshes the address, city code and altitude fields when the
     * fix has no error, then broadcasts the position to the running screen as command 50001
     * whether or not the fix had an error.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.i(TAG, "onLocationChanged :" + aMapLocation.getProvider());
            if (null != aMapLocation && aMapLocation.getAMapException().getErrorCode() == 0) {
                if (aMapLocation.getCity() != null) {
                    String city = aMapLocation.getCity();
                    // A trailing "市" is stripped from the city name; address is then reset to the
                    // city, so the district appended below does not pile up across fixes.
                    if (aMapLocation.getCity().endsWith("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    address = city;
                }
                if (aMapLocation.getCityCode() != null) {
                    cityCode = aMapLocation.getCityCode();
                }
                if (aMapLocation.getDistrict() != null) {
                    String district = aMapLocation.getDistrict().trim();
                    // A trailing "区" or "县" is stripped from the district before it is appended
                    // after a space.
                    if (aMapLocation.getDistrict().endsWith("区") || aMapLocation.getDistrict().endsWith("县")) {
                        district = district.substring(0, district.length() - 1);
                    }
                    address += " " + district;
                }
                // Altitude 0.0 is treated as no reading and keeps the previous value; other values
                // are truncated to whole metres, so 512.8 becomes "512".
                if (aMapLocation.getAltitude() != 0.0) {
                    nowAltitude = (int) aMapLocation.getAltitude() + "";
                }
            }
            // Interval since the previous callback in ms; with callbacks about 2000 ms apart this
            // reports roughly 2000, and the first callback reports 0.
            long timeDis = 0;
            if (nowTime != 0) {
                timeDis = System.currentTimeMillis() - nowTime;
            }
            nowTime = System.currentTimeMillis();
            // The fix is copied into a LocationModle so it can travel as an Intent extra, with the
            // error code kept so receivers can reject failed fixes.
            LocationModle location = new LocationModle();
            location.setLatitude(aMapLocation.getLatitude());
            location.setLongitude(aMapLocation.getLongitude());
            location.setAltitude(aMapLocation.getAltitude());
            location.setErrorCode(aMapLocation.getAMapException().getErrorCode());
            location.setSpeed(aMapLocation.getSpeed());
            location.setAccuracy(aMapLocation.getAccuracy());
            Intent mIntent = new Intent();
            mIntent.setAction("com.havingRun.LocationReceiver");
            mIntent.putExtra("time", timeDis);
            mIntent.putExtra("command", 50001);
            mIntent.putExtra("numGps", numGps);
            mIntent.putExtra("aMapLocation", location);
            sendBroadcast(mIntent);
            lastLoc = location;
            // Error details are only logged; the broadcast above has already carried the error
            // code.
            if (aMapLocation.getAMapException().getErrorCode() != 0) {  /*定位错误的情况就定位类型 错误代码 捕捉到的异常错误信息打印出来*/
                Log.e("locationError", "location type:" + aMapLocation.getProvider() + " ErrorCode:" + aMapLocation.getAMapException().getErrorCode() + " ErrorMessage" + aMapLocation.getAMapException().getErrorMessage());
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Counts the satellites listed by a GPS status update, returning 0 for a null status or any
     * other event type so numGps resets between updates. The shared numSatelliteList is cleared
     * and refilled on each call, and the loop also stops once count passes getMaxSatellites().
     */
    private int getNumOfGps(int event, GpsStatus gpsStatus) {
        if (gpsStatus == null || event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            return 0;
        }
        int maxSatellites = gpsStatus.getMaxSatellites();
        Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();

        int count = 0;
        numSatelliteList.clear();
        while (iters.hasNext() && count <= maxSatellites) {
            GpsSatellite s = iters.next();
            numSatelliteList.add(s);
            count++;
        }
        return numSatelliteList.size();
    }


    private List<GpsSatellite> numSatelliteList = new ArrayList<GpsSatellite>();

    boolean needLoc = false;
    double longitude = 104.10; /*  经度 */
    double latitude = 30.67 ;   /*纬度 */
    float radius = 5000 ;
    /**
     * Acquires a partial wake lock, keeping the CPU running with the screen off, only when none is
     * held; releaseWakeLock sets the field back to null so the next call creates a new lock.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass()
                    .getCanonicalName());
            if (null != wakeLock) {
                Log.i(TAG, "call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    @SuppressLint("Wakelock")
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            Log.i(TAG, "call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Registered on the platform LocationManager while GPS polling runs; it only logs each status
     * event.
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        public void onGpsStatusChanged(int paramAnonymousInt) {
            Log.e(TAG, "onGpsStatusChanged:" + paramAnonymousInt);
        }
    };

    /**
     * Its callbacks are empty; registering it keeps the platform GPS provider active while the map
     * SDK listener supplies the positions.
     */
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
        }
    };

    {
        // Message 1 drives the polling loop started by command 10012: while needLoc is true, each
        // run re-registers the platform GPS listeners and schedules itself again five seconds
        // later. Once 10013 sets needLoc false, the next message ends the loop.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1: {
                        if (needLoc) {
                            // The returned last known location is discarded; the call only queries
                            // the provider.
                            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); // 从GPS获取最近的定位信息
                            locationManager.addGpsStatusListener(statusListener);
                            // Requests platform GPS updates every 4000 ms or 1 m of movement,
                            // re-issued on each poll.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                    4000L, 1.0F, gpsListener);
                            handler.sendEmptyMessageDelayed(1, 5 * 1000);
                        }
                    }
                    break;
                }
            }
        };
    }

    /**
     * Reacts to wifi network-state changes by starting the upload of pending runs, and handles the
     * int "command" extra of the custom action. Actions without a command extra read -1 and match
     * no case.
     */
    class LocatinoReceiver extends BroadcastReceiver {
        Context context;
        @Override
        public void onReceive(Context context, Intent intent) {
            this.context = context;
            String action = intent.getAction();
            // Only a wifi state of CONNECTED triggers an upload; the WIFI_STATE_CHANGED and
            // connectivity actions have no wifi network-info branch and fall to the command
            // switch.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {   /*当网络状态改变*/
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO); /*Intent 里面的参数*/
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;  /*获取网络信息*/
                    NetworkInfo.State state = networkInfo.getState();  /*转换成状态*/
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    if (isConnected) {
                        reupRunDate();   /*网络连接上 上传跑步的信息*/
                    }
                }
            } else {
                int commond = intent.getIntExtra("command", -1);
                switch (commond) {
                    // Replies to the run screen with the current address and city code as command
                    // 20003; both read "--" until a fix without error has arrived.
                    case 10000: {  /*getAddress*/
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.fragmentRun.LocationReceiver");
                        mIntent.putExtra("command", 20003);
                        mIntent.putExtra("address", address);
                        mIntent.putExtra("cityCode", cityCode);
                        sendBroadcast(mIntent);
                    }
                    break;
                    // Replies to the run screen with the satellite count and the altitude string
                    // as command 20002.
                    case 10001: {  /*getGps*/
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.fragmentRun.LocationReceiver");
                        mIntent.putExtra("command", 20002);
                        mIntent.putExtra("numGps", numGps);
                        mIntent.putExtra("nowAltitude", nowAltitude);
                        sendBroadcast(mIntent);
                    }
                    break;
                    // Switches the map proxy to its GPS provider and adds another status listener
                    // to keep numGps updated.
                    case 10002: {  /*GPS定位*/
                        Log.w(TAG, "LocationService : setGpsLoc");
                        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
                        mLocationManagerProxy.requestLocationData(LocationManagerProxy.GPS_PROVIDER,
                                getLocationInterval, gpsInterval, mAMapLocationListener);
                        mLocationManagerProxy.addGpsStatusListener(new GpsStatus.Listener() {
                            @Override
                            public void onGpsStatusChanged(int i) {
                                GpsStatus gpsStatus = null;
                                if (mLocationManagerProxy != null) {
                                    gpsStatus = mLocationManagerProxy.getGpsStatus(null);  /*GPSStatus gps状态*/
                                    numGps = getNumOfGps(i, gpsStatus);  /*gps使用星体的个数*/
                                }

                            }
                        });
                    }
                    break;
                    // Restores the network-based "lbs" setup made in onCreate, including both
                    // weather requests and a status listener.
                    case 10003: {  /*网络定位*/
                        Log.w(TAG, "LocationService : setNetLoc");
                        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
                        mLocationManagerProxy.requestLocationData(
                                "lbs", getLocationInterval, gpsInterval, mAMapLocationListener);
                        mLocationManagerProxy.setGpsEnable(true);
                        mLocationManagerProxy.requestWeatherUpdates(1, LocationService.this);/*参数依次是查询天气的类型和监听*/
                        mLocationManagerProxy.requestWeatherUpdates(2, LocationService.this);
                        mLocationManagerProxy.addGpsStatusListener(new GpsStatus.Listener() {
                            @Override
                            public void onGpsStatusChanged(int i) {
                                GpsStatus gpsStatus = null;
                                if (mLocationManagerProxy != null) {
                                    gpsStatus = mLocationManagerProxy.getGpsStatus(null);  /*GPSStatus gps状态*/
                                    numGps = getNumOfGps(i, gpsStatus);  /*gps使用星体的个数*/
                                }

                            }
                        });
                    }
                    break;
                    // Stops map SDK fixes; platform GPS polling from command 10012 is not
                    // affected.
                    case 10004: {  /*停止定位*/
                        Log.w(TAG, "LocationService : stopLoc");
                        mLocationManagerProxy.removeUpdates(mAMapLocationListener);
                    }
                    break;
                    // Sends the satellite count to the equipment-selection screen as command
                    // 30001.
                    case 10005: {  /*获得Gps*/
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.equipSelect.LocationReceiver");
                        mIntent.putExtra("command", 30001);
                        mIntent.putExtra("numGps", numGps);
                        sendBroadcast(mIntent);
                    }
                    break;
                    // Sends the satellite count to the specified-pace screen as command 40001.
                    case 10007: {   /*specifiedPace*/
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.specifiedPace.LocationReceiver");
                        mIntent.putExtra("command", 40001);
                        mIntent.putExtra("numGps", numGps);
                        sendBroadcast(mIntent);
                    }
                    break;
                    // The medal fetch runs in the background and is limited to once per day by
                    // getMedalInBg.
                    case 10008: {  /*获取勋章*/
                        getMedalInBg();
                    }
                    break;
                    // Sends lastLoc, which is null before the first fix, to the
                    // equipment-selection screen as command 30002.
                    case 10009: {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.equipSelect.LocationReceiver");
                        mIntent.putExtra("command", 30002);
                        mIntent.putExtra("lastLoc", lastLoc);
                        sendBroadcast(mIntent);
                    }
                    break;
                    // Passes the shouseId string extra to useShouse for a background status
                    // update.
                    case 10010: {
                        String shouseId = intent.getStringExtra("shouseId");
                        useShouse(shouseId);
                    }
                    break;
                    // The runIdList extra is handed to getRunById, which empties the list as it
                    // downloads each run.
                    case 10011: {
                        ArrayList<String> runIdList = intent
                                .getStringArrayListExtra("runIdList");
                        getRunById(runIdList);
                    }
                    break;
                    // Starts tracking mode: makes the service foreground with a notification,
                    // takes a partial wake lock and starts the GPS polling loop at once. Command
                    // 10013 undoes each of these steps.
                    case 10012: {
                        Notification notification = new Notification(R.drawable.icon,
                                getString(R.string.app_name), System.currentTimeMillis());
                        PendingIntent p_intent = PendingIntent.getActivity(LocationService.this, 0, new Intent(),0);
                        notification.setLatestEventInfo(LocationService.this, getString(R.string.app_name), "", p_intent);
                        // A foreground service is kept running with the screen off and under
                        // memory pressure while a run is recorded.
                        startForeground(6530, notification);
                        acquireWakeLock();
                        needLoc = true;
                        handler.sendEmptyMessage(1);
                    }
                    break;
                    // Ends tracking mode: removes the notification, releases the wake lock, stops
                    // the polling loop and removes the platform GPS listeners.
                    case 10013: {
                        stopForeground(true);
                        releaseWakeLock();
                        needLoc = false;
                        locationManager.removeUpdates(gpsListener);
                        locationManager.removeGpsStatusListener(statusListener);
                        locationManager.removeProximityAlert(pendingIntent);
                    }
                    break;
                }
            }
        }
    }
}
