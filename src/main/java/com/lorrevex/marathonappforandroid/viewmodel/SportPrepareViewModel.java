/*
 * Drives the screen shown before a run starts. It fills observable fields and views with weather,
 * outfit, ad and training-plan data, runs the start-button, GPS-search and heart-rate animations,
 * and walks the user through the location permission, run engine start-up and the GPS fix before
 * the run screen opens. A run normally flows from startRun to showRunDialog and prepareStartRun,
 * then through startRunPermissionRequest or ensureRunEngine to onGpsReady, and from
 * postLocationChanged through onGpsFound to startRunActivity. Heart-rate events reach the view
 * model through RunEngineCallback, and its post methods move each event onto the main thread. The
 * shared flags hrState, hrPairing, gpsPreparing and gpsLocated decide which of these steps act.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;

import com.qw.soul.permission.SoulPermission;

import com.nortarix.runservice.engine.MaraTrackerManager;
import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.sport.SportPrepareAdAdpater;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualResponse;
import com.lorrevex.marathonappforandroid.bean.MotionADBean;
import com.lorrevex.marathonappforandroid.bean.RemoteConfResponse;
import com.lorrevex.marathonappforandroid.bean.RunHomeInfoBean;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.bean.UiHrDevice;
import com.lorrevex.marathonappforandroid.bean.WeatherInfoResponse;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.bean.run.SportTypeBean;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingDailyPlan;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingResponse;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportPrepareBinding;
import com.lorrevex.marathonappforandroid.manager.RemoteConfigManager;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.service.MaraRunningService;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AppWhiteListWrapper;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NewFeatureGuider;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.widget.BackgroundLocationPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.dialog.RunDialog;
import com.lorrevex.marathonappforandroid.widget.popview.BgPermissionsPopView;
import com.lorrevex.marathonappforandroid.widget.popview.HrListPopView;
import com.lorrevex.marathonappforandroid.widget.popview.SportSettingPopView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Listens to the sport-type pager through onPageSelected, and handles taps on the
 * start-immediately view through onClick. The other public methods taking a View are click
 * handlers that the fragment's binding calls.
 */
public class SportPrepareViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener, View.OnClickListener {


    /**
     * Kept so that stopEngineConnection can unregister the same instance that
     * startEngineConnection registered.
     */
    public RunEngineCallback engineCallback;
    /**
     * Null until startEngineConnection obtains it. Every call on it sits inside try/catch, so a
     * null service becomes a logged, swallowed exception rather than a crash.
     */
    public IRunningEngineService engineService;
    /**
     * Built once by showRunDialog and reused. Each showing refreshes its sport-type list through
     * UpData.
     */
    public RunDialog runDialog;
    /**
     * Built on demand by showSettings or by the run dialog's settings button. The callback passed
     * to startRunSettingActivity sets it back to null, so the next open creates a new one.
     */
    public SportSettingPopView settingPopView;
    /**
     * Slides from the remote config that applyMotionAd decided to show. It is set to null when a
     * show-once slide has already been seen.
     */
    public List<MotionADBean.SlideShowsBean> motionAdSlides;
    /**
     * True from the moment the user starts a heart-rate search until it is cancelled. onHrBpm
     * drops readings while it is false.
     */
    public boolean hrPairing;
    public HrListPopView hrListPopView;
    /**
     * Vertical distance the heart-rate icon slides during a search so that it lands on the centre
     * view. Seventeen pixels is only the value used before computeVBleOffset runs after layout.
     */
    public int vBleOffset = 17;
    public ObjectAnimator satelliteAnimator;
    /**
     * Guards the GPS search overlay. startGpsPreparation, hideGpsPreparation, onGpsFound and
     * onBackPressed all check it first.
     */
    public boolean gpsPreparing;
    /**
     * Set to true by the first successful location report. Within this class nothing resets it, so
     * after a fix onGpsReady skips the overlay and launches the run straight away.
     */
    public boolean gpsLocated;
    /**
     * Holds the pending one-second launch started by onGpsFound, so that hideGpsPreparation can
     * cancel it.
     */
    private Disposable gpsFoundTimer;
    /**
     * Bound to the layout. It is true only while applyTrainingPlans finds a plan for today whose
     * start time has already passed.
     */
    public final ObservableBoolean todayTrainings = new ObservableBoolean();
    /**
     * Spins ivTrainingsToday once every six seconds while there is a plan for today.
     */
    public ObjectAnimator trainingsAnimator;
    /**
     * Plays the heart-rate search effect, built lazily by startHrSearchAnimation.
     */
    public AnimatorSet hrSearchAnimator;
    /**
     * Plays the connected pulse, built lazily by updateHrIcon.
     */
    public AnimatorSet hrConnectedAnimator;
    public final ObservableField<String> temperature = new ObservableField<>();
    public final ObservableField<String> weather = new ObservableField<>();
    public final ObservableField<String> aqi = new ObservableField<>();
    /**
     * Heart-rate text shown in the layout. onHrBpm fills it, and hrState 1 clears it.
     */
    public final ObservableField<String> hr = new ObservableField<>();
    /**
     * True when the app is not exempt from battery optimisation, which refresh also uses to show
     * the settings dot.
     */
    public final ObservableBoolean batteryPermission = new ObservableBoolean();
    public RxPermissions permissionHelper;
    public FragmentSportPrepareBinding binding;
    public BaseFragment fragment;
    public View gpsPreparationView;
    public View startRunView;
    public TextView gpsDescView;
    public boolean hasTrainingPlan;
    /**
     * Addresses of the heart-rate devices already added to the list popup. It prevents duplicate
     * rows and is cleared on every resetHrIcon.
     */
    public List<String> hrAddressList = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public SportPrepareAdAdpater adAdapter;

    /**
     * Breathing-pulse timers from toggleStartBreathing. setAnimationEnabled(false) disposes all of
     * them and empties the list.
     */
    public List<io.reactivex.subscribers.DisposableSubscriber> subscriptions = new ArrayList<>();

    public SportPrepareViewModel(BaseFragment fragment, FragmentSportPrepareBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Pads the root view for the status bar before any content is laid out.
        StatusBarUtil.setPaddingSmart(fragment.getActivity(), binding.rlRoot);
        // Starts the remote config request at once. Its result can trigger the motion ad through
        // onRemoteConfLoaded.
        updateConfig();
        temperature.set(fragment.getString(R.string.sport_prepare_temperature_default));
        aqi.set(fragment.getString(R.string.sport_prepare_weather, fragment.getString(R.string.sport_prepare_weather_default)));
        gpsPreparationView = binding.vGpsPreparation;
        gpsPreparationView.setOnClickListener(this);
        startRunView = binding.tvStartRunImmediately;
        startRunView.setOnClickListener(this);
        gpsDescView = binding.tvSearchGpsDesc;
        gpsPreparationView.setVisibility(View.GONE);
        // Fills sportTypes right away so the run dialog has distances even before the first
        // refresh.
        loadRunTypeDistances();
        // Posted because view positions read as zero until the first layout pass. Without the
        // post, vBleOffset would be computed from zeros.
        binding.vCenterView.post(this::computeVBleOffset);
        // The MOTION_TOP_LEFT preference decides whether the trainings entry is visible at all.
        if (SpUtil.getInstance().getBoolean("MOTION_TOP_LEFT", false)) {
            binding.ivTrainings.setVisibility(View.VISIBLE);
        } else {
            binding.ivTrainings.setVisibility(View.GONE);
        }
        permissionHelper = new RxPermissions(fragment);
        // Asks for fine location through a dialog when it is missing. The result of the request is
        // not read here; later entry points check the permission again.
        if (!permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogUtil.show(fragment.getContext(), 0, R.string.dialog_pertxt, R.string.dialog_open, R.string.notice_select_all_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                    });
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

    }

