/*
 * Drives the trajectory replay screen. It reads a run record and its brief as JSON from SpUtil,
 * using keys from the launching intent, then draws the track, start, end and kilometre markers on
 * the MaraMap. It replays the run with a timer that counts the shown mileage up, and can capture
 * that replay to an mp4 through TrajectoryRecordService before offering edit or share.
 * setRunRecord must run first because it fills runRecord, trackPoints and drawnLatLngs, which the
 * drawing, replay and marker methods read. isRecord blocks leaving the page while capture runs.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;

import com.qw.soul.permission.SoulPermission;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.run.LapDetailBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrajectoryBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.map.MaraGroundOverlay;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.map.MaraMarker;
import com.lorrevex.marathonappforandroid.map.MaraPolyline;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.service.TrajectoryRecordService;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ColorAnimate;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RunFieldHelper;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.view.activity.TrajectoryActivity;
import com.lorrevex.marathonappforandroid.widget.popview.SportTrajectoryPopView;
import com.lorrevex.marathonappforandroid.widget.popview.TrajectoryRecordSharePopView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class TrajectoryViewModel extends BaseViewModel {


    public TrajectoryActivity activity;

    /**
     * Set by commit to a millisecond-timestamp .mp4 name under getVideoDir; its absolute path is
     * sent to the service as the out_file extra.
     */
    public File outputFile;
    public ActivityTrajectoryBinding binding;
    public MaraMap map;
    /**
     * Map style index shared with the map options popup; initMap sets it to 2 and onMapSelect
     * replaces it.
     */
    public int mapType;
    /**
     * Created by startPlay; endPlay cancels it, and onDestroyView cancels it and sets it to null.
     */
    public Timer playTimer;

    /**
     * Created by addMovingMarker, moved by drawSegment through moveMovingMarker, and removed and
     * nulled by clearRunningOverlay.
     */
    public MaraMarker movingMarker;
    /**
     * Filled lazily by addKmMarkers the first time setMarkersVisible finds it null or empty.
     */
    public List<MaraMarker> kmMarkers;
    /**
     * Created only for animated drawing in addRunningLineOverlay; drawSegment stores lines here
     * only when myself is true, so clearRunningOverlay can remove them later.
     */
    public List<MaraPolyline> polylines;
    /**
     * Whole track in record order, built by collectTrackPoints; it stays null if the record has no
     * track points.
     */
    public List<MaraLatLng> trackPoints;
    public TrajectoryRecordService recordService;

    /**
     * Provider key given to initMap; later code compares it with "AMAP" and "BaiDu" to choose
     * camera fitting and segment length.
     */
    public String mapTypeStr;

    /**
     * Minimum gap, measured with AMapUtils.calculateLineDistance, between points kept when
     * addRunningLineOverlay thins a segment.
     */
    public int segmentDistance = 5;

    /**
     * Set to true once drawTrack has finished; being an ObservableBoolean, it notifies data-bound
     * views of the change.
     */
    public final ObservableBoolean showMap = new ObservableBoolean(false);

    /**
     * Starts as 5 dp and is converted to pixels in the constructor; drawSegment draws its underlay
     * at twice this width.
     */
    public float lineWidth = 5;

    /**
     * Built from the slow, average and fast pace colours; buildColors asks it for the colour at a
     * fraction derived from minSpeed and maxSpeed.
     */
    public ColorAnimate colorAnimate;

    /**
     * Single white entry used as the colour list of the wide underlay line in drawSegment.
     */
    public List<Integer> innerColors;
    public List<Integer> outerColors;
    public RunRecordBean runRecord;
    /**
     * Stride through track points in addRunningLineOverlay, and also the index where its loop
     * starts.
     */
    public int step = 1;
    public RunFieldHelper runFieldHelper;

    /**
     * Set in addRunningLineOverlay as 1000 divided by the record's max and min pace; for example,
     * a pace of 400 gives 2.5.
     */
    public float maxSpeed;
    public float minSpeed;

    public List<MaraMarker> toggleMarkers = new ArrayList<>();
    /**
     * Points the camera must fit. Collected track points are added here, and so are the start, end
     * and moving-marker points as they are drawn; nothing in this class removes entries.
     */
    public List<MaraLatLng> drawnLatLngs = new ArrayList<>();


    /**
     * Created on the first setMapShown call and reused afterwards; it is visible while the map is
     * hidden.
     */
    public MaraGroundOverlay hideOverlay;
    public boolean mapVisible = true;

    public boolean kmVisible = true;

    /**
     * Extra camera padding added on top of the dp margins in the moveTo calls.
     */
    public int mapPaddingX = 300;
    public int mapPaddingY = 300;

    public final RunRecordBriefBean briefRecord;
    public final RunRecordBean initialRecord;
    /**
     * Distance of the record as loaded; startPlay compares it with 5000, and the mileage label is
     * capped at it.
     */
    public final double totalDistance;
    /**
     * Grows by one fixed step per timer tick in startPlay; endPlay resets it to 0.
     */
    public double playedDistance = 0;
    public boolean isRun = false;
    /**
     * True from onPrepare until onStop or onError; while it is true, back and closePage do
     * nothing.
     */
    public boolean isRecord = false;
    public boolean isShare = false;
    /**
     * Path of the last finished recording, set by the status listener's onStop and read by
     * publishVideo.
     */
    public String videoPath = "";

    /**
     * A Handler created with no Looper attaches to the looper of the thread that builds the view
     * model. The startPlay timer thread posts what-0 messages carrying playedDistance, and the
     * label is updated here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    double mileage = (double) msg.obj;
                    // Caps the label at the real distance, because the final tick can overshoot;
                    // for example, with totalDistance 3000 and a played value of 3010, 3000 is
                    // shown.
                    if (mileage > totalDistance) {
                        binding.tvTopMileage.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(totalDistance) + "KM");
                    } else {
                        binding.tvTopMileage.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(mileage) + "KM");
                    }
                    break;

            }
        }
    };

    /**
     * One connection object serves every bind and unbind, which lets commit unbind the previous
     * service with the same instance.
     */
    public ServiceConnection serviceConnection = new RecordServiceConnection(this);

    public TrajectoryViewModel(TrajectoryActivity activity, ActivityTrajectoryBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Both extras are SpUtil keys; the record stored under runRecordKey must exist, since its
        // distance is read a few lines later.
        String key = activity.getIntent().getStringExtra("runRecordKey");
        String briefRecordKey = activity.getIntent().getStringExtra("runBriefKey");
        // Converts the 5 dp default to pixels once; all later drawing treats lineWidth as pixels.
        lineWidth = DensityUtils.dip2pxAsRaw(lineWidth);
        map = binding.map;

        colorAnimate = new ColorAnimate(
                ContextCompat.getColor(activity, R.color.sport_detail_slow_pace),
                ContextCompat.getColor(activity, R.color.sport_detail_avg_pace),
                ContextCompat.getColor(activity, R.color.sport_detail_fast_pace)
        );
        innerColors = new ArrayList<>();
        innerColors.add(ContextCompat.getColor(activity, R.color.color_ffffff));

        outerColors = new ArrayList<>();
        // ARGB value with alpha 0x10 and black RGB.
        outerColors.add(0x10000000);
        runFieldHelper = RunFieldHelper.getInstance();


        // MapType.mapType picks the first provider; setRunRecord may rebuild the map as "BaiDu"
        // afterwards.
        initMap(MapType.mapType);

        String record = SpUtil.getInstance().getString(key, "");
        String brief = SpUtil.getInstance().getString(briefRecordKey, "");
        Gson gson = new Gson();
        initialRecord = gson.fromJson(record, RunRecordBean.class);
        briefRecord = gson.fromJson(brief, RunRecordBriefBean.class);
        totalDistance = initialRecord.getDistance();
        // Must run after initMap and the colour setup, because it draws on the map and may switch
        // the provider.
        setRunRecord(initialRecord);

        bindRecordInfo(initialRecord, briefRecord);

    }

    private static final String WEIBO_PACKAGE_NAME = "com.sina.weibo";

    /**
     * 判断微博 APK 是否安装
     *
     * @param context the Context to access the application's environment.
     * @return true if the weibo APK is installed or false.
     */
    public static boolean isWeiboInstalled(@NonNull Context context) {
        // Scans every installed package and compares its lower-cased name with WEIBO_PACKAGE_NAME;
        // a null PackageManager counts as not installed.
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm == null) {
            return false;
        }

        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            if (WEIBO_PACKAGE_NAME.equals(packageInfo.packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Draws the same points twice: first a white line at double width, then the coloured line on
     * top, which gives the track a light border. Lines are stored in polylines for later removal
     * only when myself is true. The moving marker then jumps to the chunk's first point. It must
     * run on the UI thread, which is why callers go through drawLineOnUi.
     */
    private void drawSegment(float width, int colorIndex, MaraLatLng[] latLng, List<Integer> colors, boolean myself) {
        MaraMap map = this.map;
        List<Integer> colors2 = this.innerColors;
        MaraPolyline maraPolyline = map.drawLine(map.createLineOptions(2 * width, colors2, colorIndex), latLng);
        MaraMap map2 = this.map;
        MaraPolyline maraPolyline2 = map2.drawLine(map2.createLineOptions(width, colors, colorIndex), latLng);
        if (myself && polylines != null) {
            polylines.add(maraPolyline);
            polylines.add(maraPolyline2);
        }
        moveMovingMarker(latLng[0]);
    }

    /**
     * Removes the moving marker and every stored polyline, then empties the list, so a second call
     * finds nothing to remove.
     */
    private void clearRunningOverlay() {
        if (this.movingMarker != null) {
            this.map.removeMarker(this.movingMarker);
            this.movingMarker = null;
        }
        if (this.polylines != null) {
            for (int i = 0; i < this.polylines.size(); i++) {
                this.map.polylineRemove(this.polylines.get(i));
            }
            this.polylines.clear();
        }
    }

    private void showMapView() {
        showMap.set(true);
    }

    /**
     * Pads colors in place with its last entry until every point has a colour, then draws chunks
     * of indexes i to i+5, each sharing its last point with the next. It pauses lightLevel*50 ms
     * after each chunk. Example: 12 points give chunks 0–5, 5–10 and 10–11, and a lightLevel of
     * 0.2 gives 10 ms pauses. It sleeps on the calling thread, so call it off the UI thread.
     */
    public final void animateSegments(List<Integer> colors, List<MaraLatLng> pairs, float lightLevel) {
        if (colors.size() != 0) {
            int size = colors.get(colors.size() - 1);
            while (colors.size() < pairs.size()) {
                colors.add(size);
            }
        }
        int i = 0;
        while (i < pairs.size()) {
            // segments of up to 5 points, drawn one after another
            int nextStart = i + 5;
            int end = Math.min(nextStart, pairs.size() - 1);
            if (end > i) {
                List<Integer> chunkColors = new ArrayList<>();
                MaraLatLng[] latLngArr = new MaraLatLng[(end - i) + 1];
                for (int index = i; index <= end; index++) {
                    chunkColors.add(colors.get(index));
                    latLngArr[index - i] = pairs.get(index);
                }
                drawLineOnUi(true, chunkColors, lineWidth, 4, latLngArr);
                try {
                    // An interruption restores the interrupt flag and is logged; drawing then goes
                    // on with the next chunk.
                    Thread.sleep((long) (lightLevel * 50.0f));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    Timber.e("run detail overview", e);
                }
            }
            i = nextStart;
        }
    }

    /**
     * A null or empty point array queues nothing.
     */
    public final void drawLineOnUi(boolean myself, List<Integer> colors, float width, int colorIndex, MaraLatLng... points) {
        if (points == null || points.length == 0) {
            return;
        }
        // Drawing is posted rather than run now, which lets off-UI-thread callers such as
        // animateSegments use map objects only on the UI thread.
        activity.runOnUiThread(() -> drawSegment(width, colorIndex, points, colors, myself));
    }

    public final void drawPolyline(boolean myself, List<Integer> colors, List<MaraLatLng> pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        // Copies the list into an array and draws it as one posted call at lineWidth.
        drawLineOnUi(myself, colors, lineWidth, 4, pairs.toArray(new MaraLatLng[0]));
    }

    public final void addMovingMarker() {
        // Callers reach this only with a non-empty track, since get(0) is read without a check.
        TrackpointsBean maraLatLng = runRecord.getTrackpoints().get(0);
        drawnLatLngs.add(new MaraLatLng(maraLatLng.getLatitude(), maraLatLng.getLongitude()));
        movingMarker = map.drawMarker(activity, maraLatLng.getLatitude(), maraLatLng.getLongitude(), R.drawable.ic_marker_my, 7);
    }

    public final void addStartMarker() {
        TrackpointsBean maraLatLng = runRecord.getTrackpoints().get(0);
        drawnLatLngs.add(new MaraLatLng(maraLatLng.getLatitude(), maraLatLng.getLongitude()));
        // toTrajectory calls this again after clearOverlay, and each call appends the first point
        // to drawnLatLngs once more.
        map.drawMarker(activity, maraLatLng.getLatitude(), maraLatLng.getLongitude(), R.drawable.ic_sport_detail_marker_start, 6, 0, 0);
    }

    /**
     * Linear search for an exact, case-sensitive package name; a null or empty name, or an empty
     * package list, returns false.
     */
    public final boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        if (installedPackages == null || installedPackages.isEmpty()) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= installedPackages.size()) {
                break;
            } else if (packageName.equals(installedPackages.get(i).packageName)) {
                installed = true;
                break;
            } else {
                i++;
            }
        }
        return installed;
    }

    public final void clearRunningOverlayOnUi() {
        activity.runOnUiThread(() -> clearRunningOverlay());
    }

    public final void showMapViewOnUi() {
        // Posting is needed because drawTrack calls this from an io scheduler thread.
        ThreadUtils.runOnUiThread(() -> showMapView());
    }

    /**
     * Draws the start marker on the calling thread, then runs the remaining work once on an RxJava
     * io thread. That work adds the moving and end markers, the full polyline and the km markers,
     * moves the camera to fit drawnLatLngs, and finally shows the map on the UI thread. For "AMAP"
     * it also clears earlier running overlays and pads the camera with dp margins plus the map
     * padding. Errors are only logged.
     */
    public final void drawTrack() {
        addStartMarker();
        // Observable.just with one item makes onNext run exactly once.
        Observable.just("").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String str) {
                addMovingMarker();
                if (mapTypeStr.equals("AMAP")) {
                    clearRunningOverlayOnUi();
                }
                addEndMarker();
                EventManager.notifyRunTrackDrawFinished();
                map.addPolyline(trackPoints);
                // Creates the km markers here if none exist yet, then shows them.
                setMarkersVisible(true);
                if (mapTypeStr.equals("AMAP")) {
                    map.moveTo(drawnLatLngs, DensityUtils.dip2px(40), DensityUtils.dip2px(40), mapPaddingX + DensityUtils.dip2px(40), mapPaddingY + DensityUtils.dip2px(40));
                } else {
                    map.moveTo(drawnLatLngs, map.getWidth(), map.getHeight() - mapPaddingX - mapPaddingY, 270);
                }
                showMapViewOnUi();
            }

            @Override
            public void onError(Throwable th) {
                Timber.e("draw map", th);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns count colours for values stepping linearly from startValue to endValue. Each value
     * becomes the fraction (value - minSpeed)/(maxSpeed - minSpeed) passed to colorAnimate.
     * Example: minSpeed 2, maxSpeed 6, start 3, end 5 and count 3 give values 3, 4, 5 and
     * fractions 0.25, 0.5, 0.75. A non-positive endValue, or equal speed bounds, gives fraction 0
     * for every entry. A count of 1 divides by 1 instead of 0.
     */
    public final List<Integer> buildColors(float startValue, float endValue, int count) {
        List<Integer> colors = new ArrayList<>();
        if (Float.compare(endValue, 0.0f) <= 0) {
            int color2 = this.colorAnimate.getColorCurrent(0.0f);
            for (int i = 0; i < count; i++) {
                colors.add(color2);
            }
        } else {
            boolean sameSpeed = Double.compare(minSpeed, maxSpeed) == 0;
            float step = (endValue - startValue) / ((float) (count != 1 ? count - 1 : 1));
            for (int i2 = 0; i2 < count; i2++) {
                colors.add(this.colorAnimate.getColorCurrent(sameSpeed ? 0.0f : (((float) i2) * step + startValue - minSpeed) / (maxSpeed - minSpeed)));
            }
        }
        return colors;
    }


    /**
     * Inflates item_map_marker, writes the number i in extra-bold italic at getKmMarkerTextSize
     * sp, and draws that view as a marker at the point.
     */
    public final MaraMarker createKmMarker(int i, MaraLatLng maraLatLng) {
        String valueOf = String.valueOf(i);
        View inflate = View.inflate(activity, R.layout.item_map_marker, null);
        TextView textView = inflate.findViewById(R.id.tv_marker);
        TypefaceUtils.getInstance().setExtraBoldItalic(textView);
        textView.setText(valueOf);
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, getKmMarkerTextSize());
        return this.map.drawMarker(maraLatLng.getLat(), maraLatLng.getLng(), inflate, 5);
    }

    public final int getKmMarkerTextSize() {
        // The lap count is truncated to int; more than 100 laps switch the text from 11 to 9 sp.
        int lapNum = (int) this.runRecord.getLapinfo().getLapNum();
        if (lapNum > 100) {
            return 9;
        }
        return 11;
    }

    /**
     * Returns a trajectory folder under the public Movies directory, creating it if needed; it
     * returns null when external storage is not mounted or the folder can't be made.
     */
    public final File getVideoDir() {
        if (Environment.getExternalStorageState().equals("mounted")) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "trajectory");
            if (file.exists() || file.mkdirs()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Starts an explicit launcher component in a new task; a missing activity is caught as
     * ActivityNotFoundException and a toast is shown instead.
     */
    public final void openWeChat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }


    /**
     * Creates the map for the given provider and applies fixed settings: style 2, also stored in
     * mapType, a base ground overlay, and all gestures turned off so the replay view can't be
     * panned or zoomed. setRunRecord calls it again after onDestroy when it switches providers.
     */
    public final void initMap(String mMapType) {
        mapTypeStr = mMapType;
        this.map.create(mMapType, "");
        this.map.onCreate(null, 16);
        mapType = 2;
        this.map.setMaraMapType(2);
        this.map.createGroundOverlay(1, R.drawable.map_overlay_normal);
        this.map.setAllGesturesEnabled(false);
    }

    public final boolean hasLapDetail() {
        // Null-safe guard used before any lap data is read.
        return this.runRecord != null && runRecord.getLapinfo() != null && runRecord.getLapinfo().getLapDetail() != null;
    }

    public void back() {
        // Leaving is ignored while recording, so the page stays until capture has stopped.
        if (!isRecord){
            activity.finish();
        }
    }


    public final void moveMovingMarker(MaraLatLng maraLatLng) {
        // Does nothing until addMovingMarker has created the marker.
        if (movingMarker != null) {
            map.setMaraMarkerPosition(movingMarker, maraLatLng);
        }
    }

    public void closePage(View view) {
        if (!isRecord){
            activity.finish();
        }
    }

    /**
     * Requests both external storage permissions. Once both are granted, it switches to the bare
     * capture layout, picks a new timestamped mp4 path and binds TrajectoryRecordService with it.
     * A previously connected service is unbound first so the shared connection can be bound again.
     * Start-up then continues in RecordServiceConnection.
     */
    public void commit(View view) {
        com.qw.soul.permission.bean.Permissions andCombination = com.qw.soul.permission.bean.Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SoulPermission.getInstance().checkAndRequestPermissions(andCombination, new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] permissions) {
                dismissButton();
                Intent intent = new Intent(activity, TrajectoryRecordService.class);
                outputFile = new File(getVideoDir(), System.currentTimeMillis() + ".mp4");
                intent.putExtra("out_file", outputFile.getAbsolutePath());
                if (recordService != null) {
                    activity.unbindService(serviceConnection);
                }
                activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }

            @Override
            public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] permissions) {
                ToastUtil.showToast("存储权限已禁止");
            }
        });
    }

    /**
     * Creates the hide overlay on first use and shows it when shown is false, then logs a
     * statistics event with the new state.
     */
    public final void setMapShown(boolean shown) {
        mapVisible = shown;
        if (hideOverlay == null) {
            hideOverlay = this.map.createGroundOverlay(2, R.drawable.map_overlay_hide);
        }
        this.map.groundOverlayVisible(hideOverlay, !mapVisible);
        StatHelper.onRunDetailEvent("地图隐私", mapVisible ? "开" : "关");
    }

    public boolean deleteFile(String str) {
        File file = new File(str);
        // Returns false unless the path names an existing regular file; otherwise it returns the
        // result of File.delete.
        if (!file.isFile() || !file.exists()) {
            return false;
        }
        return file.delete();
    }

    /**
     * 切换页面
     */
    public void dismissButton() {
        // Hides title, content, play button, commit button and map controls, shows the top bar and
        // small logo, and clears map overlays; commit calls it before the capture starts.
        binding.rlTopContent.setVisibility(View.VISIBLE);
        binding.ivPlay.setVisibility(View.GONE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.rlContent.setVisibility(View.GONE);
        binding.commit.setVisibility(View.GONE);
        binding.rlMap.setVisibility(View.GONE);
        binding.ivSmallLogo.setVisibility(View.VISIBLE);
        map.clearOverlay();
    }

    public final void collectTrackPoints() {
        // A null or empty track returns early and leaves trackPoints as it was.
        if (this.runRecord.getTrackpoints() == null || this.runRecord.getTrackpoints().isEmpty()) {
            return;
        }
        // Each point goes into both lists: trackPoints for drawing and replay, drawnLatLngs for
        // camera fitting.
        this.trackPoints = new ArrayList<>();
        for (int i = 0; i < this.runRecord.getTrackpoints().size(); i++) {
            TrackpointsBean maraLatLng = this.runRecord.getTrackpoints().get(i);
            drawnLatLngs.add(new MaraLatLng(maraLatLng.getLatitude(), maraLatLng.getLongitude()));
            trackPoints.add(new MaraLatLng(maraLatLng.getLatitude(), maraLatLng.getLongitude()));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void endPlay() {
        // Stops the mileage timer, resets playedDistance, shows the result panel and fades the
        // logo in over 2000 ms. When the fade ends and a service is connected, it waits 300 ms and
        // calls stopRecord, which leads to the status listener's onStop. The normal controls then
        // come back.
        if (this.playTimer != null) {
            this.playTimer.cancel();
        }
        this.playedDistance = 0;
        isRun = false;
        binding.rlContent.setVisibility(View.VISIBLE);
        binding.rlAnimBg.setVisibility(View.VISIBLE);

        binding.rlTopContent.setVisibility(View.GONE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imLogo, "alpha", 0f, 1f);
        animator.setDuration(2000);
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (recordService != null) {
                    try {
                        if (playTimer != null) {
                            playTimer.cancel();
                        }
                        Thread.sleep(300);
                        recordService.stopRecord();
                    } catch (InterruptedException e) {
                    }
                }
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.rlMap.setVisibility(View.VISIBLE);
                binding.commit.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);

                binding.rlAnimBg.setVisibility(View.GONE);
                binding.ivSmallLogo.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public final void bindRecordInfo(RunRecordBean runRecordBean, RunRecordBriefBean runRecordBriefBean) {
        // Returns before touching any view when the account has no hero, leaving all labels unset.
        if (AccountUtils.getInstance().getHeroInfo().getHero() == null) return;
        ImageLoadUtil.getInstance().setCircleImage(activity,
                AccountUtils.getInstance().getHeroInfo().getHero().getHeadImg(),
                R.drawable.ic_circle_avatar,
                binding.ivAvatar);
        ImageLoadUtil.getInstance().setCircleImage(activity,
                AccountUtils.getInstance().getHeroInfo().getHero().getHeadImg(),
                R.drawable.ic_circle_avatar,
                binding.ivTopAvatar);
        binding.tvNickName.setText(AccountUtils.getInstance().getHeroInfo().getHero().getNickname());
        binding.tvTime.setText(MarathonDataUtils.formatDateHHMMSS(runRecordBriefBean.startTime));
        binding.tvTopNickName.setText(AccountUtils.getInstance().getHeroInfo().getHero().getNickname());
        binding.tvTopTime.setText(MarathonDataUtils.formatDateHHMMSS(runRecordBriefBean.startTime));
        TypefaceUtils.getInstance().setExtraBoldItalic(binding.tvMileage, binding.tvTopMileage, binding.tvDuration, binding.tvMatchSpeed, binding.tvCalorie);
        //设置数据
        binding.tvMileage.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(runRecordBean.getDistance()) + "KM");
        binding.textMileage.setText(SportType.getTypeNameRes(runRecordBriefBean.getSportType()));
        binding.textTopMileage.setText(SportType.getTypeNameRes(runRecordBriefBean.getSportType()));
        binding.tvDuration.setText(MarathonDataUtils.formatDurationForSingleRun((long) runRecordBean.getDuration()));

        // Records under 2000 use getMaxPace and longer ones getAvrPace; for example, 1500 uses the
        // max pace and 2000 the average. The value is rounded before formatting, shown as a speed
        // for cycling and as a pace otherwise.
        double speedOrPace =
                runRecordBean.getDistance() < 2000
                        ? runRecordBean.getMaxPace()
                        : runRecordBean.getAvrPace();
        if (runRecordBriefBean.isCycling()) {
            binding.tvMatchSpeed.setText(
                    MarathonDataUtils.formatSpeed(Math.round(speedOrPace)));
            binding.textMatchSpeed.setText(R.string.sport_detail_avg_speed);
        } else {
            binding.tvMatchSpeed.setText(
                    MarathonDataUtils.formatMMSSPace(Math.round(speedOrPace)));
            binding.textMatchSpeed.setText(R.string.run_detail_pace_avg);
        }
        binding.tvCalorie.setText(MarathonDataUtils.formatCalories(runRecordBriefBean.calorie));

    }


    public final void setMarkersVisible(boolean show) {
        // Builds km markers on first use; without lap detail the list stays empty and the loop
        // changes nothing.
        if (kmMarkers == null || kmMarkers.isEmpty()) {
            addKmMarkers();
        }
        for (MaraMarker marker : kmMarkers) {
            map.setMarkerStaus(marker, show);
        }
    }

    /**
     * 显示分享弹窗
     */
    public final void showShareDialog() {
        ((TrajectoryRecordSharePopView) new com.lxj.xpopup.XPopup.Builder(activity).asCustom(new TrajectoryRecordSharePopView(activity)).show())
                .setOnItemClickListener(new TrajectoryRecordSharePopView.OnItemClickListener() {
            // Social publishes the last recording in-app; the two chat-style targets both go
            // through openWeChat.
            @Override
            public void social() {
                publishVideo();
            }

            @Override
            public void weixin() {
                openWeChat();
            }

            @Override
            public void douyin() {
                // Checks an exact package name, then starts an intent that carries only a data
                // URI; a missing app gets a toast.
                if (isAppInstalled(activity, "com.ss.android.ugc.aweme")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("snssdk1128://"));
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showToast("检查到您手机没有安装抖音，请安装后使用该功能");
                }
            }

            @Override
            public void weibo() {
                // Uses the lower-casing package check, then starts a named activity in that
                // package by explicit component.
                if (isWeiboInstalled(activity)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.sina.weibo", "com.sina.weibo.page.ProfileInfoActivity"));
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showToast("检查到您手机没有安装微博，请安装后使用该功能");
                }
            }

            @Override
            public void pyq() {
                openWeChat();
            }
        });
    }

    public void addEndMarker() {
        // Needs a non-empty track; the last point gets the end icon and joins the camera set.
        TrackpointsBean maraLatLng = runRecord.getTrackpoints().get(runRecord.getTrackpoints().size() - 1);
        drawnLatLngs.add(new MaraLatLng(maraLatLng.getLatitude(), maraLatLng.getLongitude()));
        map.drawMarker(activity, maraLatLng.getLatitude(), maraLatLng.getLongitude(), R.drawable.ic_sport_detail_marker_end, 6, 0, 0);
    }

    /**
     * Creates a numbered marker at lap endpoints, thinned by lap count: 100 or more laps mark
     * every 10th, 40 or more every 5th, 15 or more every 2nd, otherwise every lap. Example: 42
     * laps give step 5, so markers 5, 10, … 40 appear at indexes 4, 9, … 39.
     */
    public void addKmMarkers() {
        int distance;
        kmMarkers = new ArrayList<>();
        if (hasLapDetail()) {
            List<LapDetailBean> lapDetail = this.runRecord.getLapinfo().getLapDetail();
            if (lapDetail.size() >= 100) {
                distance = 10;
            } else if (lapDetail.size() >= 40) {
                distance = 5;
            } else if (lapDetail.size() >= 15) {
                distance = 2;
            } else {
                distance = 1;
            }
            for (int i = 0; i < lapDetail.size(); i++) {
                if (shouldSkipKmMarker(distance == 1, i, distance)) {
                    continue;
                }
                // The last lap is marked only when its distance is at least 1000; laps without an
                // endpoint are skipped.
                if (i < lapDetail.size() - 1 || ((int) lapDetail.get(i).getDistance() >= 1000)) {
                    if (lapDetail.get(i).getEndpoint() != null) {
                        MaraLatLng maraLatLng = new MaraLatLng(lapDetail.get(i).getEndpoint().getLatitude(), lapDetail.get(i).getEndpoint().getLongitude());
                        kmMarkers.add(createKmMarker(i + 1, maraLatLng));
                    }
                }
            }

        }
    }

    /**
     * With animate true the track is animated chunk by chunk, so call it off the UI thread. With animate false
     * it is drawn without delays. Needs at least one track point and a trackPoints list built by
     * collectTrackPoints.
     */
    public void addRunningLineOverlay(boolean animate) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (animate) {
            polylines = new ArrayList<>();
        }
        if (animate) {
            // Animated drawing thins points more on long runs: 50000 or more keeps points 15
            // apart, 25000 or more 10 apart, otherwise 5; for example, 30000 gives 10.
            this.segmentDistance = Double.compare(this.runRecord.getDistance(), 25000.0d) >= 0 ? Double.compare(this.runRecord.getDistance(), 50000.0d) >= 0 ? 15 : 10 : 5;
        } else {
            this.segmentDistance = 5;
        }
        // These bounds scale colours in buildColors and the pause length in animateSegments.
        this.maxSpeed = 1000.0f / (float) this.runRecord.getMaxPace();
        this.minSpeed = 1000.0f / (float) this.runRecord.getMinPace();
        float speed = (float) this.runRecord.getTrackpoints().get(0).getSpeed();
        List<TrackpointsBean> list = this.runRecord.getTrackpoints();
        double distance = this.runRecord.getDistance();
        // A segment closes after at most min points: 400 for distances of 5000 or more, 100
        // otherwise, capped at the last index. With "BaiDu", min is the last index, so only a
        // change between running and paused or the final point closes a segment.
        int i = Double.compare(distance, 5000.0d) >= 0 ? 400 : 100;
        int min = Math.min(i, this.runRecord.getTrackpoints().size() - 1);
        if (mapTypeStr.equals("BaiDu")) {
            min = this.runRecord.getTrackpoints().size() - 1;
        }
        int start = 0;
        boolean lastPaused = false;
        float speedSum = 0.0f;
        // Walks points from index step, adding up speed until a segment closes. A segment closes
        // at a change between running and paused, at min points, or at the last point. Running
        // segments are thinned, coloured and drawn, while paused ones are skipped. The closing
        // index becomes the next start, so adjacent segments share a point.
        for (int index = this.step; index < list.size() && start < list.size(); index++) {
            // Any status other than 1 is treated as paused.
            boolean paused = list.get(index).getStatus() != 1;
            int end;
            if (index < start + min && index != list.size() - 1) {
                // a segment ends where the running/paused state changes
                if (lastPaused && !paused) {
                    end = index;
                } else {
                    end = start;
                }
                if (!lastPaused && paused) {
                    end = index;
                }
            } else {
                end = index;
            }
            if (end > start) {
                int count = end - start;
                int pointCount = count / this.step;
                // The average uses the speeds summed since the last close; the closing point's own
                // speed is not part of the sum.
                float avgSpeed = speedSum / count;
                if (!lastPaused) {
                    List<MaraLatLng> segmentPoints = new ArrayList<>();
                    LatLng latLng = null;
                    // Keeps the first point, then only points more than segmentDistance from the
                    // last kept one, except a point whose following index equals end, which is
                    // always kept.
                    while (start <= end) {
                        MaraLatLng maraLatLng = this.trackPoints.get(start);
                        start += this.step;
                        LatLng pointLatLng;
                        if (latLng != null) {
                            pointLatLng = new LatLng(maraLatLng.getLat(), maraLatLng.getLng());
                            if (Float.compare(AMapUtils.calculateLineDistance(latLng, pointLatLng), this.segmentDistance) <= 0 && start != end) {
                                continue;
                            }
                        } else {
                            pointLatLng = new LatLng(maraLatLng.getLat(), maraLatLng.getLng());
                        }
                        segmentPoints.add(maraLatLng);
                        latLng = pointLatLng;
                    }
                    // Colours run from the previous segment's average, or the first point's speed
                    // for the first segment, to this segment's average, one per kept point; the
                    // end point appended next has no colour of its own.
                    List<Integer> buildColors = buildColors(speed, avgSpeed, segmentPoints.size());
                    segmentPoints.add(trackPoints.get(end));
                    if (animate) {
                        float topSpeed = this.maxSpeed;
                        // Slower segments pause longer: lightLevel is (maxSpeed -
                        // avgSpeed)/maxSpeed, at least 0.2. For example, maxSpeed 5 and average 3
                        // give 0.4, which is a 20 ms pause per chunk.
                        animateSegments(buildColors, segmentPoints, Math.max((topSpeed - avgSpeed) / topSpeed, 0.2f));
                    } else {
                        // Non-animated lines pass myself false, so they are not kept in polylines.
                        drawPolyline(false, buildColors, segmentPoints);
                    }
                    speed = avgSpeed;
                }
                lastPaused = paused;
                start = end;
                speedSum = 0.0f;
            } else {
                speedSum = (float) (speedSum + list.get(index).getSpeed());
            }
        }
    }

    public final boolean shouldSkipKmMarker(boolean everyKm, int index, int step) {
        // Keeps every lap when everyKm is true; otherwise it skips index 0 and any lap whose
        // 1-based number is not a multiple of step. For example, step 2 keeps indexes 1, 3 and 5.
        return !everyKm && (index == 0 || (index + 1) % step != 0);
    }

    public boolean isMapShown() {
        return mapVisible;
    }

    public final void publishVideo() {
        // Reads size and rotation from the last recording and swaps width and height when the
        // rotation is 90 or 270, so the stored sizes follow the rotated frame. The single-item
        // list then goes to the publication screen.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(videoPath);
        localMedia.setPictureType("video/mp4");
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String path = localMedia.getPath();
        // A URI-style path is turned into a file path first, because setDataSource(String) is
        // given a plain path here.
        if (path.contains("://")) {
            path = UriUtils.uri2Path(Uri.parse(path), activity);
        }
        mediaMetadataRetriever.setDataSource(path);
        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
        String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
        localMedia.setRotation(Integer.valueOf(mediaMetadataRetriever.extractMetadata(24)));
        try {
            // A failed release is ignored because all metadata was read beforehand.
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            // The metadata has already been read, so a failed release changes nothing here.
        }
        if (localMedia.getRotation() == 90 || localMedia.getRotation() == 270) {
            localMedia.setHeight(Integer.valueOf(extractMetadata));
            localMedia.setWidth(Integer.valueOf(extractMetadata2));
        } else {
            localMedia.setHeight(Integer.valueOf(extractMetadata2));
            localMedia.setWidth(Integer.valueOf(extractMetadata));
        }
        ArrayList<LocalMedia> selectionMedias = new ArrayList<>();
        selectionMedias.add(localMedia);
        Navigator.startPublication(activity, selectionMedias, false, false, "");
    }

    public final void startVideoEdit(String str) {
        Navigator.startVideoEdit(activity, str);
    }

    public final void setMapType(int i) {
        map.setMaraMapType(i);
    }

    public void mapChange(View view) {
        // Opens the map options popup preset with the current style, privacy and km state; its
        // callbacks write back to mapType, kmVisible and the hide overlay. The popup's show flag
        // means hidden, hence the negation on both sides, and touching outside does not dismiss
        // it.
        SportTrajectoryPopView sportDetailMapPopView = new SportTrajectoryPopView(activity, mapTypeStr, new SportTrajectoryPopView.OnSportDetailMapChange() {
            @Override
            public void onKmShow(boolean shown) {
                kmVisible = shown;
                setMarkersVisible(shown);
            }

            @Override
            public void onMapSelect(int i) {
                mapType = i;
                setMapType(i);
            }

            @Override
            public void onMapShow(boolean isShow) {
                setMapShown(!isShow);
            }
        });
        sportDetailMapPopView.setMapSelect(mapType);
        sportDetailMapPopView.setMapShow(!mapVisible);
        sportDetailMapPopView.setKmShow(kmVisible);
        new com.lxj.xpopup.XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).asCustom(sportDetailMapPopView).show();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        // Stops replay, destroys the map, cancels the timer before dropping the handler, and stops
        // and unbinds any connected recording service.
        isRun = false;
        map.onDestroy();
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        if (handler != null) {
            handler = null;
        }
        if (recordService != null) {
            recordService.stopRecord();
            activity.unbindService(serviceConnection);
        }
    }

    public void onFieldToggled(View view) {
        // Views other than ImageButton are ignored; the button's selected state flips, and
        // toggleMarkers show only when it is selected and the map is visible.
        if (!(view instanceof ImageButton)) {
            return;
        }
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        for (MaraMarker marker : toggleMarkers) {
            map.setMarkerStaus(marker, mapVisible && selected);
        }
    }

    /**
     * Each of these forwards the matching activity lifecycle call to the map view.
     */
    public void onLowMemory() {
        this.map.onLowMemory();
    }

    public void onPause() {
        this.map.onPause();
    }

    public void onResume() {
        this.map.onResume();
    }

    public void onStart() {
        this.map.onStart();
    }

    public void onStop() {
        this.map.onStop();
    }


    /**
     * Chooses the provider from the first track point: when
     * CoordinateConverter.isAMapDataAvailable returns false for it, the map is destroyed and
     * rebuilt as "BaiDu". It then stores the record, collects points, fits the camera and draws
     * the track. A record without points only sends the draw-finished event.
     */
    public void setRunRecord(RunRecordBean runRecordBean) {

        boolean isBaidu = false;
        if (runRecordBean.getTrackpoints() != null &&
                !runRecordBean.getTrackpoints().isEmpty()) {
            isBaidu = !CoordinateConverter.isAMapDataAvailable(
                    runRecordBean.getTrackpoints().get(0).getLatitude(),
                    runRecordBean.getTrackpoints().get(0).getLongitude());
        }
        if (isBaidu && !mapTypeStr.equals("BaiDu")) {
            this.map.onDestroy();
            initMap("BaiDu");
        }
        this.runRecord = runRecordBean;
        collectTrackPoints();
        if (runRecordBean.getTrackpoints() != null && !runRecordBean.getTrackpoints().isEmpty()) {
            map.moveTo(drawnLatLngs, DensityUtils.dip2px(35), DensityUtils.dip2px(35), mapPaddingX + DensityUtils.dip2px(35), mapPaddingY + DensityUtils.dip2px(35));
            drawTrack();
            return;
        }
        EventManager.notifyRunTrackDrawFinished();
    }


    public void showButton() {
        // Reverse of dismissButton's layout: restores the controls, hides the top bar and small
        // logo, and adds the full track polyline again.
        binding.rlTopContent.setVisibility(View.GONE);
        binding.ivPlay.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.rlContent.setVisibility(View.VISIBLE);
        binding.commit.setVisibility(View.VISIBLE);
        binding.rlMap.setVisibility(View.VISIBLE);
        binding.ivSmallLogo.setVisibility(View.GONE);
        map.addPolyline(trackPoints);
    }

    /**
     * 视频开始按钮
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startPlay() {
        // Switches to the bare replay layout and starts a timer. After 200 ms, and then every 100
        // ms, the timer adds a fixed step to playedDistance and posts it to handler. The step
        // splits distances under 5000 into 70 ticks and longer ones into 130; for example, 3500
        // gives a step of 50, reaching the full distance after 70 ticks, about 7 s.
        isRun = true;
        binding.rlTopContent.setVisibility(View.VISIBLE);
        binding.ivPlay.setVisibility(View.GONE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.rlContent.setVisibility(View.GONE);
        binding.commit.setVisibility(View.GONE);
        binding.rlMap.setVisibility(View.GONE);
        binding.ivSmallLogo.setVisibility(View.VISIBLE);

        double stepDistance = 0;
        if (0 != totalDistance && totalDistance < 5000) {
            stepDistance = totalDistance / 70;
        } else if (totalDistance > 5000) {// 大于 5km
            stepDistance = totalDistance / 130;
        }

        // Copied into an effectively final local so the TimerTask can capture it.
        double finalStepDistance = stepDistance;
        playTimer = new Timer();
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                playedDistance = playedDistance + finalStepDistance;
                Message message = new Message();
                message.what = 0;
                message.obj = playedDistance;
                // The task runs on the Timer's own thread, so the label update is handed to
                // handler instead of touching views here.
                handler.sendMessage(message);
            }
        }, 200, 100);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void toTrajectory(View view) {
        // Starts a replay: leaves share mode, clears overlays, starts the mileage timer, redraws
        // the start marker and asks the map to move along trackPoints over totalDistance. The
        // status listener's onPrepare calls it with a null view when capture begins.
        isShare = false;
        map.clearOverlay();
        startPlay();
        addStartMarker();
        map.startSmoothMove(trackPoints, drawnLatLngs, totalDistance);
    }

}
