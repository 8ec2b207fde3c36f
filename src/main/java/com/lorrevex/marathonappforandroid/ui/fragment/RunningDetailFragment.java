/*
 * Shows one finished run: summary figures in text rows, and a map on which the route is drawn as
 * speed-colored polylines, with optional numbered markers, start and end markers and tinted ground
 * overlays. The data comes either from newInstance or from RunDetailEvent posts on the app's event
 * bus. Both paths feed refreshData, which loads positions into trackPoints and the bounds builder,
 * fills the text views and posts a camera fit onto the map view. Map state (map, uiSettings,
 * trackPoints, markers) is created in initMap during onViewCreated, so anything that reads it
 * needs the view created first. Four checkboxes switch expansion, overlay visibility, numbered
 * markers and map type, and shareScreenshot starts a map capture that onMapScreenShot merges with
 * a capture of the page.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.event.RunDetailEvent;
import com.lorrevex.marathonappforandroid.model.Position;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
import com.lorrevex.marathonappforandroid.ui.activity.RunningDetailActivity;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.ui.widget.LineItem;
import com.lorrevex.marathonappforandroid.ui.widget.LockableScrollView;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.GpxFileUtil;
import com.lorrevex.marathonappforandroid.util.SpeedColorMapper;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the map screenshot listener so that shareScreenshot can pass this fragment as the
 * receiver of the captured bitmap.
 */
public class RunningDetailFragment extends MarathonBaseFragment implements AMap.OnMapScreenShotListener {
    /**
     * The bound fields are package-private rather than private so that the view binder in the same
     * package can assign them directly.
     */
    @Bind(R.id.map_running_detail)
    MapView mMapView;

    @Bind(R.id.item_running_speed_avg)
    LineItem mItemRunningSpeedAvg;

    @Bind(R.id.item_running_speed_and_pace_max)
    LineItem mItemRunningSpeedAndPaceMax;

    @Bind(R.id.item_running_altitude_up)
    LineItem mItemRunningAltitudeUp;

    @Bind(R.id.item_running_altitude_down)
    LineItem mItemRunningAltitudeDown;

    @Bind(R.id.item_running_cadence_avg)
    LineItem mItemRunningCadenceAvg;

    @Bind(R.id.item_running_cadence_max)
    LineItem mItemRunningCadenceMax;

    @Bind(R.id.item_running_step_avg)
    LineItem mItemRunningStepAvg;

    @Bind(R.id.item_running_time_pause)
    LineItem mItemRunningTimePause;

    @Bind(R.id.text_running_detail_label_distance)
    TextView mTextLabelDistance;

    @Bind(R.id.text_running_detail_label_time)
    TextView mTextLabelTime;

    @Bind(R.id.text_running_detail_label_speed_avg)
    TextView mTextLabelSpeedAvg;

    @Bind(R.id.checkbox_running_detail_map_show)
    CheckBox mCheckboxMapShow;

    @Bind(R.id.checkbox_running_detail_distance_show)
    CheckBox mCheckboxDistanceShow;
    @Bind(R.id.checkbox_running_detail_map_expand)
    CheckBox mCheckboxMapExpand;
    @Bind(R.id.checkbox_running_detail_map_type)
    CheckBox mCheckboxMapType;
    @Bind(R.id.view_running_detail)
    LockableScrollView mScrollView;
    @Bind(R.id.view_map_header)
    FrameLayout mViewMapHeader;
    @Bind(R.id.view_run_detail_speed_item)
    LinearLayout mViewRunDetailSpeedItem;
    @Bind(R.id.text_run_detail_label_bottom_distance)
    TextView mTextRunDetailLabelBottomDistance;
    @Bind(R.id.text_running_detail_label_bottom_time)
    TextView mTextRunningDetailLabelBottomTime;
    @Bind(R.id.text_running_detail_label_bottom_speed_avg)
    TextView mTextRunningDetailLabelBottomSpeedAvg;
    @Bind(R.id.text_running_detail_label_bottom_height)
    TextView mTextRunningDetailLabelBottomHeight;
    @Bind(R.id.view_run_detail_label_bottom)
    LinearLayout mViewRunDetailLabelBottom;
    @Bind(R.id.text_run_detail_speed_max)
    TextView mTextRunDetailSpeedMax;
    @Bind(R.id.text_run_detail_speed_min)
    TextView mTextRunDetailSpeedMin;
    @Bind(R.id.view_running_detail_bottom_container)
    LinearLayout mViewBottomContainer;