    private void computeVBleOffset() {
        // Centre-aligns the icon with the centre view. For example, with vCenterView.top = 400,
        // vBle.top = 600 and height = 80, the offset is 400 - (600 + 40) = -240, which moves the
        // icon up 240 px.
        vBleOffset = binding.vCenterView.getTop() - (binding.vBle.getTop() + binding.vBle.getHeight() / 2);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Horizontal shift that moves the field image for pages 1 and 2. Zero means it has not been
     * measured yet.
     */
    public float fieldOffset = 0;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if (fieldOffset == 0) {
            // Measured lazily on the first page change, once layout exists. For example,
            // ivField.left = 900, vStart.left = 100 and width = 200 give 900 - 300 = 600, so pages
            // 1 and 2 slide the field by -600.
            fieldOffset = binding.ivField.getLeft() - (binding.vStart.getLeft() + binding.vStart.getWidth());
        }
        // Maps each page to the sport-type code stored by SportType: page 0 to "0", page 1 to "1",
        // and page 2 to "3". These are the same codes loadRunTypeDistances reads. Any other
        // position passes the empty string.
        String sportType = "";
        switch (position) {
            case 0:
                binding.ivField.animate().translationX(0).setDuration(600L).start();
                sportType = "0";
                break;
            case 1:
                // Page 1 also tries to show the indoor-run guide. NewFeatureGuider decides whether
                // it has already been shown.
                NewFeatureGuider.tryShow(fragment.getActivity(), "guide_run_indoor", R.drawable.bg_guide_run_indoor);
                binding.ivField.animate().translationX(-fieldOffset).setDuration(600L).start();
                sportType = "1";
                break;
            case 2:
                binding.ivField.animate().translationX(-fieldOffset).setDuration(600L).start();
                sportType = "3";
                break;
        }
        SportType.setSelected(NortaRixApplication.getAppContext(), sportType);
    }

    public void stopGpsPreparation(View view) {
        // Click handler for the overlay's stop button. The view argument is not used.
        hideGpsPreparation();
    }

    public void showTrainings(View view) {
        // hasLoggedInOrShow shows the login dialog itself when the user is not logged in, so
        // nothing else happens here in that case.
        if (DialogUtil.hasLoggedInOrShow(fragment.getActivity(), R.string.dialog_need_login)) {
            if (hasTrainingPlan) {
                Navigator.startTrainingDetailActivity(fragment.getActivity());
            } else {
                Navigator.startTrainingCreateActivity(fragment.getActivity());
            }
        }
    }

