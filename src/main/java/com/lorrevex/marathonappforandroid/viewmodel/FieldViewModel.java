/*
 * Runs the running-field map screen. It fetches field type filters first, then the fields for a
 * stored province and city, and places one marker per field. Tapping a marker loads that field's
 * detail into a bottom sheet, which shows finishers, photos, a rank list and the track drawn on
 * the map. Network and timer work runs on the RxJava io scheduler and is delivered on the main
 * thread, and every subscription joins one CompositeDisposable that onViewDestroy disposes.
 * fieldDetail holds the selected field and is null while the sheet is closed. Starting a run
 * passes through several steps in order: a first-run dialog, the background location permission,
 * run engine setup, a GPS check and a distance check, and only then launchRun.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.baidu.mapapi.map.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nortarix.runservice.engine.MaraTrackerManager;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.FieldImageAdapter;
import com.lorrevex.marathonappforandroid.adapter.FieldRankAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.MaraUsersGroup;
import com.lorrevex.marathonappforandroid.bean.field.RunField;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldFullRanks;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldRank;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldTrackPoint;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldType;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldTypesResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldsResponse;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhoto;
import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldBinding;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.map.MapUtil;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.map.MaraMarker;
import com.lorrevex.marathonappforandroid.map.MaraPolyline;
import com.lorrevex.marathonappforandroid.map.MaraPolylineOptions;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RunFieldHelper;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.watermark.TrackDrawer;
import com.lorrevex.marathonappforandroid.widget.BackgroundLocationPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.GpsStatusViewer;
import com.lorrevex.marathonappforandroid.widget.popview.FieldTypePopView;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.grandcentrix.tray.core.Preferences;
import net.grandcentrix.tray.core.TrayItem;

import net.grandcentrix.tray.provider.ContentProviderStorage;

import app.function.Consumer;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hosts the data-bound fields for the field screen layout and the map, sheet and selection state
 * behind them. The hosting activity must forward its lifecycle callbacks to the onView* methods so
 * the embedded map view follows the activity.
 */
public class FieldViewModel extends BaseViewModel {
    public final ObservableField<String> fieldName = new ObservableField<>();
    public final ObservableField<String> fieldInfo = new ObservableField<>();
    public final ObservableField<String> fieldChallengedTimes = new ObservableField<>();
    public final ObservableField<String> fieldCreator = new ObservableField<>();
    public final ObservableField<String> fieldDesc = new ObservableField<>();
    /**
     * True while a field is selected and its sheet is shown; onBack checks it to decide whether a
     * back press closes the sheet or leaves the screen.
     */
    public final ObservableBoolean isInfoVisible = new ObservableBoolean();
    /**
     * Chooses which sheet tab is shown: true for the info tab, false for the rank list tab.
     */
    public final ObservableBoolean showFieldInfo = new ObservableBoolean();
    /**
     * Set from the selected field's finisher list, which applyFieldDetail rebuilds from the first
     * rank group before setting this flag.
     */
    public final ObservableBoolean hasFinisher = new ObservableBoolean();
    /**
     * Copied from the tapped field's list data in selectField, before its detail response arrives.
     */
    public final ObservableBoolean markerCanRun = new ObservableBoolean();

    private BaseActivity activity;
    private ActivityFieldBinding binding;
    private RunFieldHelper fieldHelper;

    private MaraMap map;
    private RunFieldDetailResponse fieldDetail;
    private List<RunFieldType> fieldTypes;
    /**
     * Field types keyed by flag, filled by loadFieldTypes; loadTypeBitmap reads the icon address
     * for a flag from here.
     */
    private Map<String, RunFieldType> typeMap = new HashMap<>();
    /**
     * Icons keyed by type flag, stored only after Glide delivers one, so later requests for the
     * same flag are answered synchronously.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();

    private GpsStatusViewer gpsViewer;

    private ApiService apiService;

    private FieldRankAdapter rankAdapter;

    /**
     * Every segment drawn for the current track, so clearPolylines can remove them from the map
     * when the selection changes or closes.
     */
    private List<MaraPolyline> polylines = new ArrayList<>();
    /**
     * Links each placed marker to its field. showFieldMarkers rebuilds it, and entries arrive one
     * by one as each type icon becomes available.
     */
    private Map<MaraMarker, RunField> markerFieldMap = new HashMap<>();
    private FieldTypePopView typePopView;
    /**
     * Given in dp here and converted to raw pixels once in initMap; after that the field holds
     * pixels.
     */
    private float lineWidth = 5;
    private BottomSheetBehavior<RelativeLayout> sheetBehavior;
    /**
     * Screen height, action bar height and panel height are used only for the scroll offsets of
     * the "BaiDu" map type in updateMapForInfoPanel.
     */
    private int screenHeight;
    private int actionBarHeight;
    private int panelHeight = 0;
    /**
     * Padding kept on every side when fitting the track into view; the bottom side also gets
     * panelHeight added while the sheet is expanded.
     */
    private int mapPadding = DensityUtils.dip2px(60);
    /**
     * The sheet state last applied to the camera, so the many onSlide calls move the map only when
     * the state actually flips.
     */
    private boolean expanded;
    /**
     * Guards against closing twice. closeFieldInfo sets it to false when it hides a visible sheet,
     * so the STATE_HIDDEN callback that follows skips a second close and resets it to true. A
     * sheet the user drags to hidden finds it true and runs closeFieldInfo.
     */
    private boolean sheetCollapsed = true;
    /**
     * Positions of all loaded fields, passed to relocate so the camera can take in every field.
     */
    private List<MaraLatLng> fieldLatLngs = new ArrayList<>();
    /**
     * Straight-line distance from the current location to the selected field. It is updated only
     * when a location is available and otherwise keeps its previous value, which is 0 at start.
     */
    private float distanceToField;
    /**
     * Sampled track points of the selected field, or its single position when there is no track;
     * used to fit the camera when the sheet expands or collapses.
     */
    private List<MaraLatLng> trackLatLngs = new ArrayList<>();

