/*
 * Lets the runner set a target finish time, either as a preset from the radio group or as an exact
 * value from a 24-hour picker dialog, and starts a run with a pace derived from it. setPaceTime is
 * the only writer of paceTotalMinutes and the four digit views, and both the radio listener and
 * the dialog's confirm call it. Location updates are subscribed in onResume and removed in
 * onPause. The latest fix, together with the GPS provider state, decides which path the start
 * button takes. The intent extras are read in onCreate and passed on to the run.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.marathon.MarathonService;
import com.lorrevex.marathonappforandroid.marathon.RunType;
import com.lorrevex.marathonappforandroid.model.OnlineEvent;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.dialog.BaseDialog;
import com.lorrevex.marathonappforandroid.ui.widget.TimePicker;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.GpsUtils;
import com.lorrevex.marathonappforandroid.util.PreferenceHelper;

public class SetupPaceActivity extends MarathonBaseActivity {

    @Bind(R.id.group_setup_pace)
    RadioGroup mGroupSetupPace;
    @Bind(R.id.text_setup_pace_time_1)
    TextView mTextSetupPaceTime1;
    @Bind(R.id.text_setup_pace_time_2)
    TextView mTextSetupPaceTime2;
    @Bind(R.id.text_setup_pace_time_3)
    TextView mTextSetupPaceTime3;
    @Bind(R.id.text_setup_pace_time_4)
    TextView mTextSetupPaceTime4;

    /**
     * 跑友录制需要的参数(赛事)
     */
    private OnlineEvent onlineEvent;

    /**
     * 跑友录制需要的参数(声音)
     */
    private VoicePref voicePref;

    /**
     * 最新的定位信息
     */
    private AMapLocation location;

    /**
     * Target finish time in minutes, written only by setPaceTime; for example, 2 hours 30 minutes
     * is 150.
     */
    private int paceTotalMinutes;

    private LocationManager locationManager;
    /**
     * 定位信息的订阅
     */
    private rx.Subscription locationSubscription;

    /**
     * Read from the intent and may be null; only its first entry is stored as the preferred
     * equipment.
     */
    private String[] equipmentIds;

    private com.f2prateek.rx.preferences.Preference<String> preferredEquipmentIdPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_pace);

        // 跑友录制需要的参数
        equipmentIds = getIntent().getStringArrayExtra("extra_equipment_ids");
        // The listener must be set before check. Checking the half preset then runs setPaceTime(2,
        // 0), which gives 120 minutes and the digits 0, 2, 0, 0; without it the screen would start
        // with no time shown.
        mGroupSetupPace.setOnCheckedChangeListener(this::onPaceGroupChecked);
        mGroupSetupPace.check(R.id.item_setup_pace_half);
        onlineEvent = (OnlineEvent) getIntent().getSerializableExtra("extra_online_event");
        voicePref = (VoicePref) getIntent().getSerializableExtra("extra_voice_pref");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 首选设备编号
        preferredEquipmentIdPref = PreferenceHelper.getInstance(SetupPaceActivity.this)
                .getString("pref_preferred_equipment_id");
    }

    private void onPaceGroupChecked(RadioGroup radioGroup, int checkedId) {
        // Any id other than the half preset, including -1 when the group is cleared, falls to the
        // 4:00 preset.
        if (checkedId == R.id.item_setup_pace_half) {
            setPaceTime(2, 0);
        } else {
            setPaceTime(4, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 初始化定位
        locationSubscription = GpsUtils.getInstance(SetupPaceActivity.this).observeLocation().subscribe(this::setLocation);
        addSubscription(locationSubscription);
    }

    private void setLocation(AMapLocation location) {
        this.location = location;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands back the subscription made in the latest onResume, so updates stop while the
        // screen is hidden.
        removeSubscription(locationSubscription);
    }

    @OnClick(R.id.layout_setup_pace_time)
    void onTimeClick(View view) {
        // The dialog is created once and reused. Each open presets it to the current total; for
        // example, 150 minutes shows hour 2 and minute 30.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog();
        }
        timePickerDialog.setTime(paceTotalMinutes / 60, paceTotalMinutes % 60);
        timePickerDialog.show();
    }

    @OnClick(R.id.btn_setup_pace_start_run)
    void onStartRunClick(View view) {
        // The checks run in order. GPS off blocks the start, a weak signal asks the user and
        // continues through onRunRequested, and otherwise the run starts at once.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 1、弹出GPS定位提示
            DialogHelper.showGpsDisabledDialog(SetupPaceActivity.this);
        } else if (GpsUtils.isSignalWeak(this.location)) {
            // 2、弹出GPS信号弱提示
            DialogHelper.showWeakSignalDialog(SetupPaceActivity.this, this::onRunRequested);
        } else {
            // 3、开始跑步
            startRunService();
        }
    }

    /**
     * 对话框中选择继续跑步
     */
    private void onRunRequested(View v) {
        startRunService();
    }

    /**
     * 开始跑步
     */
    private void startRunService() {
        // Files from any earlier saved run are removed before the new run begins.
        if (MarathonService.hasSavedRun(SetupPaceActivity.this)) {
            MarathonService.clearRunFiles(SetupPaceActivity.this);
        }
        // Stores the first equipment id, or null when none were passed in.
        this.preferredEquipmentIdPref.set(equipmentIds != null && equipmentIds.length > 0 ? equipmentIds[0] : null);
        RunType runType = RunType.fromCheckedId(mGroupSetupPace.getCheckedRadioButtonId());
        // Pace is the seconds of target time per unit of runType.getDistance(), cut to an int. For
        // example, 150 minutes over a distance of 20 gives 9000 / 20 = 450.
        int paceSeconds = (int) (paceTotalMinutes * 60 / runType.getDistance());
        // Signal weakness is checked again here, so the run is told whether it began on a weak fix
        // after the user chose to continue.
        Navigator.startRun(SetupPaceActivity.this, equipmentIds, onlineEvent, GpsUtils.isSignalWeak(location), voicePref,
                runType, paceSeconds);
    }

    private TimePickerDialog timePickerDialog;

    /**
     * The inner dialog's picker holds the hours and minutes of the target time. Binding happens in
     * the constructor, so the picker is ready before setTime is first called.
     */
    class TimePickerDialog extends BaseDialog {

        @Bind(R.id.time_picker)
        TimePicker mTimePicker;

        public TimePickerDialog() {
            super(SetupPaceActivity.this);
            setContentView(R.layout.dialog_setup_pace_time_picker);
            ButterKnife.bind(this);
            // In 24-hour mode hours run from 0 to 23, which keeps them to the two digits
            // setPaceTime shows.
            mTimePicker.setIs24HourView(true);
        }

        private void setTime(int hour, int minute) {
            mTimePicker.setCurrentHour(hour);
            mTimePicker.setCurrentMinute(minute);
        }

        @OnClick(R.id.btn_confirm)
        void onConfirmClick(View view) {
            // Confirming overwrites the pace time but leaves the checked radio button as it is, so
            // a later preset tap replaces the picked time.
            dismiss();
            setPaceTime(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        }
    }

    private void setPaceTime(int hours, int minutes) {
        // Each part is split into tens and units for the four digit views; for example, 2 hours 5
        // minutes shows 0, 2, 0, 5. Hours are expected to be below 100.
        paceTotalMinutes = hours * 60 + minutes;
        mTextSetupPaceTime1.setText(String.valueOf(hours / 10));
        mTextSetupPaceTime2.setText(String.valueOf(hours % 10));
        mTextSetupPaceTime3.setText(String.valueOf(minutes / 10));
        mTextSetupPaceTime4.setText(String.valueOf(minutes % 10));
    }
}