    /**
     * Steps the heart-rate toggle through hrState. States 2 to 4 count as a search in progress and
     * are stopped back to state 1. State 5 asks for confirmation before cancelling, and only while
     * pairing. Any other state, including the initial 1, starts a new search.
     */
    public void toggleFindHrDevice(View view) {
        // Drops taps that arrive too quickly, so a double tap can't start and stop a search in one
        // gesture.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (hrState) {
            case 2:
            case 3:
            case 4:
                // The flag is cleared first so that bpm readings arriving during the teardown are
                // ignored by onHrBpm.
                hrPairing = false;
                stopFindHr();
                resetHrIcon(false);
                onHrStatusChanged(1);
                break;
            case 5:
                if (hrPairing) {
                    DialogUtil.show(fragment.getContext(), 0, R.string.hr_device_cancel_pairing_confirm, R.string.dialog_yes, R.string.dialog_think_more, (dialog, which) -> confirmCancelPairing(dialog, which), null);
                }
                break;
            default:
                hrPairing = true;
                startFindHr();
                break;
        }
    }

    public final void toggleStartBreathing(boolean isVisible) {
        // While visible, the start button pulses every 1.5 s. Each call with true adds a new timer
        // to subscriptions, and setAnimationEnabled(false) disposes them.
        if (isVisible) {
            binding.vStartShadow.setVisibility(View.VISIBLE);
            // The ticks are observed on the main thread because they animate views.
            // onBackpressureDrop discards ticks that pile up while the main thread is busy.
            io.reactivex.subscribers.DisposableSubscriber subscription = Flowable.interval(1500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).onBackpressureDrop().subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {
                    // Grows the button to 107.5% in 100 ms, then resetStartScale eases it back to
                    // 100% over 1100 ms, which fits inside the 1500 ms period.
                    binding.vStart.animate().setDuration(100).scaleX(1.075f).scaleY(1.075f).withEndAction(this::resetStartScale).start();
                    // The shadow is reset to full size and 75% alpha before each pulse, then grows
                    // to 120% and fades out over 1200 ms.
                    binding.vStartShadow.setAlpha(0.75f);
                    binding.vStartShadow.setScaleX(1f);
                    binding.vStartShadow.setScaleY(1f);
                    binding.vStartShadow.animate().setDuration(1200).scaleX(1.2f).scaleY(1.2f).alpha(0f).start();
                }

                private void resetStartScale() {
                    binding.vStart.animate().setDuration(1100).setInterpolator(new DecelerateInterpolator()).scaleX(1f).scaleY(1f).start();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
            subscriptions.add(subscription);
        } else {
            // Hiding only affects the shadow. The pulse timers keep running until
            // setAnimationEnabled(false) disposes them.
            binding.vStartShadow.setVisibility(View.GONE);
        }
    }

    public final void startGpsPreparation() {
        // Calling it again while the overlay is showing has no effect.
        if (gpsPreparing) {
            return;
        }
        binding.dots.start();
        gpsPreparationView.setAlpha(0f);
        gpsPreparationView.setVisibility(View.VISIBLE);
        gpsPreparationView.animate().setDuration(300L).alpha(1f).start();
        // Posted so that placeGpsSatellite reads the measured positions of the satellite and
        // signal images.
        binding.imgGpsSatellite.post(this::placeGpsSatellite);
        // The rotation animator is built once, at one full turn every 2 s, repeating with no end.
        // Later calls restart it.
        if (satelliteAnimator == null) {
            satelliteAnimator = ObjectAnimator.ofFloat(binding.imgGpsSatellite, "rotation", 0, 360);
            satelliteAnimator.setDuration(2000L);
            satelliteAnimator.setRepeatMode(ValueAnimator.RESTART);
            satelliteAnimator.setInterpolator(new LinearInterpolator());
            satelliteAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        satelliteAnimator.start();
        gpsPreparing = true;
    }

    private void placeGpsSatellite() {
        // Lines the satellite's centre up with the bottom of the signal image. For example, a
        // signal bottom of 300 and a satellite top of 200 with height 40 give 300 - 220 = 80 px
        // down.
        int dy = binding.imgGpsSignal.getBottom() - (binding.imgGpsSatellite.getTop() + binding.imgGpsSatellite.getHeight() / 2);
        binding.imgGpsSatellite.setTranslationY(dy);
    }

    public final void showMotionAd() {
        // RemoteConfigManager decides whether and how to show the slides. A null motionAdSlides is
        // passed through unchanged.
        RemoteConfigManager.getInstance().tryShowMotionAd((AppCompatActivity) fragment.getActivity(), motionAdSlides);
    }

    public final void startFindHr() {
        // Asks the engine to scan for heart-rate devices, then switches the icon to the connect
        // image and starts the search animation.
        try {
            engineService.startFindHrDevice();
            binding.tvHrText.setVisibility(View.GONE);
            binding.vBle.setImageResource(R.drawable.ic_sport_prepare_hr_connect);
            startHrSearchAnimation(binding.vBle);
        } catch (Exception e) {
            MaraLogger.e("ble-hr run prepare ble-hr start, ", e);
            // When the call failed because there is no service yet, the engine connection is set
            // up instead. The scan itself is not retried here, so the user must tap again.
            if (engineService == null) {
                startEngineConnection();
            }
        }
    }

    /**
     * Pulses the alpha from 0.1 to 1 and back every second, with no end, while the view slides by
     * vBleOffset over 500 ms.
     */
    public final void startHrSearchAnimation(View view) {
        ObjectAnimator alphaA = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1, 0.1f);
        alphaA.setRepeatMode(ValueAnimator.RESTART);
        alphaA.setRepeatCount(ValueAnimator.INFINITE);
        alphaA.setDuration(1000L);
        ObjectAnimator transitionY = ObjectAnimator.ofFloat(view, "translationY", vBleOffset);
        transitionY.setDuration(500L);
        // The set is built on the first call and then reused. It keeps the animators, and so the
        // vBleOffset, captured at that moment, and later calls only restart it.
        if (hrSearchAnimator == null) {
            hrSearchAnimator = new AnimatorSet();
            hrSearchAnimator.setInterpolator(new LinearInterpolator());
            hrSearchAnimator.playTogether(alphaA, transitionY);
        }
        hrSearchAnimator.start();
    }

    public final void stopFindHr() {
        try {
            // Failures, including a null service, are logged and otherwise ignored, so callers
            // such as onStop can call this at any time.
            engineService.stopFindHrDevice();
        } catch (Exception e) {
            MaraLogger.e("ble-hr run prepare ble-hr stop, ", e);

        }
    }

    public final void onGpsReady() {
        // Dismisses the loading shown by ensureRunEngine on every path through this method.
        fragment.getBaseActivity().dismissLoading();
        // Sport types that don't need GPS skip the fix. The engine callback is unregistered and
        // the run screen opens at once.
        if (!SportType.needsGps(SportType.getSelectedType(NortaRixApplication.getAppContext()))) {
            stopEngineConnection();
            startRunActivity();
            return;
        }
        final boolean gpsEnabled = isGpsEnabled();
        // When GPS is off, isGpsEnabled has already shown its settings dialog where that is
        // enabled. Nothing else happens until the user tries again.
        if (!gpsEnabled) {
            return;
        }
        // The first attempt without a fix shows the search overlay. Once a fix has been seen, the
        // run starts directly.
        if (!gpsLocated) {
            startGpsPreparation();
        } else {
            startRunActivity();
        }
    }

    public final void pairHr(String deviceName, String address) {
        try {
            engineService.pairHrDevice(deviceName, address);
        } catch (Exception e) {
            MaraLogger.e("ble-hr run prepare ble-hr pair, ", e);
        }
    }

    public final void onGpsFound() {
        // Only acts while the search overlay is showing. A fix that arrives outside it just leaves
        // gpsLocated set.
        if (!gpsPreparing) {
            return;
        }
        gpsDescView.setText(R.string.start_run_searching_gps_title_success);
        // Removes the start-immediately listener, so a tap during the delay cannot start a second
        // launch.
        startRunView.setOnClickListener(null);
        // Waits one second so that the success text stays visible before the run screen opens. The
        // result is delivered on the main thread.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onNext(Long aLong) {
                startRunActivity();
            }

            @Override
            public void onError(Throwable e) {
                MaraLogger.e("ble-hr run select gps start", e);

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that hideGpsPreparation can cancel the launch if the overlay is closed
                // first.
                gpsFoundTimer = d;
            }
        });
    }

    public final void cancelPairing() {
        try {
            engineService.cancelPairedHrDevice();
        } catch (Exception e) {
            MaraLogger.e("ble-hr run prepare ble-hr cancel, ", e);

        }
    }

    /**
     * On Android 10 and later, sport types that need GPS must first get background location. A
     * denial shows the explanation dialog and stops the flow there.
     */
    public final void startRunPermissionRequest() {
        final String sportType = SportType.getSelectedType(NortaRixApplication.getAppContext());
        if (NortaRixApplication.isAndroidQ() && SportType.needsGps(sportType)) {
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                    ensureRunEngine();
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                    new BackgroundLocationPermissionDialog(fragment.getActivity(), false).setHandlerIntentListener(fragment.getActivity());
                }
            });
        } else {
            ensureRunEngine();
        }
    }

    /**
     * Returns whether the GPS provider is enabled. When it is off, or the lookup throws, a dialog
     * linking to the location settings appears only if the locate_alter preference equals 1; the
     * two checks together reduce to that single condition.
     */
    public final boolean isGpsEnabled() {
        Activity activity = fragment.getActivity();
        boolean gpsOpen = false;
        try {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsOpen) {
                if (SpUtil.getInstance().getInt("locate_alter", 0) != 0 && 1 == SpUtil.getInstance().getInt("locate_alter", 0)) {
                    DialogUtil.show(activity, 0, R.string.start_run_gps_off_tip, R.string.start_run_gps_off_set, R.string.dialog_cancel, (dialog, which) -> {
                        openLocationSettingsOnClick(activity, dialog, which);
                    }, null, true);
                }
            }
        } catch (NullPointerException | SecurityException ex) {
            if (SpUtil.getInstance().getInt("locate_alter", 0) != 0 && 1 == SpUtil.getInstance().getInt("locate_alter", 0)) {
                DialogUtil.show(activity, 0, R.string.start_run_gps_off_tip, R.string.start_run_gps_off_set, R.string.dialog_cancel, (dialog, which) -> {
                    openLocationSettings(activity, dialog, which);
                }, null, true);
            }
            MaraLogger.e("run-prepare GiONEE crash", ex);
        }
        return gpsOpen;
    }

    /**
     * The dialog and which parameters match DialogInterface.OnClickListener so the method can back
     * a lambda. Neither is read.
     */
    public static void openLocationSettings(Activity activity, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Same action as openLocationSettings, used by the dialog shown when the provider reports GPS
     * off.
     */
    public static void openLocationSettingsOnClick(Activity activity, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public final void prepareStartRun() {
        // With GPS off, the dialog's confirm button opens the keep-alive settings, and its cancel
        // button still goes on to startRunPermissionRequest.
        if (!isGpsEnabled()) {
            DialogUtil.show(fragment.getActivity(), 0, R.string.first_start_run_to_setting, R.string.dialog_ok, R.string.dialog_cancel, (dialog, which) -> openKeepLiveSetting(dialog, which), (dialog, which) -> onKeepLiveSettingDeclined(dialog, which));
            return;
        }
        // locate_alter 0 starts the engine without the background-location step, and 1 goes
        // through the permission request. Any other value does nothing.
        if (SpUtil.getInstance().getInt("locate_alter", 0) == 0) {
            ensureRunEngine();
        } else if (1 == SpUtil.getInstance().getInt("locate_alter", 0)) {
            startRunPermissionRequest();
        }
    }

    public final void hideGpsPreparation() {
        // Safe to call repeatedly, since it returns unless the overlay is showing.
        if (!gpsPreparing) {
            return;
        }
        gpsDescView.setText(R.string.start_run_searching_gps);
        if (gpsFoundTimer != null) {
            // Cancelling the pending launch here means that closing the overlay during the
            // one-second success delay stops the run from starting.
            gpsFoundTimer.dispose();
            gpsFoundTimer = null;
        }
        binding.dots.stop();
        if (satelliteAnimator != null) {
            // end() jumps the rotation to its final value instead of leaving the satellite at a
            // random angle.
            satelliteAnimator.end();
        }
        gpsPreparationView.setAlpha(0f);
        gpsPreparationView.setVisibility(View.GONE);
        gpsPreparing = false;
    }

    public final void startRunActivity() {
        // Offers the keep-alive tip, closes the overlay, then opens the run screen 300 ms later on
        // the main thread.
        AppWhiteListWrapper.tryShowSpecialKeepAliveTip(NortaRixApplication.getAppContext());
        hideGpsPreparation();
        Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onNext(Long aLong) {
                Navigator.startRun(fragment.getActivity(), null);
            }

            @Override
            public void onError(Throwable e) {
                MaraLogger.e("ble-hr Run select start ");

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public final void showHrListPopView() {
        // The popup is created once and then only shown again if it is hidden. Device rows added
        // by onHrDeviceFound stay on the same instance.
        if (hrListPopView != null) {
            if (!hrListPopView.isShown()) {
                hrListPopView.show();
            }
            return;
        }
        // The popup's buttons go straight to the engine calls: pair a device, cancel the pairing,
        // or stop the scan.
        hrListPopView = new HrListPopView(fragment.getActivity(), new HrListPopView.HrListClickListener() {
            @Override
            public void tryPairDevice(String deviceName, String address) {
                pairHr(deviceName, address);
            }

            @Override
            public void cancelDevice() {
                cancelPairing();
            }

            @Override
            public void stopDevice() {
                stopFindHr();
            }
        });
        // Tapping outside does not close the popup. Closing it by any other means runs
        // dismissListener.
        new com.lxj.xpopup.XPopup.Builder(fragment.getActivity()).dismissOnTouchOutside(Boolean.FALSE).setPopupCallback(dismissListener).asCustom(hrListPopView).show();
    }

    /**
     * Closing the device list ends the scan and resets the icon through stopHrAnimation.
     */
    public XPopupCallback dismissListener = new SimpleCallback() {
        @Override
        public void onDismiss() {
            stopHrAnimation();
        }
    };

    public final void loadHeroVirtualPet() {
        // A failed request falls back to the default outfit images through showHeroVirtual(null).
        HttpUtils.createService().getHeroVirtualPet().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<HeroVirtualResponse>() {
            @Override
            public void onNext(HeroVirtualResponse heroVirtualResponse) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showHeroVirtual(heroVirtualResponse);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                showHeroVirtual(null);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public final void showHeroVirtual(HeroVirtualResponse heroVirtualResponse) {
        // With no response, the shirt, trousers and shoes use the bundled images. The name and
        // background keep whatever they showed before.
        if (heroVirtualResponse == null) {
            ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), R.drawable.iv_yifu, R.drawable.iv_yifu, binding.ivShirt);
            ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), R.drawable.iv_duanku, R.drawable.iv_duanku, binding.ivTrouser);
            ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), R.drawable.iv_xie, R.drawable.iv_xie, binding.ivShoes);
        } else {
            binding.tvName.setText(heroVirtualResponse.getName());
            // The background is replaced only when a URL is present, with run_bg shown until the
            // image loads. Each clothing item falls back to its bundled image when its URL is null
            // or empty.
            if (heroVirtualResponse.getBackgroundUrl() != null && !heroVirtualResponse.getBackgroundUrl().equals("")) {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), heroVirtualResponse.getBackgroundUrl(), binding.ivBg, R.drawable.run_bg);
            }
            if (heroVirtualResponse.getShirtUrl() != null && !heroVirtualResponse.getShirtUrl().equals("")) {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), heroVirtualResponse.getShirtUrl(), binding.ivShirt, 0);
            } else {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), R.drawable.iv_yifu, R.drawable.iv_yifu, binding.ivShirt);
            }
            if (heroVirtualResponse.getTrouserUrl() != null && !heroVirtualResponse.getTrouserUrl().equals("")) {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), heroVirtualResponse.getTrouserUrl(), binding.ivTrouser, 0);
            } else {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), R.drawable.iv_duanku, R.drawable.iv_duanku, binding.ivTrouser);
            }
            if (heroVirtualResponse.getShoesUrl() != null && !heroVirtualResponse.getShoesUrl().equals("")) {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), heroVirtualResponse.getShoesUrl(), binding.ivShoes, 0);
            } else {
                ImageLoadUtil.getInstance().loadImage(fragment.getActivity(), R.drawable.iv_xie, R.drawable.iv_xie, binding.ivShoes);
            }
        }
    }

    public final void loadTrainingPlans() {
        // When logged out, the plans are treated as empty. A failed request only logs, so the icon
        // keeps its previous state.
        if (AccountUtils.getInstance().isLoggedIn()) {
            HttpUtils.createService().getMyProTrainingPlan()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProTrainingResponse>() {
                        @Override
                        public void onNext(ProTrainingResponse proResponse) {
                            applyTrainingPlans(proResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else {
            applyTrainingPlans(null);
        }
    }

    public final void onRemoteConfLoaded(RemoteConfResponse responseBean) {
        // A null config only logs. The motion ad is checked using the run slide show from the
        // response.
        if (responseBean == null) {
            timber.log.Timber.e("remote conf update empty");
            return;
        }
        applyMotionAd(responseBean.getV1_conf_listsSlideShowRun());
    }

    public final void showRunHomeInfo(RunHomeInfoBean responseBean) {
        // A null response, such as a failed request, keeps whatever ads are already loaded. The
        // list is hidden only if there are none.
        if (responseBean == null) {
            binding.rvAd.setVisibility(adAdapter == null || adAdapter.getDatas() == null || adAdapter.getDatas().isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        // The adapter and its horizontal layout manager are set up on the first response and
        // reused after that.
        if (adAdapter == null) {
            adAdapter = new SportPrepareAdAdpater(fragment.getActivity());
            binding.rvAd.setLayoutManager(new LinearLayoutManager(fragment.getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            binding.rvAd.setAdapter(adAdapter);
        }
        if (responseBean.getAd() != null && responseBean.getAd().getSlideShows() != null && responseBean.getAd().getSlideShows().size() > 0) {
            binding.rvAd.setVisibility(View.VISIBLE);
            adAdapter.setData(responseBean.getAd().getSlideShows());

        } else {
            // A response with no slides makes the list INVISIBLE, which keeps its space in the
            // layout, while the null path uses GONE.
            binding.rvAd.setVisibility(View.INVISIBLE);
        }
    }

    public final void onHrBpm(int bpm) {
        // Readings count only in state 5, which onHrStatusChanged shows with the ready icon, and
        // only while pairing. Anything else is logged and dropped.
        if (hrState != 5 || !hrPairing) {
            MaraLogger.e("ble-hr run prepare ble-hr, handle bpm status wrong=" + hrState);
            return;
        }
        binding.vHr.setSelected(true);
        hr.set(String.valueOf(bpm));
    }

    public final void onHrError(int error) {
        // The codes -3, -2 and -1 map to the pair-failed, Bluetooth-off and Bluetooth-unsupported
        // messages. Other codes show nothing.
        switch (error) {
            case -3:
                ToastUtil.showToast(R.string.hr_error_pair_failed);
                break;
            case -2:
                ToastUtil.showToast(R.string.hr_error_bt_not_enabled);
                break;
            case -1:
                ToastUtil.showToast(R.string.hr_error_bt_not_supported);
                break;
        }
    }

    public final void onHrDeviceFound(String deviceName, String address) {
        // Discoveries are ignored once the status has reached 4 or 5.
        if (hrState == 4 || hrState == 5) {
            return;
        }
        // The first device found opens the list popup. If the popup is already open,
        // showHrListPopView only makes sure it is visible.
        showHrListPopView();
        // Devices are deduplicated by address, so repeated advertisements from one device add a
        // single row.
        if (!hrAddressList.contains(address)) {
            hrAddressList.add(address);
            UiHrDevice device = new UiHrDevice();
            device.setName(deviceName);
            device.setAddress(address);
            hrListPopView.addData(device);
        }
    }

    /**
     * Last heart-rate status reported by the engine, starting at 1. toggleFindHrDevice, onHrBpm,
     * onHrDeviceFound and the icon reset all branch on it.
     */
    public int hrState = 1;

    /**
     * Every status is stored, but only 1 and 5 change the views. Status 1 resets the icon and
     * clears the bpm text, and status 5 shows the ready pulse.
     */
    public final void onHrStatusChanged(int status) {
        hrState = status;
        switch (status) {
            case 1:
                resetHrIcon(false);
                hr.set("");
                binding.vBle.clearAnimation();
                break;
            case 5:
                resetHrIcon(true);
                break;

        }
    }

    public final void applyMotionAd(MotionADBean responseBean) {
        // Only the first slide's inner slide show is checked. When any part of it is missing,
        // HAVE_SPORT_TIPS is cleared and no ad is shown.
        if (responseBean == null || responseBean.getSlideShows() == null || responseBean.getSlideShows().isEmpty()
                || responseBean.getSlideShows().get(0) == null || responseBean.getSlideShows().get(0).getSlideShow() == null) {
            timber.log.Timber.e("remote conf pop ad null");
            SpUtil.getInstance().setBoolean("HAVE_SPORT_TIPS", false);
            return;
        }
        MotionADBean.SlideShowsBean.SlideShowBean slideShow = responseBean.getSlideShows().get(0).getSlideShow();
        String id = SpUtil.getInstance().getString("MOTION_AD_MESSAGE_ID", "");
        if ("1".equals(slideShow.getShowNum()) && id.equals(slideShow.getId())) {// 展示一次，且展示过了
            timber.log.Timber.e("remote conf pop ad has shown");
            motionAdSlides = null;
            SpUtil.getInstance().setBoolean("HAVE_SPORT_TIPS", false);
            return;
        }
        // The slide's id is stored before it is shown, so that a slide with show count "1" is
        // skipped from the next config load onward.
        motionAdSlides = responseBean.getSlideShows();
        SpUtil.getInstance().setString("MOTION_AD_MESSAGE_ID", slideShow.getId());
        SpUtil.getInstance().setBoolean("HAVE_SPORT_TIPS", true);
        showMotionAd();
        timber.log.Timber.e("remote conf pop ad start loading");
        // The picture URL is moved to the main thread before Glide's into() is called, since Glide
        // expects target loads to start there. DiskCacheStrategy.ALL keeps the picture cached on
        // disk.
        Observable.just(slideShow.getPic())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        // loads the ad picture as a bitmap; the target ignores the result
                        com.bumptech.glide.Glide.with(NortaRixApplication.getAppContext()).asBitmap().load(s).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Expects the mDou, changeEquip, digitalActivity and weather parts of the response to be
     * present, because each one is read without a null check.
     */
    public final void showWeatherInfo(WeatherInfoResponse weatherInfo) {
        mDouUrl = weatherInfo.getmDou().getUrl();
        binding.tvMdou.setText("" + weatherInfo.getmDou().getBalance());


        changeEquipUrl = weatherInfo.getChangeEquip().getUrl();
        digitalActivityUrl = weatherInfo.getDigitalActivity().getUrl();

        WeatherInfoResponse.WeatherBean weatherBean = weatherInfo.getWeather();
        // The temperature and weather text change only when the weather text is non-empty.
        // Otherwise the defaults set in the constructor stay, and refresh will request run home
        // info again.
        if (!TextUtils.isEmpty(weatherBean.getWeather())) {
            temperature.set(fragment.getString(R.string.sport_prepare_temperature,
                    weatherBean.getTemp()));
            weather.set(weatherBean.getWeather());
        }
        // The weather icon loads only when a URL is given, with the GPS-failure drawable shown
        // until it loads.
        if (!TextUtils.isEmpty(weatherBean.getIconV2())) {
            ImageLoadUtil.getInstance().loadImage(fragment.getActivity(),
                    weatherBean.getIconV2(), binding.ivWeatherIcon, R.drawable.ic_sport_prepare_gps_failure);
        }


    }

    public final void ensureRunEngine() {
        // If the engine isn't ready, it is initialised behind a loading indicator. The flow then
        // continues through onEngineInit, the service binding and onGpsReady. An engine that is
        // already ready goes straight to onGpsReady.
        if (!NortaRixApplication.isRunEngineReady()) {
            MaraTrackerManager manager = MaraTrackerManager.getInstance(fragment.getActivity());
            fragment.getBaseActivity().showLoading();
            manager.init((success, message, error) -> onEngineInit(success, message, error), true);
            return;
        }
        onGpsReady();
    }

    public boolean onBackPressed() {
        // Back first closes the GPS overlay and consumes the event. Otherwise it is left to the
        // caller.
        if (gpsPreparing) {
            hideGpsPreparation();
            return true;
        }
        return false;
    }

    public void onDestroy() {
        // Each animator is cancelled and set to null, so any later use builds a new one.
        if (hrConnectedAnimator != null) {
            hrConnectedAnimator.cancel();
            hrConnectedAnimator = null;
        }
        if (hrSearchAnimator != null) {
            hrSearchAnimator.cancel();
            hrSearchAnimator = null;
        }
        if (trainingsAnimator != null) {
            trainingsAnimator.cancel();
            trainingsAnimator = null;
        }
    }

    public void onStop() {
        // Leaving the screen stops any heart-rate scan. Errors are swallowed inside stopFindHr.
        MaraLogger.i("try stop loc, from prepare");
        stopFindHr();
    }

    public void refresh() {
        // Battery optimisation exists only from Android 6, so older versions never show the
        // battery hint or the settings dot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ignoredBattery = !SystemUtil.isIgnoringBatteryOptimizations(fragment.getActivity());
            batteryPermission.set(ignoredBattery);
            if (settingPopView != null && settingPopView.isShow()) {
                settingPopView.showDot(ignoredBattery);
            }
        } else {
            batteryPermission.set(false);
            if (settingPopView != null && settingPopView.isShow()) {
                settingPopView.showDot(false);
            }
        }

        loadRunTypeDistances();
        loadTrainingPlans();

        // Run home info is requested only while no weather has been shown, using the stored city
        // code.
        if (TextUtils.isEmpty(weather.get())) {
            loadRunHomeInfo(SpUtil.getInstance().getString("CITY_AD_CODE", ""));
        }
        HeroResponseBean heroResponseBean = AccountUtils.getInstance().getHeroInfo();
        // The balance shows "-" until the account data is known, and then the hero account money.
        // showWeatherInfo may later replace it with the mDou balance.
        binding.tvMdou.setText("-");
        if (AccountUtils.getInstance().isLoggedIn() && heroResponseBean != null && heroResponseBean.getAccount() != null) {
            binding.tvMdou.setText("" + heroResponseBean.getAccount().getAccountMoney());
        }
        loadWeatherInfo(SpUtil.getInstance().getString("CITY_AD_CODE", ""));
        loadHeroVirtualPet();
    }

    /**
     * One entry per sport type code, rebuilt by loadRunTypeDistances and handed to the run dialog.
     */
    public List<SportTypeBean> sportTypes = new ArrayList<>();

    public void setAnimationEnabled(boolean enabled) {
        if (!enabled) {
            // Disposing every stored breathing timer before clearing the list stops every pulse,
            // not just the latest one.
            for (int i = 0; i < subscriptions.size(); i++) {
                subscriptions.get(i).dispose();
            }
            subscriptions.clear();
            toggleStartBreathing(false);
            if (trainingsAnimator != null) {
                trainingsAnimator.end();
            }
        } else {
            toggleStartBreathing(true);
        }
    }

    public void setKeepLive(View view) {
        Navigator.startKeepLiveSetting(fragment.getContext());
    }

    /**
     * Engine callbacks arrive off the main thread, so this hands the value to the main thread
     * before onHrBpm touches views or hrState.
     */
    public final void postHrDeviceDataChanged(int bpm) {
        Observable.just(bpm).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer bpm) {
                        onHrBpm(bpm);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("ble-hr run prepare ble-hr, device data changed ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Moves the error code to the main thread, where onHrError shows a toast.
     */
    public final void postHrDeviceError(int error) {
        Observable.just(error).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer error) {
                        onHrError(error);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("ble-hr run prepare ble-hr, device error ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Only the name is emitted. The address is captured from the enclosing parameters, and both
     * reach onHrDeviceFound on the main thread.
     */
    public final void postHrDeviceFound(String deviceName, String address) {
        Observable.just(deviceName).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String name) {
                        onHrDeviceFound(deviceName, address);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("ble-hr run prepare ble-hr, device found ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Moves the status to the main thread, so hrState is written only there.
     */
    public final void postHrDeviceStatusChanged(int state) {
        Observable.just(state).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer state) {
                        onHrStatusChanged(state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("ble-hr run prepare ble-hr, device status changed e:", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Engine callbacks arrive on binder threads, so each post method hands its value to
     * io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), the scheduler the other view updates here are observed on, before any view or
     * field is touched.
     */
    public final void postLocationChanged(MaraLatLng mayGcjLatLng, boolean locationSuccess, int signalStrength) {
        Observable.just("").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A successful fix marks GPS as located. onGpsFound then launches the run
                        // only if the search overlay is showing.
                        if (locationSuccess) {
                            gpsLocated = true;
                            onGpsFound();
                        } else {
                            // Maps the engine's integer to GpsSignalStrength by ordinal. Values at
                            // or beyond the enum's size are treated as FALLBACK_WITH_PEDOMETER.
                            MaraRunningService.GpsSignalStrength strength = signalStrength >= MaraRunningService.GpsSignalStrength.values().length ? MaraRunningService.GpsSignalStrength.FALLBACK_WITH_PEDOMETER : MaraRunningService.GpsSignalStrength.values()[signalStrength];
                            switch (strength) {
                                case STRONG:
                                case WEAK:
                                case FALLBACK_WITH_PEDOMETER:
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the start-immediately view registers this listener. A tap skips waiting for a fix.
        if (id == R.id.tv_start_run_immediately) {
            startRunActivity();

        }
    }

    public final void loadRunHomeInfo(String cityCode) {
        // The subscriber is handed to the activity's registerSubscription. A failed request logs
        // and goes through showRunHomeInfo(null), which keeps the ads already loaded.
        fragment.getBaseActivity().registerSubscription(
                HttpUtils.createService().getRunHomeInfo(cityCode)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<RunHomeInfoBean>() {
                            @Override
                            public void onNext(RunHomeInfoBean responseBean) {
                                showRunHomeInfo(responseBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                MaraLogger.e("run-prepare run home info", e);
                                showRunHomeInfo(null);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    public final void loadRunTypeDistances() {
        // Visitors and logged-in users get their distances through the same call, with isVisitor
        // choosing which set RunDataManager returns.
        boolean isVisitor = !AccountUtils.getInstance().isLoggedIn();
        Map<String, Float> distancesByTypes = RunDataManager.getInstance().getDistancesByTypes(isVisitor);
        sportTypes.clear();
        List<String> strings = new ArrayList<>();
        strings.clear();
        // The three codes match the pages in onPageSelected, so the dialog always lists three
        // types in that order.
        strings.add("0");
        strings.add("1");
        strings.add("3");


        for (String s : strings) {
            String formatDistance;
            // For example, an entry under "0" is formatted with formatDistanceMeter, while a
            // missing "1" shows as "0".
            if (distancesByTypes.containsKey(s)) {
                formatDistance = MarathonDataUtils.formatDistanceMeter(distancesByTypes.get(s));
            } else {
                formatDistance = String.valueOf(0);
            }
            SportTypeBean sportTypeBean = new SportTypeBean(Integer.parseInt(s), formatDistance);
            sportTypes.add(sportTypeBean);
        }

    }

    public final void applyTrainingPlans(ProTrainingResponse proResponse) {
        // No response or no plans clears the flag, shows the empty icon and stops the today
        // animation.
        if (proResponse == null || proResponse.getPlans() == null || proResponse.getPlans().isEmpty()) {
            hasTrainingPlan = false;
            todayTrainings.set(false);
            binding.ivTrainings.setImageResource(R.drawable.ic_sport_prepare_trainings_none);
            if (trainingsAnimator != null) {
                trainingsAnimator.cancel();
                trainingsAnimator = null;
            }
        } else {
            hasTrainingPlan = true;
            // Today's year, month and day are computed in the device's local calendar. The month
            // is shifted to 1 to 12, as is each plan's month, so the comparison is like for like.
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH) + 1;
            int date = instance.get(Calendar.DATE);
            binding.ivTrainings.setImageResource(R.drawable.ic_sport_prepare_trainings);

            boolean foundToday = false;
            for (ProTrainingDailyPlan plan : proResponse.getPlans()) {
                // The runtime is in seconds. Multiplying by 1000L makes the product a long before
                // the Date conversion, so large values don't overflow an int.
                long runTime = plan.getRuntime() * 1000L;
                instance.setTime(new Date(runTime));
                int aimY = instance.get(Calendar.YEAR);
                int aimM = instance.get(Calendar.MONTH) + 1;
                int aimD = instance.get(Calendar.DATE);
                // A plan counts only when it falls on today and its start time has passed. A plan
                // later today leaves todayTrainings false until a later refresh.
                if (year == aimY && month == aimM && date == aimD && System.currentTimeMillis() > runTime) {
                    foundToday = true;
                    todayTrainings.set(true);
                    if (trainingsAnimator == null) {
                        trainingsAnimator = ObjectAnimator.ofFloat(binding.ivTrainingsToday, "rotation", 0, 360);
                        trainingsAnimator.setDuration(6000L);
                        trainingsAnimator.setRepeatMode(ValueAnimator.RESTART);
                        trainingsAnimator.setInterpolator(new LinearInterpolator());
                        trainingsAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    }
                    trainingsAnimator.start();
                    // The first match is enough, so the remaining plans are not checked.
                    break;
                }
            }
            if (!foundToday) {
                todayTrainings.set(false);
                if (trainingsAnimator != null) {
                    trainingsAnimator.cancel();
                    trainingsAnimator = null;
                }
            }
        }
    }

    public final void loadWeatherInfo(String cityCode) {
        // Failures are ignored, so the weather fields keep their defaults or their last values.
        HttpUtils.createService().getWeatherInfo(cityCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WeatherInfoResponse weatherInfo) {

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showWeatherInfo(weatherInfo);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void showRunFields(View view) {
        // Without fine location, a dialog offers to request it. The field screen opens once the
        // request returns its result.
        if (!permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogUtil.show(fragment.getContext(), 0, R.string.dialog_pertxt, R.string.dialog_open, R.string.notice_select_all_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                        Navigator.startFieldActivity(fragment.getActivity());
                    });
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            Navigator.startFieldActivity(fragment.getActivity());

        }
    }

    public void setXingXang(View view) {
        // Logged-out users are sent to login instead of the clothing screen.
        if (AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startClothingActivity(fragment.getActivity());
        }else {
            Navigator.startLoginActivity(fragment.getActivity());
        }

    }

    /**
     * Filled by showWeatherInfo. While it is empty, toMdou does nothing for a logged-in user.
     */
    public String mDouUrl = "";

    public void toMdou(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            // Opens the web page titled with the mine_m_bean string, but only once a URL has
            // arrived.
            if (!TextUtils.isEmpty(mDouUrl)) {
                Navigator.startH5Activity(fragment.getActivity(), mDouUrl, fragment.getString(R.string.mine_m_bean));
            }
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    public void showIndoorTip() {
        // Unlike the call in onPageSelected, this passes true as an extra flag to
        // NewFeatureGuider.
        NewFeatureGuider.tryShow(fragment.getActivity(), "guide_run_indoor", true, R.drawable.bg_guide_run_indoor);
    }

    public String changeEquipUrl = "";

    public String digitalActivityUrl = "";

    /**
     * Shows a fixed toast and does nothing else.
     */
    public void numBaoKu(View view) {

        ToastUtil.showToast("宝库建造中...");

    }

    public void numHuoDong(View view) {

        if (AccountUtils.getInstance().isLoggedIn()) {
            // Same pattern as toMdou, using digitalActivityUrl and the run_szhd title.
            if (!TextUtils.isEmpty(digitalActivityUrl)) {
                Navigator.startH5Activity(fragment.getActivity(), digitalActivityUrl, fragment.getString(R.string.run_szhd));
            }
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    public void showSettings(View view) {
        // The popup instance is created if needed and handed to the settings screen. The screen's
        // callback sets it back to null.
        if (settingPopView == null) {
            settingPopView = new SportSettingPopView(fragment.getBaseActivity());
        }
        Navigator.startRunSettingActivity(fragment.getBaseActivity(), settingPopView, s -> settingPopView = null);
    }

    public void startRun(View view) {
        // Both dialog buttons end in showRunDialog, so the run dialog opens whether the user
        // grants, denies or cancels the permission request.
        if (!permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogUtil.show(fragment.getContext(), 0, R.string.dialog_pertxt, R.string.dialog_open, R.string.notice_select_all_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                        showRunDialog();
                    });
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showRunDialog();
                    dialog.dismiss();
                }
            });
        } else {
            showRunDialog();
        }
    }

    public final void showRunDialog() {
        if (runDialog == null) {
            // The first listener is the dialog's settings button, which opens the run settings the
            // same way showSettings does.
            runDialog = new RunDialog(fragment.getActivity(), sportTypes, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (settingPopView == null) {
                        settingPopView = new SportSettingPopView(fragment.getBaseActivity());
                    }
                    Navigator.startRunSettingActivity(fragment.getBaseActivity(), settingPopView, s -> settingPopView = null);

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // PERMISSIONS_POP_TO_SERVICE is read once and cleared, so the
                    // background-permission popup is considered at most once per setting of that
                    // flag.
                    if (SpUtil.getInstance().getBoolean("PERMISSIONS_POP_TO_SERVICE", false)) {

                        SpUtil.getInstance().setBoolean("PERMISSIONS_POP_TO_SERVICE", false);

                        // PERMISSIONS_POP_CLOSE skips the popup. Otherwise it appears unless
                        // PERMISSIONS_POP_TODAY equals today's key.
                        if (SpUtil.getInstance().getBoolean("PERMISSIONS_POP_CLOSE", false)) {

                            prepareStartRun();

                        } else {
                            Calendar calendar = Calendar.getInstance();
                            // The key joins the year, the zero-based month and the day with no
                            // separators.
                            String today = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DATE);
                            if (!today.equals(SpUtil.getInstance().getString("PERMISSIONS_POP_TODAY", ""))) {
                                // In this branch the run is not started from here. The dialog
                                // closes and the popup takes over.
                                new com.lxj.xpopup.XPopup.Builder(fragment.getActivity()).asCustom(new BgPermissionsPopView(fragment.getActivity())).show();
                            } else {
                                prepareStartRun();
                            }
                        }

                    } else {
                        prepareStartRun();
                    }

                    // The dialog closes after whichever path was taken.
                    runDialog.dismiss();
                }
            });
        }

        // The list is refreshed on every showing, because sportTypes may have been rebuilt by
        // refresh. Back cannot close the dialog.
        runDialog.UpData(sportTypes);
        new com.lxj.xpopup.XPopup.Builder(fragment.getActivity()).dismissOnBackPressed(Boolean.FALSE).asCustom(runDialog).show();
    }

    public final void resetHrIcon(boolean ready) {
        // Both animators are ended first, so that their alpha changes stop before the alpha is set
        // back to fully opaque.
        if (hrSearchAnimator != null) {
            hrSearchAnimator.end();
        }
        if (hrConnectedAnimator != null) {
            hrConnectedAnimator.end();
        }
        binding.vBle.setAlpha(1f);
        // The icon slides back to its resting place over 500 ms. The disconnected or connected
        // look is applied only when the slide ends.
        binding.vBle.animate().translationY(0).setDuration(500L).withEndAction(() -> updateHrIcon(ready)).start();

        if (fragment != null && fragment.isAdded()) {
            if (fragment.getActivity() != null) {
                // Runs on the UI thread and only while the fragment is still attached, so the
                // popup is not touched after the screen has gone.
                fragment.getActivity().runOnUiThread(this::dismissHrListIfReady);
            }
        }
    }

    public void startEngineConnection() {
        try {
            // Returns quietly when the application has no engine service yet. In that case
            // engineService stays null and the callback is not registered.
            engineService = NortaRixApplication.getRunningEngineService();
            if (engineService == null) {
                return;
            }
            // Registers a new callback each time this runs. The callback reaches back to this view
            // model through a weak reference.
            engineCallback = new RunEngineCallback(this);
            NortaRixApplication.registerCallbackListener(engineCallback);
        } catch (Exception e) {
            MaraLogger.e("ble-hr run prepare start loc, ", e);
        }
    }

    private void updateHrIcon(boolean ready) {
        // Not ready shows the disconnect image and the text label.
        if (!ready) {
            binding.tvHrText.setVisibility(View.VISIBLE);
            binding.vBle.setImageResource(R.drawable.ic_sport_prepare_hr_disconnect);
            return;
        }
        // Ready shows a pulse from 0.5 to 1 alpha every second with no end. The set is built on
        // first use and restarted after that.
        if (hrConnectedAnimator == null) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.vBle, "alpha", 0.5f, 1f, 0.5f);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setDuration(1000L);
            hrConnectedAnimator = new AnimatorSet();
            hrConnectedAnimator.play(alpha);
        }
        hrConnectedAnimator.start();
    }

    private void dismissHrListIfReady() {
        if (hrListPopView == null) {
            return;
        }
        // The addresses are cleared on every reset, so the next search lists devices from scratch.
        // The popup is closed only when the status is 5.
        hrAddressList.clear();
        if (hrState == 5) {
            hrListPopView.dismiss();
        }
    }

    private void openKeepLiveSetting(DialogInterface dialog, int which) {
        Navigator.startKeepLiveSetting(fragment.getActivity());
    }

    private void onKeepLiveSettingDeclined(DialogInterface dialog, int which) {
        // Declining the keep-alive settings still continues the start flow.
        startRunPermissionRequest();
    }

    private void onServiceBound(Boolean aBoolean) throws Exception {
        // Called once the run service is bound. From here the flow is the same as when the engine
        // was already ready.
        onGpsReady();
    }

    private void onEngineInit(boolean success, String message, Throwable throwable) {
        if (success) {
            // Binding to the service continues the flow in onServiceBound. A failed start
            // dismisses the loading and shows the engine-auth-failure toast.
            NortaRixApplication.getAppContext().bindService(aBoolean -> onServiceBound(aBoolean));
        } else {
            fragment.getBaseActivity().dismissLoading();
            ToastUtil.showToast(fragment.getString(R.string.run_engine_auth_fail));
        }
    }

    private void confirmCancelPairing(DialogInterface dialog, int which) {
        // The pairing is cancelled before the scan is stopped. Setting hrListPopView to null makes
        // the next discovery build a new popup.
        cancelPairing();
        stopFindHr();
        resetHrIcon(false);
        onHrStatusChanged(1);
        hrPairing = false;
        hrListPopView = null;
    }

    /**
     * Unlike the other requests, this one observes on io.reactivex.schedulers.Schedulers.io(), the same scheduler it subscribes
     * on. onRemoteConfLoaded and the motion ad display therefore run there.
     */
    public void updateConfig() {
        HttpUtils.createService().getConf()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<RemoteConfResponse>() {
                    @Override
                    public void onNext(RemoteConfResponse remoteConfResponse) {
                        onRemoteConfLoaded(remoteConfResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("remote conf update ex " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * A binder stub the engine calls back through. The weak reference lets the view model be
     * collected even while the engine still holds this callback.
     */
    public static final class RunEngineCallback extends ICallbackListener.Stub {

        public WeakReference<SportPrepareViewModel> modelRef;

        public RunEngineCallback(SportPrepareViewModel model) {
            // A null model leaves modelRef null, so every callback becomes a no-op.
            if (model != null) {
                modelRef = new WeakReference<>(model);
            }
        }

        @Override
        public void onLocationChanged(MaraLatLng mayGcjLatLng, boolean locationSuccess, int signalStrength) throws RemoteException {

            // Events that arrive after the view model has been collected are dropped. Otherwise
            // they go to the matching post method, which moves them to the main thread.
            if (modelRef != null && modelRef.get() != null) {
                modelRef.get().postLocationChanged(mayGcjLatLng, locationSuccess, signalStrength);
            }
        }

        @Override
        public void onHrDeviceFound(String deviceName, String address) throws RemoteException {
            if (modelRef != null && modelRef.get() != null) {
                modelRef.get().postHrDeviceFound(deviceName, address);
            }
        }

        @Override
        public void onHrDeviceStatusChanged(int status) throws RemoteException {
            if (modelRef != null && modelRef.get() != null) {
                modelRef.get().postHrDeviceStatusChanged(status);
            }
        }

        @Override
        public void onHrDeviceDataChanged(int bpm) throws RemoteException {
            if (modelRef != null && modelRef.get() != null) {
                modelRef.get().postHrDeviceDataChanged(bpm);
            }
        }

        @Override
        public void onHrDeviceErrorOccurred(int error) throws RemoteException {
            if (modelRef != null && modelRef.get() != null) {
                modelRef.get().postHrDeviceError(error);
            }
        }

        @Override
        public void callBack(RunRecordDisplay runDataDisplay) throws RemoteException {

        }

        @Override
        public void locationSuccess() throws RemoteException {

        }

        @Override
        public void onPauseStatusChanged(boolean isPause) throws RemoteException {
        }
    }

    public void stopEngineConnection() {
        // Unregisters the callback but keeps the field and engineService. A later
        // startEngineConnection registers a new callback.
        if (engineCallback != null) {
            NortaRixApplication.unRegisterCallbackListener(engineCallback);
        }
    }

    public void stopHrAnimation() {
        // Stops the scan. In state 5 the icon returns to its connected pulse and the status is
        // kept; otherwise the status drops back to 1.
        stopFindHr();
        resetHrIcon(hrState == 5);
        if (hrState != 5) {
            onHrStatusChanged(1);
        }
    }
}
