/*
 * Draws a finished run on the detail overview map and handles the map controls around it.
 * setRunRecord is the entry point: it may switch the map provider to BaiDu when the first point
 * lies outside AMap data coverage, builds the coordinate lists, frames the camera and calls
 * drawTrackOnMap. drawTrackOnMap runs on an io thread: it draws the route as speed-colored
 * polyline segments, posting each one to the UI thread, then adds the end, kilometre and field
 * markers. The draw loop reads shared fields (runRecord, trackLatLngs, minSpeed/maxSpeed,
 * polylineTolerance, runningPolylines, currentMarker) that earlier steps fill in. The remaining
 * methods forward fragment lifecycle calls to the map and apply the map-type, privacy,
 * kilometre-marker and field toggles.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunField;
import com.lorrevex.marathonappforandroid.bean.run.LapDetailBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailOverviewBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.map.MaraGroundOverlay;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.map.MaraMarker;
import com.lorrevex.marathonappforandroid.map.MaraPolyline;
import com.lorrevex.marathonappforandroid.util.ColorAnimate;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RunFieldHelper;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.widget.popview.SportDetailMapPopView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * The type Sport detail overview view model.
 */
public class SportDetailOverviewViewModel extends SportDetailBaseViewModel {

    /**
     * Default simplification tolerance. The draw loop compares it to
     * AMapUtils.calculateLineDistance, so it is in metres.
     */
    private final int A_LITTLE_SLIGHT = 5;
    /**
     * Zero-speed threshold. It is also the color position used for a track whose end speed is not
     * above zero.
     */
    private final float LESS_THAN = 0.0f;
    // 地图显示状态
    private final boolean SHOW_MAP = false;
    /**
     * Value of simplifyStep: with 1, the draw loop looks at every track point.
     */
    private final int SMALL_STEP = 1;
    /**
     * Index stride for animated chunks. Each chunk holds up to MIDDLE_STEP + 1 points, because
     * neighbouring chunks share their boundary point.
     */
    private final int MIDDLE_STEP = 5;

    /**
     * 轨迹简化的步长
     */
    public int simplifyStep = SMALL_STEP;
    /**
     * 平滑算法，两点直接绘制的偏差
     */
    public int polylineTolerance = A_LITTLE_SLIGHT;

    /**
     * Map wrapper taken from the binding. initMap and setRunRecord re-create this same object
     * rather than replacing it.
     */
    public MaraMap map;
    public String mapProvider;

    public RunRecordBean runRecord;
    public List<MaraMarker> fieldMarkers = new ArrayList<>();
    public RunRecordBriefBean runBrief;
    public String runRecordJson;
    public String runBriefJson;
    /**
     * Derived in addRunningLineOverlay as 1000 divided by the record's minimum pace; minSpeed
     * likewise comes from the maximum pace.
     */
    public float maxSpeed;
    public float minSpeed;
    /**
     * Holds a single white entry, used for the wider outline line drawn under each route segment.
     */
    public List<Integer> outlineColors;
    public List<Integer> lineColors;
    /**
     * Moving marker shown during the animated pass. It is null before addCurrentMarker runs and
     * after clearRunOverlays.
     */
    public MaraMarker currentMarker;
    /**
     * Lines drawn during the animated pass, kept so clearRunOverlays can remove them. It is null
     * until the first animated pass creates it.
     */
    public List<MaraPolyline> runningPolylines;

    /**
     * 场地名称
     */
    public final ObservableField<String> fieldName = new ObservableField<>();
    /**
     * Becomes true once field markers have been drawn.
     */
    public final ObservableBoolean showField = new ObservableBoolean();
    /**
     * Starts false and is set true only after the whole track has been drawn.
     */
    public final ObservableBoolean showMap = new ObservableBoolean(SHOW_MAP);

    public FragmentSportDetailOverviewBinding binding;
    /**
     * Turns a position into a color, with 0 at maxSpeed and 1 at minSpeed (see
     * generateGradientColors).
     */
    public ColorAnimate colorAnimate;
    /**
     * Route width in raw pixels for 5dp. The outline under it is drawn at twice this width.
     */
    public float lineWidth;
    /**
     * Scale passed to createGroundOverlay for the privacy overlay; the normal overlay in initMap
     * uses 1.0.
     */
    private float hideMapSize = 2f;