    /**
     * Read once, when the class is loaded, through the application context, so the app must be set
     * up before this class is first touched. The collapsed map header height comes from this
     * value.
     */
    private static final int mapHeaderHeight = MarathonApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.running_detail_map_header_height);

    private AMap map;
    private UiSettings uiSettings;

    /**
     * Track coordinates in recorded order. They are created in initMap and refilled by
     * loadPositions, and drawTrack reads speeds at the same indices.
     */
    private List<LatLng> trackPoints;
    private List<Float> speeds;
    private List<List<Float>> nodeAttachs;
    private RunDetailShowModel detail;

    /**
     * Mirrors the expand checkbox; updateExpandLayout reads it to choose the header height and to
     * decide which controls are locked.
     */
    private boolean mapExpanded = false;
    /**
     * Starts true, so the hide overlay, once made, stays invisible until the show checkbox is
     * checked.
     */
    private boolean mapHidden = true;
    private boolean markersVisible = false;
    private String shareName;
    private ArrayList<Marker> markers;

    /**
     * How many track points apart each drawn vertex is; 1 means every point is used. drawTrack
     * raises it for longer runs and never lowers it.
     */
    private int sampleStep = 1;

    private GroundOverlay normalMapOverlay;
    private GroundOverlay hideMapOverlay;

    /**
     * Collects every track point so the camera can be fitted to the whole route. loadPositions
     * replaces it with a fresh builder.
     */
    private LatLngBounds.Builder boundsBuilder;

    private SpeedColorMapper speedColorMapper;
    /**
     * Static, so these bounds are shared by all instances. drawTrack overwrites them from the
     * current detail before any colors are computed, so the values written here only apply until
     * then.
     */
    private static float speedMinMs = 2.0833333F;
    private static float speedMaxMs = 2.7777777F;

    /**
     * The detail is kept in a plain field, not in the fragment's arguments. It is only present on
     * an instance made through this method or filled in later by updateDetail.
     */
    public static RunningDetailFragment newInstance(RunDetailShowModel detailShowModel) {
        RunningDetailFragment fragment = new RunningDetailFragment();

        fragment.detail = detailShowModel;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Events are moved to the main thread before filtering because updateDetail touches views.
        // Only RunDetailEvent instances pass, and each one is reduced to its show model.
        addSubscription(EventBus.getInstance()
                .toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(RunningDetailFragment::isDetailEvent)
                .map(RunningDetailFragment::detailOf)
                .subscribe(this::updateDetail));

        // The mapper receives the colors from the resources named max, normal and min, in that
        // order. interpolateColors later asks it for a color by normalized speed.
        speedColorMapper = new SpeedColorMapper(
                ContextCompat.getColor(getContext(), R.color.finish_running_speed_color_max),
                ContextCompat.getColor(getContext(), R.color.finish_running_speed_color_normal),
                ContextCompat.getColor(getContext(), R.color.finish_running_speed_color_min));
    }

    static RunDetailShowModel detailOf(Object event) {
        return ((RunDetailEvent) event).showModel;
    }

    static Boolean isDetailEvent(Object action) {
        return action instanceof RunDetailEvent;
    }

    /**
     * Replaces the held detail and redraws at once. If no view exists yet, refreshData does
     * nothing, and the refresh in onViewCreated later shows the new detail.
     */
    final void updateDetail(RunDetailShowModel RunDetailShowModel) {
        detail = RunDetailShowModel;
        refreshData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_running_detail, container, false);
        // Binding here makes every bound field non-null from this point until ButterKnife.unbind
        // runs in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MapView needs its onCreate before the map is obtained, and the same bundle hands it any
        // saved map state.
        mMapView.onCreate(savedInstanceState);
        // setupListeners calls initMap, which creates trackPoints and the bounds builder. It must
        // come before refreshData, because loadPositions clears trackPoints without a null check.
        setupListeners();
        refreshData();
    }

    @OnClick(R.id.item_running_speed_and_pace_max)
    void onMaxSpeedAndPaceShowClicked() {
        // The value shown is read back from the item's title text. If the title is the max-speed
        // one, the item switches to the fastest pace; otherwise it switches to max speed, so each
        // click alternates between the two.
        if (getContext().getString(R.string.running_detail_speed_max).equals(mItemRunningSpeedAndPaceMax.getTitle())) {
            showPaceMax();
        } else {
            mItemRunningSpeedAndPaceMax.setTitle(getContext().getString(R.string.running_detail_speed_max));
            mItemRunningSpeedAndPaceMax.setData(StringUtils.formatDecimal(getContext(), R.string.running_detail_data_speed, detail.speedMax));
        }
    }

    private void showPaceMax() {
        mItemRunningSpeedAndPaceMax.setTitle(getContext().getString(R.string.running_detail_pace_max));
        CharSequence fastestString = StringUtils.formatDuration(getContext(), R.string.running_detail_pace_fastest, detail.speedPaceMaxShow);
        // If StringUtils.isValid holds for the fastest pace, the formatted text is placed into the
        // pace-fastest template; otherwise it is shown as it is.
        mItemRunningSpeedAndPaceMax.setData(StringUtils.isValid(detail.speedPaceMaxShow) ?
                String.format(getContext().getString(R.string.running_detail_pace_fastest), fastestString) : fastestString);
    }

    private void refreshData() {
        // Skipped while the fragment has no view or no detail (one recreated by the system).
        if (getView() != null && detail != null) {
            // speeds and the positions loaded next both come from the same detail, which keeps
            // their indices paired.
            speeds = detail.speeds;

            loadPositions(detail.positions);
            nodeAttachs = detail.nodeAttachs;
            showStats();
            // Posted so the camera fit runs after the map view has been laid out, because the
            // bounds update uses the view's width and height.
            mMapView.post(this::fitTrackWhenReady);
        }
    }

    final void fitTrackWhenReady() {
        animateCameraToTrack();
    }

    private void showStats() {
        mTextLabelDistance.setText(StringUtils.formatDecimal(getContext(), 0, detail.distance));
        mTextLabelTime.setText(StringUtils.formatDuration(getContext(), 0, detail.time));
        mTextLabelSpeedAvg.setText(StringUtils.formatDuration(getContext(), 0, detail.speedPaceAvg));
        mTextRunDetailSpeedMin.setText(StringUtils.formatDuration(getContext(), R.string.running_detail_demo_speed_min, detail.speedPaceMinShow));
        mTextRunDetailSpeedMax.setText(StringUtils.formatDuration(getContext(), R.string.running_detail_demo_speed_max, detail.speedPaceMaxShow));

        // The bottom labels repeat distance, time, pace and climb. updateExpandLayout makes the
        // bottom distance label and the bottom label view visible only while the map is expanded.
        mTextRunDetailLabelBottomDistance.setText(StringUtils.formatDecimal(getContext(), R.string.running_detail_label_bottom_distance, detail.distance));
        mTextRunningDetailLabelBottomTime.setText(StringUtils.formatDuration(getContext(), 0, detail.time));
        mTextRunningDetailLabelBottomSpeedAvg.setText(StringUtils.formatDuration(getContext(), 0, detail.speedPaceAvg));
        mTextRunningDetailLabelBottomHeight.setText(StringUtils.formatNumber(getContext(), R.string.running_detail_data_altitude, detail.altitudeUp, true));

        mItemRunningSpeedAvg.setData(StringUtils.formatDecimal(getContext(), R.string.running_detail_data_speed, detail.speedAvg));
        // Every refresh resets the toggle item to the fastest-pace display, whatever the user
        // chose last.
        showPaceMax();
        mItemRunningAltitudeUp.setData(StringUtils.formatNumber(getContext(), R.string.running_detail_data_altitude, detail.altitudeUp, true));
        mItemRunningAltitudeDown.setData(StringUtils.formatNumber(getContext(), R.string.running_detail_data_altitude, detail.altitudeDown, true));
        mItemRunningCadenceAvg.setData(StringUtils.formatNumber(getContext(), R.string.running_detail_data_cadence, detail.stepCadenceAvg, false));
        mItemRunningCadenceMax.setData(StringUtils.formatNumber(getContext(), R.string.running_detail_data_cadence, detail.stepCadenceMaxMapShow, false));
        mItemRunningStepAvg.setData(StringUtils.formatLength(getContext(), R.string.running_detail_data_step, detail.stepLengthAvg));
        mItemRunningTimePause.setData(StringUtils.formatDuration(getContext(), 0, detail.timeRest));
    }

    /**
     * The name is kept in a field because the capture arrives later, in onMapScreenShot, which
     * saves the image under it. map must already exist, so onViewCreated has to have run first.
     */
    public void shareScreenshot(String shareName) {
        this.shareName = shareName;
        map.getMapScreenShot(this);
    }

    private void setupListeners() {
        // These listeners fire only on later changes, so the starting state comes from the field
        // defaults.
        mCheckboxMapExpand.setOnCheckedChangeListener(this::onMapExpandChanged);
        mCheckboxMapShow.setOnCheckedChangeListener(this::onMapShowChanged);
        mCheckboxDistanceShow.setOnCheckedChangeListener(this::onMarkersCheckChanged);
        mCheckboxMapType.setOnCheckedChangeListener(this::onMapTypeChanged);

        initMap();
    }

    final void onMapExpandChanged(CompoundButton __, boolean expanded) {
        mapExpanded = expanded;
        updateExpandLayout();
    }

    final void onMapShowChanged(CompoundButton __, boolean show) {
        mapHidden = !show;
        if (hideMapOverlay != null) {
            hideMapOverlay.setVisible(!mapHidden);
        }
    }

    private void onMarkersCheckChanged(CompoundButton __, boolean show) {
        markersVisible = show;
        setMarkersVisible(markersVisible);
    }

    private void onMapTypeChanged(CompoundButton view, boolean isChecked) {
        // Checked selects satellite imagery; unchecked selects the normal map.
        map.setMapType(isChecked ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);
    }

    private void initMap() {
        map = mMapView.getMap();
        uiSettings = map.getUiSettings();
        // Scrolling is off while the map is collapsed so that drags reach the surrounding scroll
        // view. updateExpandLayout turns it on only while the map is expanded.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);

        trackPoints = new ArrayList<>();
        boundsBuilder = new LatLngBounds.Builder();
        markers = new ArrayList<>();
    }

    private void animateCameraToTrack() {
        // The loaded listener is set on every call, but onTrackEmpty acts only when the track has
        // no points; this gives an empty run its overlays without a route.
        map.setOnMapLoadedListener(this::onTrackEmpty);

        if (trackPoints != null && !trackPoints.isEmpty()) {
            // Expansion is locked while the camera moves onto the route, so the header size cannot
            // change during the animation.
            mCheckboxMapExpand.setEnabled(false);
            // Bounds with zero padding fit the whole route into the map view's current width and
            // height.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), mMapView.getWidth(), mMapView.getHeight(), 0), new TrackCameraCallback(this));
            map.setOnCameraChangeListener(new TrackMapListener(this));
        }
    }

    final void onTrackEmpty() {
        // An empty route draws nothing. Instead, both overlays are created around the current
        // camera, and their visibility is applied from the checkbox state.
        if (trackPoints == null || trackPoints.isEmpty()) {
            createNormalOverlay();
            createHideOverlay();
            refreshMapOverlays();
        }
    }

    final void drawTrack() {
        speedMinMs = detail.speedMinMS;
        speedMaxMs = detail.speedMaxMS;

        // Longer runs draw fewer vertices. For a 35 km run, (35 - 10) / 10 adds 2, or 2.5 cut back
        // to an int if the distance is fractional, giving a step of 3.
        if (detail.distanceKm > 10) {
            sampleStep += (detail.distanceKm - 10) / 10;
        }

        // Without speeds, the route is drawn in one fixed color, in chunks of up to 20 points.
        if (speeds == null || speeds.size() == 0) {
            int defColor = ContextCompat.getColor(getContext(), R.color.finish_running_speed_color_min);
            int count = 20;
            for (int startIndex = 0; startIndex < trackPoints.size(); startIndex += count) {
                int endIndex = Math.min(startIndex + count, trackPoints.size());
                // Each chunk keeps one point in every sampleStep and ends on the next chunk's
                // first point, so consecutive chunks join. For 45 points and step 1, chunk [20,
                // 40) has 21 vertices, 20 to 40. The last chunk [40, 45) has 6 vertices, 40 to 44,
                // with 44 appearing twice because the end is capped at the final index.
                LatLng[] lines = new LatLng[(endIndex - startIndex) / sampleStep + 1];
                for (int i = 0; i < lines.length; i++) {
                    if (i == lines.length - 1) {
                        lines[i] = trackPoints.get(Math.min(endIndex, trackPoints.size() - 1));
                    } else {
                        lines[i] = trackPoints.get(startIndex + i * sampleStep);
                    }
                }
                drawSegment(defColor, lines);
            }
            return;
        }

        // The first gradient starts from the first recorded speed, and each later one starts from
        // the previous block's average, so colors change smoothly between blocks.
        float lastAvgSpeed = speeds.get(0);
        int stepCount = 20;

        // startIndex advances only inside the inner loop, by sampleStep for each segment drawn,
        // and each outer pass handles a block of about 20 points. With 50 points and step 1, the
        // passes draw 20, 20 and 9 segments and stop at index 50.
        for (int startIndex = sampleStep; startIndex < trackPoints.size();) {
            float avgSpeed = averageSpeed(startIndex, stepCount);
            // 取插值点数量
            int interpolations = Math.min(stepCount, trackPoints.size() - startIndex) / sampleStep;
            // A tail shorter than one step would give zero colors and no progress, so at least one
            // color is kept; the inner loop's bound then stops at the end of the track.
            if (interpolations == 0) {
                interpolations = 1;
            }
            int[] colors = interpolateColors(lastAvgSpeed, avgSpeed, interpolations);

            for (int colorIndex = 0; colorIndex < colors.length && startIndex < trackPoints.size();
                 startIndex += sampleStep, colorIndex += 1) {
                int color = colors[colorIndex];
                // Each segment runs from the point one step back to the current point, so
                // consecutive segments share a vertex and the line stays continuous.
                LatLng[] lines = new LatLng[]{
                        trackPoints.get(startIndex - sampleStep),
                        trackPoints.get(startIndex)
                };
                drawSegment(color, lines);
            }

            lastAvgSpeed = avgSpeed;
        }
    }

    private void drawSegment(int color, LatLng... lines) {
        PolylineOptions o = new PolylineOptions();
        o.add(lines);
        o.color(color);
        // A z-index of 20 keeps the route under the start and end markers (21) and the numbered
        // markers (22).
        o.width(18f);
        o.zIndex(20f);
        map.addPolyline(o);
    }

    /**
     * Averages speeds over [startIndex, stepEnd), with stepEnd capped at the track length, so
     * speeds must have at least as many entries as trackPoints. The caller keeps startIndex below
     * the track length, so the divisor is at least 1.
     */
    private float averageSpeed(int startIndex, int stepCount) {
        int stepEnd = Math.min(startIndex + stepCount, trackPoints.size());
        if (stepCount == 0) {
            return 0;
        }
        float totalSpeed = 0;
        for (int i = startIndex; i < stepEnd; i++) {
            totalSpeed += speeds.get(i);
        }
        return totalSpeed / (stepEnd - startIndex);
    }

    private int[] interpolateColors(float startSpeed, float endSpeed, int interpolations) {
        int[] colors = new int[interpolations];
        // Speeds are spread evenly from start to end, both included: start 2, end 3 and 3 colors
        // give 2, 2.5 and 3. With one color the increment is 0, so only the start speed is used.
        float speedIncrement = interpolations > 1 ? (endSpeed - startSpeed) / (interpolations - 1) : 0;
        for (int i = 0; i < interpolations; i++) {
            float speed = startSpeed + i * speedIncrement;
            // Each speed is normalized against speedMinMs and speedMaxMs, so the minimum maps to 0
            // and the maximum to 1. Speeds outside that range give values below 0 or above 1,
            // which are passed on unchanged.
            colors[i] = speedColorMapper.getColor((speed - speedMinMs) / (speedMaxMs - speedMinMs));
        }
        return colors;
    }

    private void loadPositions(List<Position> positions) {
        // A detail shown again (its RunDetailEvent after the page's own first show) replaces the track.
        trackPoints.clear();
        // A new builder is needed because include only widens the bounds; reusing the old builder
        // would keep the previous track's area.
        boundsBuilder = new LatLngBounds.Builder();
        // A null position list leaves an empty track, which animateCameraToTrack then skips.
        if (positions != null) {
            for (Position position : positions) {
                LatLng latLng = new LatLng(position.getLat(), position.getLon());
                boundsBuilder.include(latLng);
                trackPoints.add(latLng);
            }
        }
    }

    private void moveCameraToTrack() {
        // Before layout the view has no height, so a second attempt is posted for after layout;
        // the move below still runs now with the current size.
        if (mMapView.getHeight() == 0) {
            mMapView.post(this::moveCameraToTrackNow);
        }
        if (trackPoints != null && !trackPoints.isEmpty()) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), mMapView.getWidth(), mMapView.getHeight(), 0));
        }
    }

    final void moveCameraToTrackNow() {
        moveCameraToTrack();
    }

    final void refreshMapOverlays() {
        // The hide overlay's existence is used as the sign that the overlays exist. Markers are
        // reapplied at the same time, which rebuilds them when they are shown.
        if (hideMapOverlay != null) {
            hideMapOverlay.setVisible(!mapHidden);
            setMarkersVisible(markersVisible);
        }
    }

    /**
     * Recenters both overlays on the current camera, then reapplies visibility and markers.
     */
    final void updateBoundsAndOverlays() {
        updateOverlayBounds();
        refreshMapOverlays();
    }

    private void addMarkers() {
        // Clearing first means repeated calls never stack duplicate markers.
        removeMarkers();

        if (nodeAttachs == null || nodeAttachs.isEmpty()) return;

        for (int i = 0; i < nodeAttachs.size(); i++) {
            // Each attachment's first value is read as latitude and its second as longitude. A
            // z-index of 22 keeps the numbers above the route and the start and end markers.
            MarkerOptions mo = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(nodeAttachs.get(i).get(0), nodeAttachs.get(i).get(1)))
                    // i标记点设置从1开始
                    .icon(BitmapDescriptorFactory.fromView(createMarkerIcon(i + 1, nodeAttachs.size() + 1)))
                    .zIndex(22.0F);

            Marker m = map.addMarker(mo);
            markers.add(m);
        }
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private void setMarkersVisible(boolean visible) {
        // Showing markers always rebuilds them from nodeAttachs, so they follow the latest detail.
        if (visible) {
            addMarkers();
        } else {
            removeMarkers();
        }
    }

    private View createMarkerIcon(int index1, int markerCount) {
        String s = String.valueOf(index1);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_map_mark_num, null);
        TextView titleTv = (TextView) view.findViewById(android.R.id.title);

        Paint p = titleTv.getPaint();
        p.setTextSize(getResources().getDimension(R.dimen.text_size_xxxsmall));

        // The label box is sized for the widest label in the set, not for this one, so every
        // marker is the same size. With 99 attachments, markerCount is 100 and every box uses the
        // width of three digits.
        float textLength = markerCount >= 100 ? p.measureText("888") : p.measureText("88");

        titleTv.setText(s);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleTv.getLayoutParams();

        int paddingInline = getResources().getDimensionPixelSize(R.dimen.padding_inline);
        // Width and height are equal, so the box is a square of text width plus padding.
        lp.height = (int) textLength + paddingInline;
        lp.width = (int) textLength + paddingInline;
        lp.gravity = Gravity.CENTER;
        titleTv.setLayoutParams(lp);

        return view;
    }

    /**
     * Reads the first and last track points, so the track must not be empty.
     */
    final void addStartEndMarkers() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_map_mark_teminal, null);
        ImageView startIconView = (ImageView) view.findViewById(android.R.id.icon);
        startIconView.setImageResource(R.drawable.ic_map_line_start);
        map.addMarker(new MarkerOptions()
                .position(trackPoints.get(0))
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(21.0F)
                .visible(true));

        // A fresh view is inflated for the end icon instead of changing the start view, which has
        // already been turned into the start marker's icon.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_map_mark_teminal, null);
        ImageView endIconView = (ImageView) view.findViewById(android.R.id.icon);
        endIconView.setImageResource(R.drawable.ic_map_line_end);
        map.addMarker(new MarkerOptions()
                .position(trackPoints.get(trackPoints.size() - 1))
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(21.0F)
                .visible(true));
    }

    final void createNormalOverlay() {
        // Any previous overlay is removed first, so only one normal overlay is on the map at a
        // time.
        if (normalMapOverlay != null) {
            normalMapOverlay.remove();
        }
        normalMapOverlay = addOverlay(.1f, R.drawable.bg_map_overlay_normal);
    }

    final void createHideOverlay() {
        if (hideMapOverlay != null) {
            hideMapOverlay.remove();
        }
        // The hide overlay is added after the normal one, with transparency 0.2 against 0.1. Its
        // visibility is later set from mapHidden.
        hideMapOverlay = addOverlay(.2f, R.drawable.bg_hide_map);
    }

    private void updateOverlayBounds() {
        // Runs only when both overlays exist, and moves them together onto the same rectangle
        // around the current camera.
        if (hideMapOverlay != null && normalMapOverlay != null) {
            List<LatLng> corners = rectangleAround(map.getCameraPosition().target, map.getCameraPosition().zoom);
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < corners.size(); i += 1) {
                boundsBuilder.include(corners.get(i));
            }
            normalMapOverlay.setPositionFromBounds(boundsBuilder.build());
            hideMapOverlay.setPositionFromBounds(boundsBuilder.build());
        }
    }

    private GroundOverlay addOverlay(float transparency, int resId) {
        // The overlay is placed on a rectangle around the current camera target, so the map must
        // already have a camera position.
        List<LatLng> corners = rectangleAround(map.getCameraPosition().target, map.getCameraPosition().zoom);
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < corners.size(); i += 1) {
            boundsBuilder.include(corners.get(i));
        }
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
        groundOverlayOptions.image(BitmapDescriptorFactory.fromResource(resId));
        groundOverlayOptions.positionFromBounds(boundsBuilder.build());
        groundOverlayOptions.transparency(transparency);
        return map.addGroundOverlay(groundOverlayOptions);
    }

    private List<LatLng> rectangleAround(LatLng mapCenter, float scale) {
        // The rectangle scales with the zoom value, not with the visible area. At zoom 15 it spans
        // 7.5 degrees of latitude and 15 degrees of longitude on each side of the center.
        double latHalf = 0.5 * scale;
        double lonHalf = 1.0F * scale;

        return Arrays.asList(
                new LatLng(mapCenter.latitude - latHalf, mapCenter.longitude - lonHalf),
                new LatLng(mapCenter.latitude - latHalf, mapCenter.longitude + lonHalf),
                new LatLng(mapCenter.latitude + latHalf, mapCenter.longitude + lonHalf),
                new LatLng(latHalf + mapCenter.latitude, mapCenter.longitude - lonHalf));
    }

    private void updateExpandLayout() {
        ViewGroup.LayoutParams layoutParams = mViewMapHeader.getLayoutParams();
        if (mapExpanded) {
            // Before layout the scroll view's height is 0, so this pass applies 0 and posts the
            // method again to repeat with the real height.
            if (mScrollView.getHeight() == 0) {
                mScrollView.post(this::refreshExpandLayout);
            }
            layoutParams.height = mScrollView.getHeight();
            mViewBottomContainer.setVisibility(View.GONE);
        } else {
            layoutParams.height = mapHeaderHeight;
            mViewBottomContainer.setVisibility(View.VISIBLE);
        }
        mTextRunDetailLabelBottomDistance.setVisibility(mapExpanded ? View.VISIBLE : View.GONE);
        mViewRunDetailLabelBottom.setVisibility(mapExpanded ? View.VISIBLE : View.GONE);
        // While the map is expanded, it takes drags, and both the activity's page swiping and the
        // scroll view are locked; collapsing reverses all three. The cast requires the host to be
        // RunningDetailActivity.
        uiSettings.setScrollGesturesEnabled(mapExpanded);
        ((RunningDetailActivity) getActivity()).setPagingAllowed(!mapExpanded);// 设置不允许滑动
        mScrollView.setScrollingEnabled(!mapExpanded);// 设置不允许滑动
        mViewMapHeader.setLayoutParams(layoutParams);
        // Posted so the camera refit uses the header's new size after the layout change.
        mViewMapHeader.post(this::fitTrackCamera);
    }

    final void refreshExpandLayout() {
        updateExpandLayout();
    }

    final void fitTrackCamera() {
        moveCameraToTrack();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The view is made visible on every resume, even if setUserVisibleHint hid it earlier.
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView binds the map view, hence the null check.
        if (mMapView != null) {
            mMapView.setVisibility(isVisibleToUser ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is used before unbind (the base's onDestroyView unbinds too), because unbind
        // sets this field to null.
        mMapView.onDestroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // The root view's drawing cache captures the page, but the map's contents come from its
        // own capture, which is painted over the page image.
        View view = mTextLabelSpeedAvg.getRootView();
        view.setDrawingCacheEnabled(true);
        // The cache is copied before it is turned off, because disabling it releases the cached
        // bitmap.
        Bitmap shareBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Canvas canvas = new Canvas(shareBitmap);
        int[] location = new int[2];
        mMapView.getLocationInWindow(location);

        // The map image is drawn at the map view's vertical position in the window, with x fixed
        // at 0; the horizontal location is not read.
        canvas.drawBitmap(bitmap, 0, location[1], new Paint());

        // The image is saved under the name passed to shareScreenshot, and only then is the
        // activity's share dialog shown.
        GpxFileUtil.getInstance(getContext()).saveShareImage(shareBitmap, shareName);

        ((RunningDetailActivity) getActivity()).showShareDialog();
    }
}