    private boolean drawingTrack;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The pending 500 ms track-draw timer of the latest detail. closeFieldInfo removes it from
     * disposables, and removing it also disposes it, so a draw still waiting after a close never
     * runs.
     */
    private Disposable trackDrawDisposable;

    /**
     * Resolves sizes and creates the map before fetchFieldTypes starts, because the type response
     * leads straight to placing markers on that map. The sheet starts hidden with the info tab
     * selected.
     */
    public FieldViewModel(BaseActivity activity, ActivityFieldBinding binding) {
        this.activity = activity;
        this.binding = binding;
        fieldHelper = RunFieldHelper.getInstance();
        apiService = HttpUtils.createService();

        screenHeight = ScreenUtil.getScreenHeight();
        TypedValue tv = new TypedValue();
        // The theme's action bar size is converted to pixels; when the attribute cannot be
        // resolved, a fixed 150 px is used instead.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        } else {
            actionBarHeight = 150;
        }
        // Panel height of 400 dp drives both the expanded bottom padding and the scroll distance
        // in updateMapForInfoPanel.
        panelHeight = DensityUtils.dip2px(400);
        gpsViewer = binding.gpsViewer;
        // Both callbacks are empty; the GPS state is read only on demand through isLocationFixed
        // in checkGpsAndRun.
        gpsViewer.setGpsStatusListener(new GpsStatusViewer.GpsStatusCallback() {
            @Override
            public void onStatusChanged(boolean gpsReady) {
            }

            @Override
            public void onLocationChanged(double lat, double lng) {

            }
        });
        initMap();
        fetchFieldTypes();

        binding.btnShare.setOnLongClickListener(this::onShareLongClick);

        setActivitySystemBarTheme(activity, true);

