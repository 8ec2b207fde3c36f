/*
 * Drives the live run screen: after checking the logged-in user and reading launch extras it binds
 * to MarathonService, then either counts down 3-2-1 and starts a run (startTicker) or shows the
 * finish/continue buttons and subscribes without starting one (showRunButtons). Each RunRecord
 * from the service's tick stream updates the text fields, a location marker and a red track
 * polyline on the AMap. mapTouchBlocked is the shared running/paused flag read by the map touch
 * listener and the camera-follow step. Finishing passes through ConfirmFinishDialog, then
 * onFinishRequested, which may ask about a short or drifting run, then endRun. A receiver answers
 * "extra_radio" broadcasts by rebroadcasting the stored auto-pause setting.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.MarathonService;
import com.lorrevex.marathonappforandroid.marathon.RunRecord;
import com.lorrevex.marathonappforandroid.marathon.RunRecorder;
import com.lorrevex.marathonappforandroid.marathon.RunType;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.ui.activity.base.MapBaseActivity;
import com.lorrevex.marathonappforandroid.ui.dialog.ActionDialog;
import com.lorrevex.marathonappforandroid.ui.dialog.BaseDialog;
import com.lorrevex.marathonappforandroid.ui.widget.SwipeDismissBehavior;
import com.lorrevex.marathonappforandroid.util.ColorEvaluators;
import com.lorrevex.marathonappforandroid.util.DurationFormatter;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 跑步界面
 */
public class RunningActivity extends MapBaseActivity {

    @Bind(R.id.text_running_pause)
    TextView mTextRunningPause;
    @Bind(R.id.divider_running_pause)
    View mDividerRunningPause;
    @Bind(R.id.text_running_mileage)
    TextView mTextRunningMileage;
    @Bind(R.id.text_running_time)
    TextView mTextRunningTime;
    @Bind(R.id.text_running_pace)
    TextView mTextRunningPace;
    @Bind(R.id.text_running_lap_pace)
    TextView mTextRunningLapPace;
    @Bind(R.id.text_running_finish)
    TextView mTextRunningFinish;
    @Bind(R.id.text_running_continue)
    TextView mTextRunningContinue;
    @Bind(R.id.layout_running_buttons)
    LinearLayout mLayoutRunningButtons;
    @Bind(R.id.layout_running_mask)
    FrameLayout mLayoutRunningMask;
    @Bind(R.id.text_running_ticker)
    TextView mTextRunningTicker;
    @Bind(R.id.text_running_unlock)
    TextView mTextRunningUnlock;

    // 林道特有UI
    @Bind(R.id.rl_trail_stats)
    RelativeLayout mLayoutTrailStats; // 林道统计面板
    @Bind(R.id.text_running_total_asc)
    TextView mTextRunningTotalAsc;
    @Bind(R.id.text_running_total_dsc)
    TextView mTextRunningTotalDsc;
    @Bind(R.id.text_running_altitude)
    TextView mTextRunningAltitude;
    @Bind(R.id.checkbox_running_detail_map_type)
    CheckBox mCheckBoxMapType;
    @Bind(R.id.map_view_Rl)
    FrameLayout mapViewRl;

    @BindColor(R.color.bg_running_mask)
    int mBgRunningMask;
    @BindColor(android.R.color.transparent)
    int mColorTransparent;
    /**
     * Last value read from the "autoPause" key of the private "APP" preferences, or "" when the
     * key is unset; written only by sendAutoPauseBroadcast.
     */
    private String lastAutoPause;

    /**
     * The track currently on the map; it is removed and replaced as a whole each time new points
     * arrive.
     */
    private Polyline trailPolyline;

    private RunRecorder runTracker;

    private ServiceConnection serviceConnection;

    /**
     * Must be non-null before startTicker, showRunButtons, pause, continue or finish run, since
     * those paths call it without a check.
     */
    MarathonService runService;
    MarathonService.RunStartParams runParams;
    /**
     * True while a run is live: the map container's touch listener returns it and updateRunUi only
     * moves the camera when it is true. Set true by startTicker, startRunning and showRunButtons,
     * and set to the opposite of the paused flag by setPausedUi.
     */
    boolean mapTouchBlocked = false;