    /**
     * Points used to frame the camera. buildTrackPoints fills it, and the start, current and end
     * markers each append one more point.
     */
    public List<MaraLatLng> trackPoints = new ArrayList<>();

    /**
     * Privacy overlay, created on first use by setMapPrivacy and reused afterwards.
     */
    public MaraGroundOverlay hideOverlay;
    public BaseFragment fragment;
    public RunFieldHelper fieldHelper;
    /**
     * Built on first use by setKmMarkersVisible.
     */
    public List<MaraMarker> kmMarkers;
    /**
     * Has the same indices as runRecord.getTrackpoints(); the draw loop reads it by track-point
     * index.
     */
    public List<MaraLatLng> trackLatLngs;
    /**
     * Mirrors the kilometre toggle so the popup can be opened with its current state.
     */
    public boolean kmShow = true;

    public int mapType;
    /**
     * Top and bottom insets in pixels, used for view margins and camera padding.
     */
    public int top;
    public int bottom;
    /**
     * Taken from the brief. It is the key for the field lookup and for the stored brief JSON.
     */
    public String runId;

    /**
     * Instantiates a new Sport detail overview view model.
     *
     * @param fragment the fragment
     * @param binding  the binding
     */
    public SportDetailOverviewViewModel(BaseFragment fragment, FragmentSportDetailOverviewBinding binding) {
        // Width is set first so the line fields are ready before initMap runs.
        lineWidth = DensityUtils.dip2pxAsRaw(5f);
        this.fragment = fragment;
        this.binding = binding;
        this.map = binding.map;
        // Three pace colors feed ColorAnimate in slow, average, fast order.
        final int slow = ContextCompat.getColor(this.fragment.getActivity(), R.color.sport_detail_slow_pace);
        final int avg = ContextCompat.getColor(this.fragment.getActivity(), R.color.sport_detail_avg_pace);
        final int fast = ContextCompat.getColor(this.fragment.getActivity(), R.color.sport_detail_fast_pace);
        colorAnimate = new ColorAnimate(slow, avg, fast);
        outlineColors = new ArrayList<>();
        outlineColors.add(ContextCompat.getColor(this.fragment.getActivity(), R.color.color_ffffff));
        lineColors = new ArrayList<>();
        // Translucent black: 0x10 alpha with zero RGB.
        lineColors.add(0x10000000);
        fieldHelper = RunFieldHelper.getInstance();

        // Starts with the global provider. setRunRecord may later switch to BaiDu for tracks
        // outside AMap coverage.
        initMap(MapType.mapType);
    }

    /**
     * 绘制线段
     *
     * @param animate 是否开启动画
     */
    private void drawSegmentOnUi(float width, int zIndex, MaraLatLng[] points, List colors, boolean animate) {
        // A white outline twice as wide is added before the colored line, with the same points and
        // z-index, giving the route a border on each side.
        MaraPolyline outlinePolyline = map.drawLine(map.createLineOptions(2 * width, outlineColors, zIndex), points);
        MaraPolyline maraPolyline = map.drawLine(map.createLineOptions(width, colors, zIndex), points);
        // Only animated lines are recorded, so only they are removed by clearRunOverlays. Lines
        // from the static pass stay on the map.
        if (animate) {
            if (runningPolylines != null) {
                runningPolylines.add(outlinePolyline);
                runningPolylines.add(maraPolyline);
            }
        }
        // The current marker jumps to the start of each new segment, so during animation it steps
        // along the route.
        moveCurrentMarker(points[0]);
    }

    /**
     * Keeps runningPolylines non-null but empty after removal, so a later animated pass could
     * reuse it.
     */
    private void clearRunOverlays() {
        if (currentMarker != null) {
            map.removeMarker(currentMarker);
            currentMarker = null;
        }

        if (runningPolylines != null) {
            for (int i = 0; i < runningPolylines.size(); i++) {
                map.polylineRemove(runningPolylines.get(i));
            }
            runningPolylines.clear();
        }
    }