        sheetBehavior = BottomSheetBehavior.from(binding.rlInfo);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the transition to hidden matters here; sheetCollapsed tells whether the
                // hide came from the user or from closeFieldInfo itself.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (sheetCollapsed) {
                        closeFieldInfo(null);
                    }
                    sheetCollapsed = true;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from -1 (hidden) to 0 (collapsed) to 1 (expanded), so the top
                // background fades in only while the sheet rises above its collapsed height.
                binding.topBg.setAlpha(slideOffset);
                // At offset 0.3, expand is true and updateMapForInfoPanel(false) marks the map
                // expanded; at -0.5 the map is treated as collapsed.
                boolean expand = 0 <= slideOffset;
                updateMapForInfoPanel(!expand);
            }
        });
        infoTab(null);

        // Posted so the margin and padding are applied after layout. They push the bar and the
        // background below the status bar, because the system bar theme set above lets content
        // draw under it.
        binding.rlTranBar.post(this::applyTranBarMargin);
        binding.topBg.post(this::applyTopBgPadding);
    }

    /**
     * Splits on single spaces and needs at least two parts: the first is stored as province, the
     * second as city, and any further words are ignored. "A B C" stores A and B. "A  B" with two
     * spaces gives an empty city, so the reload falls back to locating. One word does nothing.
     */
    private void onLocationInput(String input) {
        String[] words = input.split(" ");
        if (words.length < 2) {
            return;
        }
        // Uses the same Tray preference keys that loadFieldsByLocation reads, so the reload that
        // follows uses the typed place.
        Preferences<TrayItem, ContentProviderStorage> sp = new net.grandcentrix.tray.AppPreferences(activity);
        sp.put("PROVINCE_NAME", words[0]);
        sp.put("CITY_NAME", words[1]);
        locateThenLoadFields();
    }

    // Long press on share lets the user type "province city" by hand.
    private boolean onShareLongClick(View v) {
        DialogUtil.showInputDialog(activity, "", activity.getString(R.string.dialog_ok),
            activity.getString(R.string.dialog_cancel), "", "", this::onLocationInput);
        // Returning true consumes the long press, so the normal share click does not also fire.
        return true;
    }

    private void applyTranBarMargin() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlTranBar.getLayoutParams();
        lp.topMargin = StatusBarUtil.getStatusBarHeight(activity);
        binding.rlTranBar.setLayoutParams(lp);
    }

    private void applyTopBgPadding() {
        binding.topBg.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
    }

    public void onViewStart() {
        gpsViewer.startLocating();

    }

    public void onViewResume() {
        binding.map.onResume();
    }

    public void onViewPause() {
        binding.map.onPause();
    }

    public void onViewStop() {
        timber.log.Timber.e("try stop loc, from field");
        gpsViewer.stopLocating(false);
    }

    public void onViewDestroy() {
        // Disposing first stops pending network and timer callbacks from touching the map after it
        // is destroyed; anything added to the composite afterwards is disposed at once.
        disposables.dispose();
        binding.map.onDestroy();
    }

    public void onViewCreate(Bundle savedInstanceState) {
        binding.map.onCreate(savedInstanceState);
    }

    public void onViewLowMemory() {
        binding.map.onLowMemory();
    }

    /**
     * Returns the screen to its no-selection state. It is called on a blank map tap, on a marker
     * tap before the new selection, on back, when the sheet is hidden, and when a detail load
     * fails.
     */
    public void closeFieldInfo(View v) {
        if (trackDrawDisposable != null) {
            disposables.remove(trackDrawDisposable);
        }
        fieldDetail = null;
        expanded = false;
        isInfoVisible.set(false);
        // Records whether the sheet was already hidden; if it was not, the hide on the next line
        // triggers the callback, which then skips a second close.
        sheetCollapsed = sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        infoTab(null);
        clearPolylines();
        binding.topBg.setAlpha(0);

        fieldName.set("");
        fieldInfo.set("");
        fieldChallengedTimes.set("");
        fieldDesc.set("");
        fieldName.set("");
        binding.imgCreatorAvatar.setImageResource(0);
        // Brings back the markers that onFieldMarkerClick hid when this field was selected, still
        // honouring the type filter.
        updateMarkerVisibility();

        trackLatLngs.clear();
    }

    public void finish(View view) {
        activity.onBackPressed();
    }

    public void infoTab(View View) {
        binding.tvInfoTab.setBackgroundResource(R.drawable.shape_bg_sport_setting_selector);
        binding.tvListTab.setBackgroundResource(R.drawable.shape_bg_sport_setting_unselector);

        binding.tvInfoTab.setTextColor(ContextCompat.getColor(activity, R.color.color_131215));
        binding.tvListTab.setTextColor(ContextCompat.getColor(activity, R.color.color_66131215));

        showFieldInfo.set(true);
    }

    public void listTab(View View) {
        binding.tvListTab.setBackgroundResource(R.drawable.shape_bg_sport_setting_selector);
        binding.tvInfoTab.setBackgroundResource(R.drawable.shape_bg_sport_setting_unselector);

        binding.tvListTab.setTextColor(ContextCompat.getColor(activity, R.color.color_131215));
        binding.tvInfoTab.setTextColor(ContextCompat.getColor(activity, R.color.color_66131215));

        showFieldInfo.set(false);
    }

    /**
     * Returns true when the back press only closed the sheet. Otherwise it turns the map's custom
     * style flag off before the activity goes back.
     */
    public boolean onBack() {
        if (isInfoVisible.get()) {
            closeFieldInfo(null);
            return true;
        }
        MapView.setMapCustomEnable(false);
        return false;

    }

    /**
     * Passes updateDataOnly as true, so only the rank list is refreshed; the header, finishers,
     * track and camera stay as they are.
     */
    public void notifyDataChanged(RunFieldDetailResponse fieldDetail) {
        applyFieldDetail(fieldDetail, true);
    }

    /**
     * fieldDetail must be non-null when this is called, since its point id is read before the
     * request starts.
     */
    public void refreshListData() {
        ApiService service = HttpUtils.createService();

        service.rankList(fieldDetail.getPoint().getId())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<RunFieldDetailResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(RunFieldDetailResponse runFieldDetailResponse) {
                    // fieldDetail is checked again because the sheet may have closed while the
                    // request ran. An empty rank list in the response leaves the shown ranks
                    // unchanged.
                    if (fieldDetail != null && runFieldDetailResponse != null && !runFieldDetailResponse.getRankList().isEmpty()) {
                        fieldDetail.getRankList().clear();
                        fieldDetail.setRankList(runFieldDetailResponse.getRankList());
                        // The updated detail goes out on the default EventBus before it is shown
                        // again here.
                        org.greenrobot.eventbus.EventBus.getDefault().post(fieldDetail);
                        applyFieldDetail(fieldDetail, true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                }

                @Override
                public void onComplete() {

                }
            });

    }

    /**
     * Hands the map wrapper the current view size and every field position; showFieldMarkers calls
     * this one second after it starts placing markers.
     */
    public void relocate(View view) {
        map.getLocation(new MaraLatLng(0, 0), true, fieldLatLngs, binding.map.getWidth(), binding.map.getHeight());
    }

    /**
     * Field loading starts only from a successful type response, through loadFieldTypes. A null or
     * empty flag list is reported as an error and no markers are loaded.
     */
    private void fetchFieldTypes() {
        apiService.getFieldTypes()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<RunFieldTypesResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(RunFieldTypesResponse runFieldTypesResponse) {
                    if (runFieldTypesResponse.getFlags() != null && !runFieldTypesResponse.getFlags().isEmpty()) {
                        loadFieldTypes(runFieldTypesResponse.getFlags());
                    } else {
                        timber.log.Timber.e("field, load types empty");
                        showError(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.e("field, load types " + e.getMessage());
                    showError(e);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Does nothing without a selected field. The share image is a drawing of the field's track
     * when one exists, otherwise the default field drawable.
     */
    public void share(View view) {
        if (fieldDetail == null) {
            return;
        }

        String title = activity.getString(R.string.field_share_title_format,
            fieldDetail.getPoint() != null ? fieldDetail.getPoint().getTitle() : "");
        String content = activity.getString(R.string.field_share_content);

        Bitmap bmp;
        // Each track point is copied into a TrackpointsBean because TrackDrawer takes that type;
        // the result is a 50 dp white image with a 10-wide line in the theme color.
        if (fieldDetail.getPoint() != null && fieldDetail.getPoint().getTrackpoints() != null &&
            !fieldDetail.getPoint().getTrackpoints().isEmpty()) {
            List<TrackpointsBean> points = new ArrayList<>(fieldDetail.getPoint().getTrackpoints().size());

            for (RunFieldTrackPoint point : fieldDetail.getPoint().getTrackpoints()) {
                TrackpointsBean data = new TrackpointsBean();
                data.setLatitude(point.getLat());
                data.setLongitude(point.getLng());
                points.add(data);
            }

            bmp = TrackDrawer.init()
                .imageSize(DensityUtils.dip2px(50))
                .bg(Color.WHITE)
                .color(ContextCompat.getColor(activity, R.color.theme_color))
                .width(10)
                .track(points)
                .create();
        } else {
            bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_field);
        }

        // When the detail carries no share address, a fixed address is shared instead.
        String url = TextUtils.isEmpty(fieldDetail.getShareUrl())
            ? "http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrevex.marathonappforandroid" :
            fieldDetail.getShareUrl();

        ShareKit.init(activity).title(title).content(content).url(url).image(bmp).startWithoutSocial();
    }

    @Deprecated
    public void showAllFinishers(View view) {
        // Returns without navigating when the point or its finisher list is missing or empty.
        if (fieldDetail == null || fieldDetail.getPoint() == null || fieldDetail.getPoint().getFinishers() == null ||
            fieldDetail.getPoint().getFinishers().isEmpty()) {
            return;
        }

        MaraUsersGroup item = new MaraUsersGroup(activity.getString(R.string.field_all_finishers),
            fieldDetail.getPoint().getFinishers());

        Navigator.startUsers(activity, 0, item);
    }

    public void showRules(View view) {
        Navigator.startWebpageActivityFullScreen(activity, ConstantsValueUrl.getUrlFieldRules(),
            activity.getString(R.string.field_rules));
    }

    /**
     * The first press ever shows a dialog offering the keep-alive setting screen, and the stored
     * flag is cleared at once, so it never appears again whatever the user picks. One choice opens
     * that screen without starting the run; the other continues through checkBackgroundPermission.
     */
    public void startRun(View view) {
        if(SpUtil.getInstance().getBoolean("IS_FIRST_START_RUN",true)) {

            DialogUtil.show(activity, 0, com.lorrevex.marathonappforandroid.R.string.first_start_run_to_setting,
                    R.string.dialog_ok,
                    R.string.dialog_cancel, this::openKeepLiveSetting, this::onFirstRunSkipped);

            SpUtil.getInstance().setBoolean("IS_FIRST_START_RUN",false);
        }else {
            checkBackgroundPermission();
        }

    }

    private void openKeepLiveSetting(DialogInterface dialog, int which) {
        Navigator.startKeepLiveSetting(activity);
    }



    private void onFirstRunSkipped(DialogInterface dialog, int which) {
        checkBackgroundPermission();
    }

    /**
     * Background location is requested only on Android Q and later; older versions go straight to
     * ensureRunEngine.
     */
    private void checkBackgroundPermission() {
        if (NortaRixApplication.isAndroidQ()) {
            com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                    ensureRunEngine();
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission result) {
                    // On denial the run does not start. The explanatory dialog appears only when
                    // the stored "locate_alter" value is exactly 1.
                    if (SpUtil.getInstance().getInt("locate_alter", 0) != 0 &&
                        1 == SpUtil.getInstance().getInt("locate_alter", 0)) {
                        new BackgroundLocationPermissionDialog(activity, false).setHandlerIntentListener(activity);
                    }
                }
            });
        } else {
            ensureRunEngine();
        }
    }

    /**
     * When the run engine is not ready, a loading indicator is shown while it initialises.
     * onRunEngineInit then binds the service, and onEngineBound hides the indicator and continues
     * to checkGpsAndRun.
     */
    private void ensureRunEngine() {
        if (!NortaRixApplication.isRunEngineReady()) {
            MaraTrackerManager trackerManager = MaraTrackerManager.getInstance(activity);
            activity.showLoading();
            trackerManager.init(this::onRunEngineInit, true);
        } else {
            checkGpsAndRun();
        }
    }

    /**
     * Without a GPS fix the user must confirm first, and a confirmed start skips the distance
     * check; with a fix, the distance check decides.
     */
    private void checkGpsAndRun() {
        if (!gpsViewer.isLocationFixed()) {
            DialogUtil.show(activity, "", activity.getString(R.string.field_start_run_no_gps_confirm),
                activity.getString(R.string.dialog_ok), activity.getString(R.string.dialog_cancel),
                this::onNoGpsConfirmed, null, true);
        } else {
            startRunWithDistanceCheck();
        }
    }

    /**
     * A failed initialisation hides the loading indicator and shows the run engine authorisation
     * message; binding is attempted only on success.
     */
    private void onRunEngineInit(boolean ok, String m, Throwable throwable) {
        if (ok) {
            NortaRixApplication.getAppContext().bindService(this::onEngineBound);
        } else {
            activity.dismissLoading();
            ToastUtil.showToast(activity.getString(R.string.run_engine_auth_fail));
        }
    }

    private void onEngineBound(Boolean ok) throws Exception {
        activity.dismissLoading();
        checkGpsAndRun();
    }

    private void onNoGpsConfirmed(DialogInterface dialog, int which) {
        launchRun();
    }

    /**
     * Resolves a type icon through three paths. A cached bitmap is passed to the callback
     * synchronously. An unknown flag or an empty icon address passes null synchronously and caches
     * nothing, so the next call checks again. Any other flag is loaded by Glide and cached when
     * ready. Exceptions from the callback are caught and printed, so one failure does not stop the
     * caller's loop.
     */
    private void loadTypeBitmap(String flag, Consumer<Bitmap> callback) {
        if (bitmapCache.containsKey(flag)) {
            try {
                callback.accept(bitmapCache.get(flag));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        String icon;
        if (typeMap.containsKey(flag)) {
            icon = typeMap.get(flag).getImage();
        } else {
            icon = "";
        }

        if (TextUtils.isEmpty(icon)) {
            try {
                callback.accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The callback runs only from onResourceReady, so if the load fails it is never
            // invoked and a marker waiting on it is not added.
            com.bumptech.glide.Glide.with(activity).asBitmap().load(icon).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    bitmapCache.put(flag, bitmap);
                    try {
                        callback.accept(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Does nothing until loadFieldTypes has built the popup; once shown, the popup does not close
     * on an outside touch.
     */
    public void toggleFieldTypes(View view) {
        if (typePopView != null) {
            new com.lxj.xpopup.XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(typePopView).show();
        }
    }

    private void clearPolylines() {
        for (MaraPolyline mapPolyline : polylines) {
            map.polylineRemove(mapPolyline);
        }
        polylines.clear();
    }

    private void initMap() {
        // The dp value becomes raw pixels here, so every polyline later drawn by drawTrackSegment
        // uses pixel width.
        lineWidth = DensityUtils.dip2pxAsRaw(lineWidth);
        map = binding.map;
        map.create(MapType.mapType, "custom_config_dark.json");
        map.onCreate(null);
        MapView.setMapCustomEnable(false);
        map.fieldInit(activity);
        // A blank map tap closes the sheet, and a marker tap selects that marker's field.
        map.setMaraMapClickListener(this::onMapBlankClick);
        map.setMaraMarkerClickListener(this::onFieldMarkerClick);
    }

    /**
     * The old track is cleared before the detail request starts, so no segments of the previous
     * field remain while the new one loads.
     */
    private void selectField(RunField field) {
        clearPolylines();
        loadFieldDetail(field);

        markerCanRun.set(field.canRun());
    }

    /**
     * A failed detail request shows the error and closes the sheet, so no partly filled info stays
     * visible.
     */
    private void loadFieldDetail(RunField field) {
        fieldHelper.getFieldDetail(field)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<RunFieldDetailResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(RunFieldDetailResponse response) {
                    applyFieldDetail(response, false);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.e("field, load field detail " + e.getMessage());
                    showError(e);
                    closeFieldInfo(null);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * The call is skipped when the requested state equals the applied one. Other map types refit
     * the track with extra bottom padding while expanded. "BaiDu" scrolls the map instead. With
     * screenHeight 2000, panelHeight 1200 and actionBarHeight 168, expanding scrolls by 800 and
     * collapsing by 1200 + 168 - 2000 = -632. The tilt changes only when the field has track
     * points.
     */
    private void updateMapForInfoPanel(boolean collapsed) {
        if (expanded == !collapsed) {
            return;
        }

        if (!MapType.mapType.equals("BaiDu")) {
            expanded = !collapsed;
            map.moveTo(trackLatLngs, mapPadding, mapPadding, mapPadding, expanded ? mapPadding + panelHeight :
                mapPadding);
        } else {
            boolean canRun = fieldDetail != null && fieldDetail.getPoint() != null &&
                fieldDetail.getPoint().getTrackpoints() != null && !fieldDetail.getPoint().getTrackpoints().isEmpty();
            expanded = !collapsed;

            map.scrollBy(0, expanded ? screenHeight - panelHeight : panelHeight + actionBarHeight - screenHeight, null);

            if (canRun) {
                map.changeTilt(expanded ? 30 : -20);
            }
        }
    }

    /**
     * Closes the current selection, then finds the tapped field by comparing the underlying map
     * markers. Every other marker is hidden, so only the tapped one stays visible while the sheet
     * is open.
     */
    private void onFieldMarkerClick(MaraMarker marker) {
        if (marker == null) {
            return;
        }
        RunField field = null;

        closeFieldInfo(null);

        for (Map.Entry<MaraMarker, RunField> entry : markerFieldMap.entrySet()) {
            if (entry.getKey().getRealMarker().equals(marker.getRealMarker())) {
                field = entry.getValue();
            } else {
                map.setMarkerStaus(entry.getKey(), false);
            }
        }

        selectField(field);
    }

    private void onMapBlankClick() {
        closeFieldInfo(null);
    }

    /**
     * fieldTypes stays null until the filter popup reports a change; until then every marker is
     * shown. After that, markers of selected types are shown and the others are left as they are.
     */
    private void updateMarkerVisibility() {
        if (fieldTypes != null) {
            List<String> visibles = new ArrayList<>();
            for (RunFieldType type : fieldTypes) {
                if (type.isSelected()) {
                    visibles.add(type.getFlag());
                }
            }
            for (Map.Entry<MaraMarker, RunField> entry : markerFieldMap.entrySet()) {
                if (visibles.contains(entry.getValue().getFlag())) {
                    map.setMarkerStaus(entry.getKey(), true);
                }
            }
        } else {
            for (Map.Entry<MaraMarker, RunField> entry : markerFieldMap.entrySet()) {
                map.setMarkerStaus(entry.getKey(), true);
            }
        }
    }

    /**
     * A fresh adapter and three-column grid are set on each call; tapping an image opens the full
     * gallery at that image.
     */
    private void bindFieldImages(List<String> images) {
        if (images == null || images.isEmpty()) {
            binding.rvFieldPics.setVisibility(View.GONE);
        } else {
            binding.rvFieldPics.setVisibility(View.VISIBLE);
            FieldImageAdapter adapter = new FieldImageAdapter(activity);
            adapter.setEventListeners(view -> openFieldPhoto(images, view));
            binding.rvFieldPics.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.rvFieldPics.setAdapter(adapter);
            adapter.setData(images);
        }
    }

    /**
     * The tapped view's tag must hold the image address. The gallery opens at the last list entry
     * equal to it, or at 0 when none matches, and each address serves as both small and big image.
     */
    private void openFieldPhoto(List<String> images, View view) {
        String img = view.getTag().toString();

        ArrayList<MyPhoto> photos = new ArrayList<>(images.size());
        int index = 0;
        for (int i = 0; i < images.size(); i++) {
            if (img.equals(images.get(i))) {
                index = i;
            }

            MyPhoto photo = new MyPhoto();
            photo.setSmallImage(images.get(i));
            photo.setBigImage(images.get(i));

            photos.add(photo);
        }

        Navigator.startPhotosSingleActivity(activity, "1", fieldName.get(), photos, index);
    }

    /**
     * Shows up to five finisher avatars plus a trailing "more" avatar, each shifted left by (space
     * - overlap) * i. With space 30, overlap 10 and 5 finishers, the width is 6 * 30 - 5 * 10 =
     * 130, and the "more" avatar starts at 100. The "more" avatar is added first and finishers
     * from last to first, so the first finisher, added last, draws on top.
     */
    public void showFinishers(RunField field) {
        updateChallengeCount(field);

        int space = activity.getResources().getDimensionPixelSize(R.dimen.field_user_avatar_size_small);
        int overlap = activity.getResources().getDimensionPixelSize(R.dimen.field_user_avatar_overlap);

        ViewGroup parent = binding.vFinishers;
        parent.removeAllViews();

        List<MaraUser> finishers = field.getFinishers();
        int width = 0;
        if (finishers != null && !finishers.isEmpty()) {
            int count = Math.min(finishers.size(), 5);
            width = (count + 1) * space - count * overlap;

            MaraUser more = new MaraUser();
            more.setHero(new HeroBean());
            more.getHero().setHeadImg(ImageLoadUtil.getDrawableUriString(activity, R.drawable.ic_field_users_more));
            addMoreFinisherAvatar(parent, more, count, space, overlap);

            for (int i = count - 1; i >= 0; i--) {
                addFinisherAvatar(parent, finishers.get(i), i, space, overlap);
            }
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        lp.width = width;
        // The right margin equals one avatar size only when avatars are shown; an empty list gives
        // width 0 and no margin.
        lp.rightMargin = width <= 0 ? 0 : space;
        parent.setLayoutParams(lp);
    }

    private void addFinisherAvatar(ViewGroup parent, MaraUser user, int i, int space, int overlap) {
        // Inflated without a parent, so the layout params used below are the ones the parent
        // creates in addView; the parent is cast as RelativeLayout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_field_avatar, null);
        RelativeLayout root = v.findViewById(R.id.rl_root);
        ImageView imgAvatar = v.findViewById(R.id.iv_avatar);
        ImageView ivVip = v.findViewById(R.id.iv_vip);

        // The badge shows for VIP or merchant users; the merchant image replaces the layout's
        // default badge image.
        ivVip.setVisibility(user.getHero().isVip() || user.getHero().isMerchant() ? View.VISIBLE : View.GONE);
        if (user.getHero().isMerchant()) {
            ivVip.setImageResource(R.drawable.ic_merchant_big);
        }

        parent.addView(root);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) root.getLayoutParams();
        lp.leftMargin = (space - overlap) * i;
        root.setLayoutParams(lp);

        ImageLoadUtil.getInstance()
            .setCircleImage(activity, user.getHero().getHeadImg(), R.drawable.ic_avatar_default, imgAvatar);
    }

    private void addMoreFinisherAvatar(ViewGroup parent, MaraUser more, int i, int space, int overlap) {
        ImageView v = new ImageView(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(space, space);
        lp.leftMargin = (space - overlap) * i;
        v.setLayoutParams(lp);
        parent.addView(v);

        ImageLoadUtil.getInstance()
            .setCircleImage(activity, more.getHero().getHeadImg(), R.drawable.ic_avatar_default, v);
    }

    /**
     * The challenge count appears only for fields that can be run and is blanked for others.
     */
    private void updateChallengeCount(RunField field) {
        if (field.canRun()) {
            fieldChallengedTimes.set(field.getFinishCount() == 0 ? "0" : String.valueOf(field.getFinishCount()));
        } else {
            fieldChallengedTimes.set("");
        }
    }

    /**
     * The distance uses AMapUtils straight-line distance in meters whatever map type is shown, and
     * it is computed only when the wrapper reports a location. Setting the sheet to collapsed is
     * what makes it appear and fires the slide callback.
     */
    private void displayFieldInfo(RunField field) {
        if (field == null) {
            return;
        }

        showFinishers(field);

        fieldName.set(field.getTitle());

        MaraLatLng here = new MaraLatLng(0, 0);

        if (map.getLocation(here, false, null, 0, 0)) {
            distanceToField = AMapUtils.calculateLineDistance(new LatLng(here.getLat(), here.getLng()),
                new LatLng(field.getLat(), field.getLng()));
            fieldInfo.set(activity.getString(R.string.field_from_here_format,
                MarathonDataUtils.formatDistanceMeter(distanceToField)));
        } else {
            fieldInfo.set("");
        }
        isInfoVisible.set(true);

        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Every type starts selected and is registered by flag. Its icon is prefetched with a no-op
     * callback to warm bitmapCache, and field loading starts only after this point. The cast
     * requires the response list to be an ArrayList.
     */
    private void loadFieldTypes(List<RunFieldType> types) {
        for (RunFieldType fieldType : types) {
            fieldType.setSelected(true);
            typeMap.put(fieldType.getFlag(), fieldType);

            loadTypeBitmap(fieldType.getFlag(), FieldViewModel::ignoreBitmap);
        }
        typePopView =
            new FieldTypePopView(activity, (ArrayList<RunFieldType>) types, this::onFieldTypeFilterChanged);

        locateThenLoadFields();
    }

    private static void ignoreBitmap(Bitmap bmp) throws Exception {

    }

    /**
     * The threshold is strictly more than 1000 m: 1000.0 starts at once, while 1000.5 asks for
     * confirmation showing the formatted distance.
     */
    private void startRunWithDistanceCheck() {
        if (Float.compare(distanceToField, 1000) > 0) {
            DialogUtil.show(activity, "",
                activity.getString(R.string.field_start_run_too_far_confirm, MarathonDataUtils.formatDistanceMeter(
                    distanceToField)), activity.getString(R.string.dialog_ok),
                activity.getString(R.string.dialog_cancel), this::onConfirmFarRun, null, true);
        } else {
            launchRun();
        }
    }

    private void onConfirmFarRun(DialogInterface dialog, int which) {
        launchRun();
    }

    /**
     * Passes the selected point, or null when nothing is selected, to the run screen.
     */
    private void launchRun() {
        SportType.setSelected(activity, "0");
        Navigator.startRun(activity, fieldDetail != null ? fieldDetail.getPoint() : null);
    }

    /**
     * Keeps the popup's full type list for updateMarkerVisibility and toggles only the markers
     * whose flag matches the changed type.
     */
    private void onFieldTypeFilterChanged(RunFieldType selectedType, List<RunFieldType> types) {
        this.fieldTypes = types;
        for (Map.Entry<MaraMarker, RunField> entry : markerFieldMap.entrySet()) {
            if (entry.getValue().getFlag().equals(selectedType.getFlag())) {
                map.setMarkerStaus(entry.getKey(), selectedType.isSelected());
            }
        }
    }

    /**
     * Returns false only when no city is stored. Otherwise it requests the fields for the stored
     * province, the city and "all" and returns true before any response. An empty response shows a
     * toast and keeps the old markers.
     */
    private boolean loadFieldsByLocation() {
        String province;
        String city;
        net.grandcentrix.tray.core.AbstractTrayPreference<ContentProviderStorage> sp = new net.grandcentrix.tray.AppPreferences(activity);
        province = sp.getString("PROVINCE_NAME", "");
        city = sp.getString("CITY_NAME", "");

        if (TextUtils.isEmpty(city)) {
            return false;
        } else {
            apiService.getFields(province, city, "all")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RunFieldsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RunFieldsResponse runFieldsResponse) {
                        if (runFieldsResponse.getPoints() != null && !runFieldsResponse.getPoints().isEmpty()) {
                            showFieldMarkers(runFieldsResponse.getPoints());
                        } else {
                            ToastUtil.showToast(R.string.field_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("field, load fields " + e.getMessage());
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        }
        return true;
    }

    // Without a stored city, locate first and retry loading the fields afterwards.
    private void locateThenLoadFields() {
        if (!loadFieldsByLocation()) {
            ToastUtil.showToast(R.string.field_locate_try_again);
            // The location outcome is ignored and loading is retried once; if still no city is
            // stored, that retry's false result ends the attempt silently.
            MapUtil.getLocation(activity, this::onLocationResult);
        }
    }

    private void onLocationResult(Boolean located) throws Exception {
        loadFieldsByLocation();
    }

    /**
     * Removes all old markers and rebuilds the map of markers. fieldLatLngs fills synchronously,
     * but each marker appears only when its type icon callback fires, which may happen later for
     * icons Glide is still loading.
     */
    private void showFieldMarkers(List<RunField> markerData) {
        for (Map.Entry<MaraMarker, RunField> entry : markerFieldMap.entrySet()) {
            map.removeMarker(entry.getKey());
        }
        markerFieldMap.clear();
        RunFieldHelper helper = RunFieldHelper.getInstance();

        fieldLatLngs.clear();

        for (RunField field : markerData) {
            fieldLatLngs.add(new MaraLatLng(field.getLat(), field.getLng()));

            loadTypeBitmap(field.getFlag(), bmp -> addFieldMarker(helper, field, bmp));
        }

        // After one second, relocate frames all field positions, which are already complete by
        // then even if some markers are still pending.
        Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    relocate(null);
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

    private void addFieldMarker(RunFieldHelper helper, RunField field, Bitmap bmp) throws Exception {
        markerFieldMap.put(helper.createFieldMarkerByBitmap(activity, map, field, bmp, 3), field);
    }

    /**
     * A null response clears fieldDetail and returns with the UI untouched. In full mode the
     * header, finishers, images, a delayed track draw and the camera move to zoom 14 are all
     * applied. In both modes the rank list is refreshed, but only for fields that can be run.
     */
    private void applyFieldDetail(RunFieldDetailResponse response, boolean updateDataOnly) {
        fieldDetail = response;

        if (fieldDetail == null) {
            return;
        }

        RunField point = fieldDetail.getPoint();

        if (point != null) {
            if (!updateDataOnly) {
                // The finisher list is rebuilt from the first rank group. A point whose rank list
                // is missing or empty keeps whatever finishers it already had.
                if (fieldDetail.getRankList() != null && fieldDetail.getRankList().size() > 0) {
                    fieldDetail.getPoint().setFinishers(new ArrayList<>());
                    List<RunFieldRank> data = fieldDetail.getRankList().get(0).getData();

                    if (data != null && !data.isEmpty()) {

                        for (RunFieldRank rankUser : data) {
                            MaraUser runFieldFinisher = new MaraUser();
                            runFieldFinisher.setHero(new HeroBean());
                            runFieldFinisher.getHero().setHeroID(rankUser.getHeroID());
                            runFieldFinisher.getHero().setNickname(rankUser.getNickname());
                            runFieldFinisher.getHero().setHeadImg(rankUser.getHeadImg());
                            runFieldFinisher.getHero().setVip(rankUser.isVip());
                            runFieldFinisher.getHero().setMerchant(rankUser.isMerchant());

                            fieldDetail.getPoint().getFinishers().add(runFieldFinisher);
                        }
                    }
                }

                hasFinisher.set(fieldDetail.getPoint().getFinishers() != null &&
                    !fieldDetail.getPoint().getFinishers().isEmpty());
                showFinishers(point);

                fieldDesc.set(point.getIntro());

                fieldCreator.set(point.getNickname());
                ImageLoadUtil.getInstance()
                    .setCircleImage(activity, point.getHeadImg(), R.drawable.ic_avatar_default,
                        binding.imgCreatorAvatar);

                binding.ivVip.setVisibility(point.isVip() || point.isMerchant() ? View.VISIBLE : View.GONE);

                // The merchant image is set last, so it wins when a point is both VIP and
                // merchant.
                if (point.isVip()) {
                    binding.ivVip.setImageResource(R.drawable.ic_vip_big);
                }
                if (point.isMerchant()) {
                    binding.ivVip.setImageResource(R.drawable.ic_merchant_big);
                }

                // The track is drawn 500 ms after the camera move below. The timer is kept in
                // trackDrawDisposable so that closing within that time cancels the draw.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            trackDrawDisposable = d;
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            drawFieldTrackPoints(point);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                bindFieldImages(point.getImages());
            }

            if (point.canRun()) {
                showRankList(fieldDetail.getRankList());
            } else {
                showRankList(null);
            }
        } else {
            bindFieldImages(null);
            showRankList(null);
        }

        if (!updateDataOnly && point != null) {
            map.moveTo(fieldDetail.getPoint().getLat(), fieldDetail.getPoint().getLng(), 14);
        }
    }

    /**
     * The adapter and layout manager are created once and reused for every later list. Null or
     * empty input just empties the list.
     */
    private void showRankList(List<RunFieldFullRanks> rankFullList) {
        if (rankAdapter == null) {
            rankAdapter = new FieldRankAdapter(activity);
            rankAdapter.setOnClickListener(this::openRankUser);
            binding.rvRunList.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvRunList.setAdapter(rankAdapter);
        }
        if (rankFullList != null && !rankFullList.isEmpty()) {
            binding.tvRunTrailEmpty.setVisibility(View.GONE);
            rankAdapter.setRunFieldData(fieldDetail);
            List<List<RunFieldRank>> rankList = new ArrayList<>();
            // Ranks are numbered from 1 inside each group, empty groups are skipped, and only the
            // first non-empty group is displayed.
            for (RunFieldFullRanks fullRanks : rankFullList) {
                List<RunFieldRank> mRankList = new ArrayList<>();
                List<RunFieldRank> data = fullRanks.getData();
                if (data == null || data.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setRank(i + 1);
                    mRankList.add(data.get(i));
                }
                rankList.add(mRankList);
            }

            if (!rankList.isEmpty()) {
                rankAdapter.setData(rankList.get(0));
            } else {
                rankAdapter.setData(new ArrayList<>());
                // The empty message shows only when groups were supplied but all were empty.
                binding.tvRunTrailEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            rankAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * Requires a logged-in user; the tapped view's tag must hold the RunFieldRank whose profile is
     * opened.
     */
    private void openRankUser(View view) {
        if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
            RunFieldRank runFieldRank = (RunFieldRank) view.getTag();
            Navigator.startUserInfo(activity, runFieldRank.getHeroID(), "", runFieldRank.isMerchant());
        }
    }

    /**
     * Without track points, a field that cannot be run shows its info with its own position as the
     * camera target. A runnable field without a track returns without opening the sheet.
     */
    private void drawFieldTrackPoints(RunField field) {
        if (field.getTrackpoints() == null || field.getTrackpoints().isEmpty()) { //没有轨迹.
            if (!field.canRun()) {
                displayFieldInfo(field);
                trackLatLngs.add(new MaraLatLng(field.getLat(), field.getLng()));
            }
            return;
        }
        int color = ContextCompat.getColor(activity, R.color.field_track);

        List<RunFieldTrackPoint> trackPoints = field.getTrackpoints();
        // The camera fit is sampled to about fifteen points. With 100 points the step is 6,
        // keeping indices 0 through 96, which is 17 points; with fewer than 15 points the step
        // becomes 1 and all are kept.
        int step = trackPoints.size() / 15;
        if (step == 0) {
            step = 1;
        }

        List<MaraLatLng> points = new ArrayList<>();

        for (int i = 0; i < trackPoints.size(); i += step) {
            RunFieldTrackPoint smooth = trackPoints.get(i);
            points.add(new MaraLatLng(smooth.getLat(), smooth.getLng()));
        }
        trackLatLngs.clear();
        trackLatLngs.addAll(points);
        if (!MapType.mapType.equals("BaiDu")) {
            map.moveTo(trackLatLngs, mapPadding, mapPadding, mapPadding, mapPadding);
        } else {
            map.moveTo(trackLatLngs, binding.map.getWidth() - 100, binding.map.getHeight() - 100, 100);
        }

        drawingTrack = true;
        // A piece holds 400 points when the field distance is at least 5000, and 100 otherwise.
        // The size is capped at the last index and, for "BaiDu", set to it, so only status changes
        // cut the track there.
        int dpu = Double.compare(field.getDistance(), 5000) >= 0 ? 400 : 100;

        dpu = Math.min(dpu, field.getTrackpoints().size() - 1);

        if (MapType.mapType.equals("BaiDu")) {
            dpu = field.getTrackpoints().size() - 1;
        }

        // Cut the track into pieces of at most dpu points, also cutting where the status changes;
        // only pieces whose points have status 1 are drawn.
        int lastValid = 0;
        int lastType = 0;
        for (int i = 1; i < trackPoints.size(); i++) {
            // type is 0 for points with status 1 and 1 for any other status; lastType starts at 0
            // and the status of index 0 is never checked.
            int type = trackPoints.get(i).getStatus() != 1 ? 1 : 0;

            int end = i;
            // Inside the window and before the last point, a cut happens only where the status
            // changes; otherwise end stays at lastValid and nothing is drawn. Take 5 points with
            // statuses 1,1,2,2,1 and a piece size of 4. Points 0 to 2 are drawn when index 2
            // changes status. Points 2 to 4 end at the last index and are skipped, because their
            // piece began with status 2.
            if (i < lastValid + dpu && i != trackPoints.size() - 1) {
                end = lastType != 0 && type == 0 ? i : lastValid;
                end = lastType == 0 && type != 0 ? i : end;
            }

            if (end > lastValid) {
                if (lastType == 0) {
                    List<MaraLatLng> track = new ArrayList<>();
                    for (int j = lastValid; j <= end; j++) {
                        RunFieldTrackPoint trackPoint = trackPoints.get(j);
                        track.add(new MaraLatLng(trackPoint.getLat(), trackPoint.getLng()));
                    }
                    // The end point is added a second time after the loop has already included it.
                    track.add(new MaraLatLng(trackPoints.get(end).getLat(), trackPoints.get(end).getLng()));

                    drawTrackOnUi(color, lineWidth, 2, track.toArray(new MaraLatLng[track.size()]));

                    // Only the "AMAP" map type pauses 100 ms after each drawn piece; an
                    // interruption restores the thread's interrupt flag and logs.
                    if (MapType.mapType.equals("AMAP")) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            timber.log.Timber.e("field, anim track ", e);
                        }
                    }
                }
                lastValid = end;
                lastType = type;
            }
        }
        drawingTrack = false;

        // The sheet opens only after every piece has been drawn.
        displayFieldInfo(field);
    }

    /**
     * Empty input is ignored. runOnUiThread runs the drawing at once when already on the UI thread
     * and posts it otherwise.
     */
    private void drawTrackOnUi(int color, float width, int lineType, MaraLatLng... points) {
        if (points == null || points.length == 0) {
            return;
        }

        activity.runOnUiThread(() -> drawTrackSegment(width, color, lineType, points));
    }

    /**
     * Each drawn line is recorded so clearPolylines can remove it later.
     */
    private void drawTrackSegment(float width, int color, int lineType, MaraLatLng[] points) {
        MaraPolylineOptions options = map.createLineOptions(width, color, lineType);

        polylines.add(map.drawLine(options, points));
    }
}