    private AMap aMap;
    private Marker locationMarker;
    private ConfirmFinishDialog finishDialog;
    private ActionDialog backDialog;
    private String backMark = "back_mark";

    /**
     * Holds every point drawn so far; its size tells updateRunUi which of record.points are new.
     */
    private PolylineOptions lineOptions;
    /**
     * Null while unregistered, between onPause and the next onResume.
     */
    private MyBro autoPauseReceiver;
    private RunType runType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_running);
        super.onCreate(savedInstanceState);
        // loadRunArgs returns false only when no user is logged in, after opening login; the
        // screen then closes without binding the service or registering the receiver.
        if (!loadRunArgs()) {
            // 验证失败
            Navigator.closeRunning(this);
            finish();
        } else {
            initMapAndViews();
            bindRunService();
            // 注册广播
            registerAutoPauseReceiver();
        }
    }

    /**
     * Re-reads the preference on each request so the broadcast carries the current value, sent
     * under action "action_auto_pause".
     */
    private void sendAutoPauseBroadcast() {
        SharedPreferences preferences = getSharedPreferences("APP", MODE_PRIVATE);
        lastAutoPause = preferences.getString("autoPause", "");
        Intent intent = new Intent("action_auto_pause");
        intent.putExtra("extra_auto_pause", lastAutoPause);
        sendBroadcast(intent);
    }

    /**
     * 注册广播
     */
    public void registerAutoPauseReceiver() {
        // Called from onCreate; onResume registers again only when onPause has nulled the field,
        // so the first onResume does not register a second receiver.
        autoPauseReceiver = new MyBro();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("extra_radio");
        registerReceiver(autoPauseReceiver, intentFilter);
    }

    /**
     * 广播接受者
     */
    public class MyBro extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("extra_radio")) {
                sendAutoPauseBroadcast();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoPauseReceiver == null)
            registerAutoPauseReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume's registration; the field is nulled so the next onResume knows to
        // register again.
        unregisterReceiver(autoPauseReceiver);
        autoPauseReceiver = null;
    }


    @Override
    protected void stopRunOnExit(boolean exit) {
        // Acts only when the service is bound and a run is in progress: the run is paused before
        // the service is stopped.
        if (runService != null && runService.isRunning()) {
            runService.pauseRun();
            stopService(new Intent(this, MarathonService.class));
        }
    }

    /**
     * Optional extras are tolerated: a missing voice pref or run type is simply not applied, and
     * runParams may stay null. The screen is kept on for the whole activity once arguments load.
     */
    private boolean loadRunArgs() {
        if (UserManager.getCurrentUser() == null)
            Navigator.toLogin(this);
        else {
            runTracker = RunRecorder.get(this);
            Intent intent = getIntent();
            runParams = (MarathonService.RunStartParams) intent.getSerializableExtra("extra_run_params");
            if (intent.getBooleanExtra("extra_gps_weak", false)) {
                MarathonApp.showToast(R.string.running_gps_weak);
            }

            VoicePref pref = (VoicePref) intent.getSerializableExtra("extra_voice_pref");
            if (pref != null) runTracker.setVoicePref(pref);

            runType = (RunType) intent.getSerializableExtra("extra_run_type");
            int targetPace = 0;
            // With no run params the run type is set with a target pace of 0.
            if (runParams != null) targetPace = runParams.getTargetPace();
            if (runType != null) runTracker.setRunType(runType, targetPace);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return true;
        }
        return false;
    }

    /**
     * Sets up the swipe-to-unlock behavior on the unlock panel, the map touch hook, a centred
     * location marker and the track style, then trail-only UI.
     */
    private void initMapAndViews() {
        SwipeDismissBehavior<View> behavior = new UnlockPanelBehavior(this);
        behavior.setSwipeDirection(0);
        behavior.setAutoDismiss(false);
        behavior.setListener(new BehaviorDismissListener(this));
        ((CoordinatorLayout.LayoutParams) mTextRunningUnlock.getLayoutParams()).setBehavior(behavior);
        mapViewRl.setOnTouchListener(this::onMapTouch);

        aMap = mMapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        locationMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_point))
                .anchor(0.5f, 0.5f));
        // A zIndex of Float.MAX_VALUE keeps the track above any other map overlay.
        lineOptions = new PolylineOptions().color(Color.RED).width(16f).zIndex(Float.MAX_VALUE);

        mLayoutTrailStats.setVisibility(runType == RunType.TRAIL ? View.VISIBLE : View.GONE);
        initTrailStats();
        // The listener is attached before setChecked so a TRAIL run's check switches the map to
        // satellite at once; for other runs setChecked(false) on an unchecked box fires nothing
        // and the map keeps its current type.
        mCheckBoxMapType.setOnCheckedChangeListener(this::onMapTypeChecked);
        mCheckBoxMapType.setChecked(runType == RunType.TRAIL);
    }

    /**
     * The touch listener's consumed flag is mapTouchBlocked: true while running, false while
     * paused.
     */
    private boolean onMapTouch(View v, MotionEvent e) {
        return mapTouchBlocked;
    }

    private void onMapTypeChecked(CompoundButton b, boolean checked) {
        setMapTypeUi(checked ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the connection is kept so
     * onDestroy can unbind it.
     */
    private void bindRunService() {
        Intent intent = new Intent(this, MarathonService.class);
        serviceConnection = new RunServiceConnection(this, intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE | BIND_ABOVE_CLIENT);
    }

    /**
     * The mask starts at the opaque running-mask color and maskAnim fades it to transparent once
     * the countdown ends. interval(0, 1s) emits tick 0 immediately and then one per second, and
     * the subscription is handed to addSubscription.
     */
    final void startTicker() {
        mapTouchBlocked = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.running_ticker);
        ObjectAnimator maskAnim = ObjectAnimator.ofObject(mLayoutRunningMask, "backgroundColor",
                ColorEvaluators.argbEvaluator(),
                mBgRunningMask, mColorTransparent);
        mLayoutRunningMask.setBackgroundColor(mBgRunningMask);
        // 每秒一次，共4次：3、2、1 倒计时后开始跑步
        addSubscription(Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onTickerTick(anim, maskAnim, tick)));
    }

    /**
     * Ticks 0, 1 and 2 show 3 - tick, that is "3", "2", "1", each with the ticker animation and
     * playCountdown; tick 3 hides the ticker, fades the mask, slides in the unlock panel with
     * UnlockSlideListener and starts the run.
     */
    final void onTickerTick(Animation anim, ObjectAnimator maskAnim, Long tick) {
        if (tick < 3L) {
            int cd = (int) (3 - tick);
            mTextRunningTicker.setText(String.valueOf(cd));
            mTextRunningTicker.startAnimation(anim);
            runTracker.playCountdown(cd);
        } else {
            mTextRunningTicker.setVisibility(View.GONE);
            maskAnim.start();

            mTextRunningUnlock.setVisibility(View.VISIBLE);
            slideInUnlockPanel(new UnlockSlideListener(this));
            startRunning();
        }
    }

    private void startRunning() {
        mapTouchBlocked = true;
        // runParams may be null here when the launch intent carried none.
        runService.startRun(runParams);
        subscribeRunRecord();
    }

    final void showRunButtons() {
        mapTouchBlocked = true;
        mTextRunningUnlock.setVisibility(View.VISIBLE);
        mLayoutRunningButtons.setVisibility(View.VISIBLE);
        subscribeRunRecord();
    }

    /**
     * No observeOn is applied here, so updateRunUi runs on whatever thread the tick stream emits
     * on.
     */
    private void subscribeRunRecord() {
        addSubscription(runService.getTickStream()
                .subscribe(this::updateRunUi));
    }

    private void updateRunUi(RunRecord record) {
        // Elapsed time is updated on every tick; position and stats only when lastLatLng is
        // present, and stats only when hasData is set.
        mTextRunningTime.setText(DurationFormatter.formatDuration(record.elapsedTime));

        LatLng latLng = record.lastLatLng;
        if (latLng != null) {
            locationMarker.setPosition(latLng);
            if (mapTouchBlocked)
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f));

            if (record.hasData) {
                // Distance is divided by 1000 and shown with two decimals, e.g. 5234 gives "5.23".
                mTextRunningMileage.setText(String.format("%.2f", record.distance / 1000.0F));
                mTextRunningPace.setText(DurationFormatter.formatPace(record.avgPace));
                mTextRunningLapPace.setText(DurationFormatter.formatPace(record.lapPace));

                if (runType == RunType.TRAIL) {
                    mTextRunningAltitude.setText(String.format("%.1f", record.altitude));
                    mTextRunningTotalAsc.setText(String.format("%.1f", record.totalAscent));
                    mTextRunningTotalDsc.setText(String.format("%.1f", record.totalDescent));
                    updateTrailStats(record);
                }

                List<LatLng> points = record.points;
                if (points != null && !points.isEmpty()) {
                    List<LatLng> lines = lineOptions.getPoints();
                    // An empty line means nothing has been drawn yet, so a start marker is placed
                    // at the first recorded point exactly once.
                    if (lines.size() == 0) {
                        // 显示起点坐标
                        aMap.addMarker(new MarkerOptions()
                                .position(points.get(0))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point_start)));
                    }

                    // Appends only points beyond those already held, e.g. with 10 drawn and 14
                    // recorded it adds indices 10 to 13; this relies on record.points keeping
                    // earlier points in the same order.
                    for (int i = lines.size(); i < points.size(); i++)
                        lines.add(points.get(i));
                    if (trailPolyline != null) trailPolyline.remove();
                    trailPolyline = aMap.addPolyline((lineOptions));
                }
            }
        }
    }

    private void initTrailStats() {
    }

    private void updateTrailStats(RunRecord record) {
    }

    final void pauseRun() {
        // The UI is switched first, which also releases map touch and camera following, then the
        // service pauses.
        setPausedUi(true);
        runService.pauseRun();
    }

    private void setPausedUi(boolean paused) {
        // INVISIBLE rather than GONE keeps the pause label's space in the layout when hidden.
        mapTouchBlocked = !paused;
        mTextRunningPause.setVisibility(paused ? View.VISIBLE : View.INVISIBLE);
        mDividerRunningPause.setVisibility(paused ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Checks in order: a short run offers save or discard, a GPS-drift run offers a single OK that
     * saves anyway, otherwise the run ends at once. The false (delete) path always skips both
     * dialogs.
     */
    private void onFinishRequested(boolean success) {
        RunRecord record = runService.getRunRecord();
        if (success && record.isShort()) {
            new ActionDialog.Builder(this)
                    .setLayout(R.layout.dialog_red_left)
                    .setMessage(R.string.running_dialog_run_short)
                    .setFirstButton(R.string.running_dialog_save, this::onSaveRunClick)
                    .setSecondButton(R.string.running_dialog_delete, this::onDiscardClick)
                    .show();
        } else if (success && record.hasGpsDrift()) {
            new ActionDialog.Builder(this)
                    .setLayout(R.layout.dialog_red_single)
                    .setMessage(R.string.running_dialog_gps_drift)
                    .setFirstButton(R.string.ok, this::onKeepRunClick)
                    .show();
        } else {
            endRun(success);
        }
    }

    private void onSaveRunClick(View v) {
        endRun(true);
    }

    private void onDiscardClick(View v) {
        endRun(false);
    }

    private void onKeepRunClick(View v) {
        endRun(true);
    }

    /**
     * Set when ConfirmFinishDialog is shown; endRun measures the time spent in the finish flow
     * from it.
     */
    private long pauseStartTime = 0;

    private void endRun(boolean success) {
        RunRecord record = runService.getRunRecord();
        // The time since the dialog opened plus 1000 ms is taken off pendingTime, clamped at 0:
        // opened 4000 ms ago gives 5000, so 12000 becomes 7000 and 3000 becomes 0.
        long pauseTime = System.currentTimeMillis() - pauseStartTime + 1000;
        record.pendingTime = Math.max(0, record.pendingTime - pauseTime);
        // stopRun's returned id is passed as a string to the save screen; on discard no save
        // screen opens, but the activity finishes either way.
        long recordId = runService.stopRun(success);
        Navigator.closeRunning(this);
        if (success) {
            Navigator.toRunSave(this, 5, String.valueOf(recordId), backMark);
        }
        finish();
    }

    private void setMapTypeUi(int mapType) {
        aMap.setMapType(mapType);
    }

    // ------- [Butter Knife Clicks] -------

    /**
     * 结束跑步，点击显示{@code ConfirmFinishDialog}
     */
    @OnClick(R.id.text_running_finish)
    void onRunFinishClick() {
        // One dialog is created lazily and reused for later finish taps.
        if (finishDialog == null) {
            finishDialog = new ConfirmFinishDialog();
        }
        finishDialog.show();
    }

    @OnClick(R.id.text_running_continue)
    void onRunContinueClick() {
        // Reverses pauseRun: UI back to running, then the service resumes, then the unlock panel
        // slides in again without a listener.
        setPausedUi(false);
        runService.resumeRun();
        mTextRunningUnlock.requestLayout();
        slideInUnlockPanel(null);
    }

    private void slideInUnlockPanel(Animator.AnimatorListener listener) {
        // The panel jumps one full width to the right, then slides to 0 while fading in over 250
        // ms. The view's animator keeps its listener between animations, so passing null also
        // clears one left by an earlier slide-in.
        mTextRunningUnlock.setTranslationX(mTextRunningUnlock.getWidth());
        mTextRunningUnlock.animate()
                .translationX(0).alpha(1f).setDuration(250)
                .setListener(listener)
                .start();
    }

    final void slideOutUnlockPanel() {
        // No listener is set, so one left on the view's animator by the last slideInUnlockPanel is
        // notified for this animation too.
        mTextRunningUnlock.animate()
                .translationX(mTextRunningUnlock.getWidth()).alpha(0f).setDuration(250)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // serviceConnection is only set once onCreate passed validation, so a screen that closed
        // early skips unbinding.
        if (serviceConnection != null)
            unbindService(serviceConnection);
    }

    /**
     * Inner dialog that calls back into the activity's finish flow; ButterKnife.bind attaches its
     * three button handlers to the dialog's own content view.
     */
    class ConfirmFinishDialog extends BaseDialog {

        public ConfirmFinishDialog() {
            super(RunningActivity.this);
            setContentView(R.layout.dialog_running_finish);
            ButterKnife.bind(this);
        }

        @OnClick(R.id.btn_confirm_finish)
        void onConfirmFinishClick(View v) {
            onFinishRequested(true);
        }

        @OnClick(R.id.btn_delete_data)
        void onDeleteDataClick(View v) {
            // The confirmation dialog is closed first, then a second dialog asks before deleting;
            // its cancel button has no handler.
            dismiss();
            new ActionDialog.Builder(RunningActivity.this)
                    .setLayout(R.layout.dialog_red_left)
                    .setMessage(R.string.running_dialog_delete_msg)
                    .setFirstButton(R.string.cancel, null)
                    .setSecondButton(R.string.delete, this::onConfirmDeleteClick)
                    .show();
        }

        final void onConfirmDeleteClick(View v) {
            // false sends onFinishRequested straight to endRun(false), which stops the run without
            // opening the save screen.
            onFinishRequested(false);
        }

        @OnClick(R.id.btn_cancel)
        void onCancelClick(View v) {
            dismiss();
        }

        @Override
        public void show() {
            // Recorded before showing so endRun can measure how long the finish flow took.
            pauseStartTime = System.currentTimeMillis();
            super.show();
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed and opens the run-in-background dialog, which is built once and reused;
        // any other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backDialog == null) {
                backDialog = new ActionDialog.Builder(this)
                        .setLayout(R.layout.dialog_red_right)
                        .setMessage(R.string.running_dialog_run_background)
                        .setFirstButton(R.string.cancel, null)
                        .setSecondButton(R.string.ok, this::onBackDialogConfirm)
                        .show();
            }
            backDialog.show();
        } else {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    private void onBackDialogConfirm(View v) {
        // The activity is not finished here; only the home screen is opened.
        backDialog.dismiss();
        Navigator.toHome(this);
    }
}