    private void showMap() {
        showMap.set(true);
    }

    public final void addStartMarker() {
        // Needs a non-empty track. setRunRecord returns before drawing when the track is empty.
        final TrackpointsBean trackpointsBean = runRecord.getTrackpoints().get(0);
        trackPoints.add(new MaraLatLng(trackpointsBean.getLatitude(), trackpointsBean.getLongitude()));
        map.drawMarker(fragment.getActivity(), trackpointsBean.getLatitude(), trackpointsBean.getLongitude(), R.drawable.ic_sport_detail_marker_start, 6.0F, 0.0F, 0.0F);
    }

    public final void fetchFieldsForRun() {
        // The lookup runs on the io scheduler and results arrive on the main thread, because
        // addFieldMarkers draws markers and sets observable fields. Errors are only logged.
        fieldHelper.checkFieldsForRun(runId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RunField>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<RunField> runFieldList) {
                        addFieldMarkers(runFieldList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void clearOverlaysOnUi() {
        // Called from the io thread, so the removal is posted and runs later on the UI thread.
        fragment.getBaseActivity().runOnUiThread(this::clearRunOverlays);
    }

    public final void showMapAndFetchFields() {
        // Visibility flips on the UI thread; the field lookup schedules its own threads.
        ThreadUtils.runOnUiThread(this::showMap);
        fetchFieldsForRun();
    }

    /**
     * The start marker is drawn on the calling thread. Observable.just only serves to move the
     * rest of the work onto an io thread, where the animation's sleeps don't block the UI.
     */
    public final void drawTrackOnMap() {
        addStartMarker();
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Order matters. For AMAP, the animated pass posts its segments, then
                        // clearOverlaysOnUi posts a removal. Activity.runOnUiThread queues posts
                        // from a background thread in order, so the removal runs after every
                        // animated segment. After that, the static pass redraws the full route.
                        addCurrentMarker();
                        if (mapProvider.equals("AMAP")) {
                            //高德多线程绘制轨迹
                            addRunningLineOverlay(true);
                        }
                        clearOverlaysOnUi();
                        addEndMarker();
                        //轨迹绘制完成
                        EventManager.notifyRunTrackDrawFinished();
                        // The static pass runs for every provider and leaves the permanent colored
                        // route.
                        addRunningLineOverlay(false);
                        // Creates the kilometre markers on first call and shows them.
                        setKmMarkersVisible(true);
                        if (mapProvider.equals("AMAP")) {
                            // AMAP frames the track with 40dp padding on each side plus the top
                            // and bottom insets. The other branch passes the map width and the
                            // height minus the insets.
                            map.moveTo(trackPoints, DensityUtils.dip2px(40), DensityUtils.dip2px(40), top + DensityUtils.dip2px(40), bottom + DensityUtils.dip2px(40));
                        } else {
                            map.moveTo(trackPoints, map.getWidth(), map.getHeight() - top - bottom, 270);
                        }
                        showMapAndFetchFields();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("draw map", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns step colors along a linear speed ramp from start to end. Each speed x maps to n = (x
     * - maxSpeed) / (minSpeed - maxSpeed). Example: start=2, end=4, step=3, maxSpeed=5, minSpeed=1
     * gives variable=1, x=2,3,4 and n=0.75,0.5,0.25. Dividing by step-1 makes the last sample land
     * exactly on end; step==1 avoids dividing by zero. n is not clamped. Step 0 returns an empty
     * list.
     */
    public final List<Integer> generateGradientColors(float start, float end, int step) {
        List<Integer> l = new ArrayList<>();
        if (Float.compare(end, LESS_THAN) <= 0) {
            // 速度不大于零，使用静止的颜色
            final int staticColor = colorAnimate.getColorCurrent(LESS_THAN);
            for (int i = 0; i < step; i++) {
                l.add(staticColor);
            }
        } else {
            // 当最快速度与最慢速度一样时，取起始颜色
            final boolean isSameSpeed = Double.compare(maxSpeed, minSpeed) == 0;
            // 计算采样点间的变量
            float variable = (end - start) / ((step == 1) ? step : (step - 1));
            for (int i = 0; i < step; i++) {
                float x = start + i * variable;
                float n = isSameSpeed ? 0 : ((x - maxSpeed) / (minSpeed - maxSpeed));
                l.add(colorAnimate.getColorCurrent(n));
            }
        }
        return l;
    }

    /**
     * Inflates a custom marker view labelled with the lap number i, in extra-bold italic text.
     */
    public final MaraMarker createKmMarker(int i, MaraLatLng maraLatLng) {
        final String text = String.valueOf(i);
        View view = View.inflate(fragment.getActivity(), R.layout.item_map_marker, null);
        TextView tvMarker = view.findViewById(R.id.tv_marker);
        TypefaceUtils.getInstance().setExtraBoldItalic(tvMarker);
        tvMarker.setText(text);
        tvMarker.setTextSize(TypedValue.COMPLEX_UNIT_SP, getKmMarkerTextSize());
        return map.drawMarker(maraLatLng.getLat(), maraLatLng.getLng(), view, 5.0F);
    }

    /**
     * Uses 11sp, and 9sp once the lap count is above 100, so dense labels fit.
     */
    public final int getKmMarkerTextSize() {
        int textSize = 11;
        if ((int) runRecord.getLapinfo().getLapNum() > 100) {
            textSize = 9;
        }
        return textSize;
    }

    /**
     * Null or empty input draws nothing and leaves showField false. Every field gets a marker, but
     * only the first field's title is shown.
     */
    public final void addFieldMarkers(List<RunField> runFieldList) {
        if (runFieldList == null || runFieldList.isEmpty()) {
            return;
        }
        final RunField firstField = runFieldList.get(0);
        for (RunField field : runFieldList) {
            final MaraMarker maraMarker = map.drawMarker(fragment.getActivity(), field.getLat(), field.getLng(), R.drawable.ic_sport_detail_marker_field, 6.0F, 0.0F, 0.0F);
            fieldMarkers.add(maraMarker);
        }
        fieldName.set(firstField.getTitle());
        showField.set(true);
    }

    /**
     * map.onCreate receives null saved state. The map type is reset to 1 with the normal overlay
     * at scale 1.0, so a provider switch starts from the same defaults.
     */
    public final void initMap(String provider) {
        mapProvider = provider;
        map.create(provider, "");

        map.onCreate(null, Gravity.CENTER);
        mapType = 1;
        map.setMaraMapType(1);
        map.createGroundOverlay(1.0f, R.drawable.map_overlay_normal);
    }

    /**
     * Null-safe check of the whole chain, so addKmMarkers can return early on records without
     * laps.
     */
    public final boolean containsLapDetails() {
        return runRecord != null && runRecord.getLapinfo() != null && runRecord.getLapinfo().getLapDetail() != null;
    }

    /**
     * Does nothing until addCurrentMarker has created the marker.
     */
    public final void moveCurrentMarker(MaraLatLng l) {
        if (currentMarker != null) {
            map.setMaraMarkerPosition(currentMarker, l);
        }
    }

    public boolean isMapshow = true;

    /**
     * show=true hides the privacy overlay; show=false covers the map with it. The event label
     * records the new state.
     */
    public final void setMapPrivacy(boolean show) {
        isMapshow = show;
        if (hideOverlay == null) {
            hideOverlay = map.createGroundOverlay(hideMapSize, R.drawable.map_overlay_hide);
        }
        map.groundOverlayVisible(hideOverlay, !isMapshow);
        StatHelper.onRunDetailEvent("地图隐私", isMapshow ? "开" : "关");
    }

    /**
     * Fills trackPoints and trackLatLngs with the same coordinates. trackLatLngs is rebuilt on
     * each call, but trackPoints keeps growing. An empty or null track leaves both untouched.
     */
    public final void buildTrackPoints() {
        if (runRecord.getTrackpoints() == null || runRecord.getTrackpoints().isEmpty()) {
            return;
        }

        trackLatLngs = new ArrayList<>();
        for (int i = 0; i < runRecord.getTrackpoints().size(); i++) {
            final TrackpointsBean trackpointsBean = runRecord.getTrackpoints().get(i);
            trackPoints.add(new MaraLatLng(trackpointsBean.getLatitude(), trackpointsBean.getLongitude()));
            trackLatLngs.add(new MaraLatLng(trackpointsBean.getLatitude(), trackpointsBean.getLongitude()));
        }

    }

    /**
     * addKmMarkers always assigns a list, so the loop below never sees null. When there are no lap
     * details the list stays empty, and it is rebuilt on each later call.
     */
    public final void setKmMarkersVisible(boolean show) {
        if (kmMarkers == null || kmMarkers.isEmpty()) {
            addKmMarkers();
        }

        for (MaraMarker kmMarker : kmMarkers) {
            map.setMarkerStaus(kmMarker, show);
        }
    }

    /**
     * With a 1 km spacing it never skips. Otherwise it keeps only indices where i+1 is a multiple
     * of j. Example: j=5 keeps i=4,9,14, which are km 5,10,15.
     */
    public final boolean shouldSkipFirstMarker(boolean isOneKM, int i, int j) {
        return !isOneKM && (i == 0 || ((i + 1) % j != 0));
    }

    public boolean isMapShown() {
        return isMapshow;
    }

    /**
     * 选择了新的地图类型
     *
     * @param index the index
     */
    public final void applyMapType(int index) {
        map.setMaraMapType(index);
    }

    public final void addEndMarker() {
        final TrackpointsBean trackpointsBean = runRecord.getTrackpoints().get(runRecord.getTrackpoints().size() - 1);
        trackPoints.add(new MaraLatLng(trackpointsBean.getLatitude(), trackpointsBean.getLongitude()));
        map.drawMarker(fragment.getActivity(), trackpointsBean.getLatitude(), trackpointsBean.getLongitude(), R.drawable.ic_sport_detail_marker_end, 6.0F, 0.0F, 0.0F);
    }

    /**
     * Spacing by lap count: 100+ laps every 10 km, 40+ every 5, 15+ every 2, otherwise every lap.
     * Example: 45 laps gives kmDiff=5 and labels 5,10,…,45. The last one, lap index 44, is kept
     * only if that lap reaches 1000 m. Laps without an endpoint get no marker.
     */
    public final void addKmMarkers() {
        kmMarkers = new ArrayList<>();
        if (!containsLapDetails()) {
            return;
        }
        List<LapDetailBean> lapDetails = runRecord.getLapinfo().getLapDetail();

        //用kmDiff来控制几公里显示一个公里标记
        int kmDiff = 1;
        if (lapDetails.size() >= 100) {
            kmDiff = 10;
        } else if (lapDetails.size() >= 40) {
            kmDiff = 5;
        } else if (lapDetails.size() >= 15) {
            kmDiff = 2;
        }
        for (int i = 0; i < lapDetails.size(); i++) {
            boolean isOneKMBefore = (kmDiff == 1);
            if (shouldSkipFirstMarker(isOneKMBefore, i, kmDiff)) {
                continue;
            }
            //最后一段距离不到1000不显示
            if ((i < (lapDetails.size() - 1)) || ((int) lapDetails.get(i).getDistance() >= 1000)) {
                if (lapDetails.get(i).getEndpoint() != null) {
                    final MaraLatLng maraLatLng = new MaraLatLng(lapDetails.get(i).getEndpoint().getLatitude(), lapDetails.get(i).getEndpoint().getLongitude());
                    final MaraMarker maraMarker = createKmMarker(i + 1, maraLatLng);
                    kmMarkers.add(maraMarker);
                }
            }
        }
    }

    /**
     * Returns early while the activity is absent or finishing, since segments are posted through
     * it.
     */
    public final void addRunningLineOverlay(boolean animate) {
        if (fragment == null || fragment.getBaseActivity() == null
                || fragment.getBaseActivity().isFinishing()) {
            return;
        }
        // A fresh list per animated pass, so clearRunOverlays removes only this pass's lines.
        if (animate) {
            runningPolylines = new ArrayList<>();
        }

        // The animated pass simplifies harder on longer runs: tolerance 15 m from 50000, 10 m from
        // 25000, else 5 m. The static pass always uses 5.
        if (animate) {
            if (Double.compare(runRecord.getDistance(), 25000) >= 0) {
                if (Double.compare(runRecord.getDistance(), 50000) >= 0) {
                    polylineTolerance = 15;
                } else {
                    polylineTolerance = 10;
                }
            } else {
                polylineTolerance = 5;
            }
        } else {
            polylineTolerance = A_LITTLE_SLIGHT;
        }

        minSpeed = 1000.0f / (float) runRecord.getMaxPace();
        maxSpeed = 1000.0f / (float) runRecord.getMinPace();
        float startSpeed = (float) runRecord.getTrackpoints().get(0).getSpeed();

        int i = simplifyStep;
        float speedSum = 0f;

        int start = 0;
        boolean moveStatus = false;

        List<TrackpointsBean> trackpointsBeans = runRecord.getTrackpoints();
        // Caps a segment at 400 points for runs of at least 5000, else 100, and never more than
        // the last index. BaiDu gets no cap, so only status changes and the final point split its
        // segments.
        int endStep = Math.min((Double.compare(runRecord.getDistance(), 5 * 1000) >= 0) ? 400 : 100, runRecord.getTrackpoints().size() - 1);
        if (mapProvider.equals("BaiDu")) {
            endStep = runRecord.getTrackpoints().size() - 1;
        }
        // Walks the points and closes a segment [start, end] when the status flips between 1 and
        // not 1, when the cap is reached, or at the last point. Only segments whose opening status
        // is 1 are drawn; others are skipped and leave gaps. Speeds of non-boundary points are
        // summed for the segment average.
        while (i < trackpointsBeans.size() && start < trackpointsBeans.size()) {
            final TrackpointsBean bean = trackpointsBeans.get(i);
            boolean now = (bean.getStatus() != 1);
            int end;
            if (i < (start + endStep) && (i != (trackpointsBeans.size() - 1))) {
                end = start;
                if (moveStatus && !now) {
                    end = i;
                }
                if (!moveStatus && now) {
                    end = i;
                }
            } else {
                end = i;
            }
            if (end > start) {
                //采样点数
                int step = (end - start) / simplifyStep;
                //采样点速度
                float endSpeed = speedSum / (end - start);
                if (!moveStatus) {
                    List<MaraLatLng> latLngPoints = new ArrayList<>();
                    LatLng previous = null;
                    // Keeps the first point, then skips any point within polylineTolerance metres
                    // of the last kept one, unless the advanced index equals end. previous changes
                    // only when a point is kept.
                    while (start <= end) {
                        final MaraLatLng currentMaraPoint = trackLatLngs.get(start);
                        start = start + simplifyStep;
                        final LatLng current;
                        if (previous != null) {
                            current = new LatLng(currentMaraPoint.getLat(), currentMaraPoint.getLng());
                            if (Float.compare(AMapUtils.calculateLineDistance(previous, current), polylineTolerance) <= 0) {
                                if (start != end) {
                                    continue;
                                }
                            }
                        } else {
                            current = new LatLng(currentMaraPoint.getLat(), currentMaraPoint.getLng());
                        }

                        latLngPoints.add(currentMaraPoint);
                        previous = current;
                    }
                    List<Integer> colors;
                    // Colors are generated for the kept points only; the end point appended next
                    // has no color of its own.
                    colors = generateGradientColors(startSpeed, endSpeed, latLngPoints.size());
                    latLngPoints.add(trackLatLngs.get(end));
                    if (animate) {
                        // Slower segments animate with longer pauses. Example: minSpeed=2,
                        // endSpeed=1 gives 0.5, so 25 ms per chunk. Values at or above minSpeed
                        // fall back to 0.2.
                        float delayFactor = Math.max((minSpeed - endSpeed) / minSpeed, 0.2f);
                        animateLineSegments(colors, latLngPoints, delayFactor);
                    } else {
                        drawPathSegment(false, colors, latLngPoints);
                    }
                    // The next segment's gradient starts from this segment's average, so the color
                    // stays continuous.
                    startSpeed = endSpeed;
                }
                // The boundary point is shared, so consecutive segments join without a gap.
                start = end;
                moveStatus = now;
                speedSum = 0;
            } else {
                speedSum = (float) (speedSum + bean.getSpeed());
            }
            i++;
        }
    }

    /**
     * Map change.
     *
     * @param view the view
     */
    public void mapChange(View view) {
        // The popup callbacks write back into this model. onMapShow passes the inverted flag to
        // setMapPrivacy, and the popup is opened with the matching inverted isMapshow.
        SportDetailMapPopView mapPopView = new SportDetailMapPopView(fragment.getActivity(), mapProvider, new SportDetailMapPopView.OnSportDetailMapChange() {
            @Override
            public void onMapSelect(int type) {
                mapType = type;
                applyMapType(type);
            }

            @Override
            public void onMapShow(boolean origin) {
                setMapPrivacy(!origin);
            }

            @Override
            public void onKmShow(boolean origin) {
                kmShow = origin;
                setKmMarkersVisible(origin);
            }
        });
        mapPopView.setMapSelect(mapType);
        mapPopView.setMapShow(!isMapshow);
        mapPopView.setKmShow(kmShow);

        // Touching outside does not close the popup.
        new com.lxj.xpopup.XPopup.Builder(fragment.getActivity())
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(mapPopView).show();
    }

    @Override
    public void onDestroyView() {
        // Each lifecycle callback below is forwarded to the map view, which needs these calls.
        map.onDestroy();
    }

    /**
     * Only an ImageButton toggles. Field markers are shown only when the button is selected and
     * the privacy overlay is not hiding the map.
     */
    public void onFieldToggled(View view) {
        if (!(view instanceof ImageButton)) return;
        final boolean selected = !view.isSelected();
        view.setSelected(selected);

        for (MaraMarker fieldMarker : fieldMarkers) {
            map.setMarkerStaus(fieldMarker, isMapshow && selected);
        }
    }

    @Override
    public void onLowMemory() {
        map.onLowMemory();
    }

    @Override
    public void onPause() {
        map.onPause();
    }

    @Override
    public void onResume() {
        map.onResume();
    }

    @Override
    public void onStart() {
        map.onStart();
    }

    @Override
    public void onStop() {
        // The base class runs before the map stops.
        super.onStop();
        map.onStop();
    }

    @Override
    public void setRunBrief(RunRecordBriefBean runBrief) {
        this.runBrief = runBrief;
        // The trajectory button is made visible only for sport type "0".
        if (runBrief.sportType.equals("0")) {
            binding.ivToTrajectory.setVisibility(View.VISIBLE);
        }
        // The JSON and runId are kept for toTrajectory.
        this.runBriefJson = new Gson().toJson(this.runBrief);
        this.runId = runBrief.getRunId();
        mapType = 1;
        map.setMaraMapType(1);
    }

    @Override
    public void setRunRecord(RunRecordBean runRecord) {
        // Only the first track point is tested. An empty or null track counts as inside coverage.
        boolean outsideAMapArea = (runRecord.getTrackpoints() != null && !runRecord.getTrackpoints().isEmpty())
                ? !CoordinateConverter.isAMapDataAvailable(
                runRecord.getTrackpoints().get(0).getLatitude(), runRecord.getTrackpoints().get(0).getLongitude())
                : false;
        if (outsideAMapArea) {
            if (!mapProvider.equals("BaiDu")) {
                // The current provider's map is destroyed before re-creating the same view with
                // BaiDu.
                map.onDestroy();
                initMap("BaiDu");
            }
        }
        this.runRecord = runRecord;
        this.runRecordJson = new Gson().toJson(runRecord);
        //构造轨迹点
        buildTrackPoints();
        // With no track, listeners are told drawing is finished and nothing is drawn.
        if (runRecord.getTrackpoints() == null || runRecord.getTrackpoints().isEmpty()) {
            EventManager.notifyRunTrackDrawFinished();
            return;
        }
        //将绘图区域移到轨迹范围
        map.moveTo(trackPoints, DensityUtils.dip2px(35), DensityUtils.dip2px(35), top + DensityUtils.dip2px(35), bottom + DensityUtils.dip2px(35));
        //异步绘制轨迹
        drawTrackOnMap();
    }

    @Override
    public void setTopBottomHeight(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;

        RelativeLayout.LayoutParams hlp = (RelativeLayout.LayoutParams) binding.rlMap.getLayoutParams();
        hlp.setMargins(0, 0, DensityUtils.dip2px(20), DensityUtils.dip2px(32) + bottom);
        binding.rlMap.setLayoutParams(hlp);

        RelativeLayout.LayoutParams speedParams = (RelativeLayout.LayoutParams) binding.ivSpeed.getLayoutParams();
        speedParams.setMargins(DensityUtils.dip2px(15), DensityUtils.dip2px(20) + top, 0, 0);
        binding.ivSpeed.setLayoutParams(speedParams);

        RelativeLayout.LayoutParams hlp2 = (RelativeLayout.LayoutParams) binding.rlField.getLayoutParams();
        hlp2.setMargins(0, top + DensityUtils.dip2px(20), 0, 0);
        binding.rlField.setLayoutParams(hlp2);
    }

    /**
     * To trajectory.
     *
     * @param view the view
     */
    public void toTrajectory(View view) {
        // Does nothing until both setRunRecord and setRunBrief have stored their JSON.
        if (TextUtils.isEmpty(runRecordJson)) {
            return;
        }
        if (TextUtils.isEmpty(runBriefJson)) {
            return;
        }
        final long startTime = runRecord.getStartTime();
        // Stores the record under its start time and the brief under runId, then passes both keys
        // to the trajectory screen.
        SpUtil.getInstance().setString(startTime + "", runRecordJson);
        SpUtil.getInstance().setString(runId, runBriefJson);
        Navigator.startTrajectory(fragment.getActivity(), startTime + "", runId);
    }

    /**
     * Pads colors with the last color so every point has one. Then it draws chunks of up to six
     * points with shared ends, for example [0..5],[5..10],[10..11] for 12 points. A single
     * leftover point is not drawn. It sleeps 50*delayFactor ms between chunks on the calling
     * thread.
     */
    public final void animateLineSegments(List<Integer> colors, List<MaraLatLng> points, float delayFactor) {
        // 保证颜色序列和点序列一致
        if (!colors.isEmpty()) {
            int lastColor = colors.get(colors.size() - 1);
            while (colors.size() < points.size()) {
                colors.add(lastColor);
            }
        }
        int index = 0;
        while (index < points.size()) {
            int end = Math.min(index + MIDDLE_STEP, points.size() - 1);
            if (end > index) {
                // 切分绘制
                List<Integer> sub = new ArrayList<>();
                MaraLatLng[] s = new MaraLatLng[end - index + 1];
                for (int i = index; i <= end; i++) {
                    sub.add(colors.get(i));
                    s[i - index] = points.get(i);
                }
                postDrawSegment(true, sub, lineWidth, 4, s);
                long delay = (long) (50f * delayFactor);
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the next chunks are still drawn.
                    Thread.currentThread().interrupt();
                    Timber.e("run detail overview", e);
                }
            }
            index += MIDDLE_STEP;
        }
    }

    /**
     * Empty or null points are ignored. Drawing is posted to the UI thread at raw width and
     * z-index 4.
     */
    public final void postDrawSegment(boolean animate, List<Integer> colors, float width, int z_Index, MaraLatLng... points) {
        if (points == null || points.length == 0) {
            return;
        }
        fragment.getBaseActivity().runOnUiThread(() -> drawSegmentOnUi(width, z_Index, points, colors, animate));
    }

    public final void drawPathSegment(boolean animate, List<Integer> colors, List<MaraLatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        // Converts the list to an array for the varargs call.
        postDrawSegment(animate, colors, lineWidth, 4, points.toArray(new MaraLatLng[0]));
    }

    public final void addCurrentMarker() {
        final TrackpointsBean trackpointsBean = runRecord.getTrackpoints().get(0);
        trackPoints.add(new MaraLatLng(trackpointsBean.getLatitude(), trackpointsBean.getLongitude()));
        // Placed at the first track point; each segment drawn afterwards moves it.
        currentMarker = map.drawMarker(fragment.getActivity(), trackpointsBean.getLatitude(), trackpointsBean.getLongitude(), R.drawable.ic_marker_my, 7.0F);
    }
}
