/*
 * View model for the run-target screen, where the user picks either a distance or a duration goal
 * plus an optional pace, each through a popup picker. A click handler sets pickerMode and calls
 * showPicker, which fills a PickerPopView with the matching option lists and the last chosen
 * indices. The selection callback turns those indices into meters or seconds and passes them to an
 * apply method. Each apply method writes RunSettingUtil and then calls refreshTargetDisplay, which
 * reads the settings back into the observable fields the layout binds to. Distance and duration
 * exclude each other: setting one writes zero to the other.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunTargetBinding;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.popview.PickerPopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.lxj.xpopup.XPopup;

/**
 * 描述:
 * 跑步目标界面ViewModel
 */
public class RunTargetViewModel extends BaseViewModel {

    /**
     * Hosting activity; it supplies resources and strings, is the popup context and is finished by
     * back.
     */
    public BaseActivity activity;
    /**
     * Binding whose scReachPause switch is checked or unchecked directly as targets change.
     */
    public FragmentRunTargetBinding binding;
    /**
     * Shared settings store; every target is written here and read back from here.
     */
    public RunSettingUtil settings;

    /**
     * 下面设置  拿字符串的对应的值*/
    public Map<String, Integer> distanceByName;
    /**
     * Preset display name to seconds, the duration counterpart of distanceByName.
     */
    public Map<String, Integer> durationByName;
    /**
     * Reverse lookup from preset meters to display name, so a stored target equal to a preset
     * shows the preset's label.
     */
    public SparseArray<String> distanceNameByMeters;
    /**
     * Reverse lookup from preset seconds to display name, used by refreshTargetDisplay.
     */
    public SparseArray<String> durationNameBySeconds;

    /**
     * 下面两个是距离（米）和时长（秒）的预设值，最后一个表示自定义。  */
    public static final int[] DISTANCE_PRESET_METERS =
            new int[]{1000, 3000, 5000, 10000, 21097, 42195, 999999};

    /**
     * Duration presets in seconds, from 10 minutes up to 3 hours; 999999 again means custom.
     */
    public static final int[] DURATION_PRESET_SECONDS =
            new int[]{10 * 60, 12 * 60, 30 * 60, 60 * 60, 60 * 60 * 2,
                    60 * 60 * 3, 999999};

    /**
     * Copies of the stored targets, refreshed on each refreshTargetDisplay; pace is in seconds per
     * kilometer.
     */
    public int targetPace;
    public int targetDistance;
    public int targetDuration;

    /**
     * Chooses the picker showPicker opens: 0 distance preset, 1 duration preset, 2 pace, 3 custom
     * distance, 4 custom duration.
     */
    public int pickerMode = 0;
    /**
     * Preset labels loaded from resources; a picker index is looked up here and the label is
     * mapped to a value.
     */
    public String[] distancePresets;
    public String[] durationPresets;
    /**
     * Pace minutes run 2 to 10, so index 0 means 2 minutes, not 0.
     */
    public ArrayList<String> paceMinuteOptions;
    public ArrayList<String> paceSecondOptions;
    /**
     * Custom-distance columns: whole kilometers 0 to 100, then tenths shown as ".0" to ".9", then
     * hundredths 0 to 9.
     */
    public ArrayList<String> distanceWholeOptions;
    public ArrayList<String> distanceDecimalOptions;
    public ArrayList<String> distanceTenthOptions;
    /**
     * Custom-duration columns: hours 0 to 23 and minutes 0 to 59.
     */
    public ArrayList<String> durationHourOptions;
    public ArrayList<String> durationMinuteOptions;
    /**
     * Last chosen preset indices; showPicker passes them back so a reopened picker starts on the
     * previous choice.
     */
    public int distanceIndex = 0;
    public int durationIndex = 0;
    /**
     * Last chosen column indices for the multi-column pickers, one slot per column.
     */
    public int[] paceIndices = new int[2];
    public int[] customDistanceIndices = new int[3];
    public int[] customDurationIndices = new int[2];
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> duration = new ObservableField<>();
    public final ObservableField<String> pace = new ObservableField<>();
    /**
     * Enables the reach-pause switch in the layout; true only while a distance or duration target
     * is set.
     */
    public final ObservableBoolean canSetReachPause = new ObservableBoolean();

    public RunTargetViewModel(BaseActivity activity, FragmentRunTargetBinding binding) {
        this.distanceByName = new HashMap<>();
        this.durationByName = new HashMap<>();
        this.distanceNameByMeters = new SparseArray<>();
        this.durationNameBySeconds = new SparseArray<>();
        this.activity = activity;
        this.binding = binding;
        this.settings = RunSettingUtil.getInstance();
        // initPresets must run first, because refreshTargetDisplay looks up preset names in the
        // maps it fills.
        this.initPresets();
        this.refreshTargetDisplay();
    }

    /**
     * Handles a preset distance choice; the duration and pace arguments are unused, only the first
     * column matters.
     */
    private void onDistancePicked(int distanceBySelect, int duration, int pace) {
        this.distanceIndex = distanceBySelect;
        int distance = this.distanceByName.get(this.distancePresets[distanceBySelect]);
        // The sentinel for custom opens the three-column custom distance picker, so nothing is
        // applied until that picker returns.
        if (999999 == distance) {
            this.pickerMode = 3;
            this.showPicker();
        } else {
            this.applyDistanceTarget(distance);
        }
    }

    /**
     * Same flow as onDistancePicked, for duration presets; the sentinel opens the custom hour and
     * minute picker.
     */
    private void onDurationPicked(int distanceBySelect, int duration, int pace) {
        this.durationIndex = distanceBySelect;
        int duration2 = this.durationByName.get(this.durationPresets[distanceBySelect]);
        if (999999 == duration2) {
            this.pickerMode = 4;
            this.showPicker();
        } else {
            this.applyDurationTarget(duration2);
        }
    }


    /**
     * Builds seconds per kilometer from the two columns, e.g. minute index 3 ("5") and second
     * index 30 ("30") give 5*60+30 = 330.
     */
    private void onPacePicked(int first, int second, int third) {
        this.paceIndices[0] = first;
        this.paceIndices[1] = second;
        this.applyPaceTarget(Integer.parseInt(this.paceMinuteOptions.get(this.paceIndices[0])) * 60 + Integer.parseInt(this.paceSecondOptions.get(this.paceIndices[1])));
    }

    /**
     * Builds meters from the three columns, e.g. "5", ".3", "7" give 5*1000 + 3*100 + 7*10 = 5370.
     */
    private void onCustomDistancePicked(int first, int second, int third) {
        this.customDistanceIndices[0] = first;
        this.customDistanceIndices[1] = second;
        this.customDistanceIndices[2] = third;
        // The leading dot is stripped from the tenths label so it parses as a digit.
        this.applyDistanceTarget(Integer.parseInt(this.distanceWholeOptions.get(this.customDistanceIndices[0])) * 1000 + Integer.parseInt(this.distanceDecimalOptions.get(this.customDistanceIndices[1]).replace(".", "")) * 100 + Integer.parseInt(this.distanceTenthOptions.get(this.customDistanceIndices[2])) * 10);
    }

    /**
     * Builds seconds from hours and minutes, e.g. 1 and 30 give 3600 + 1800 = 5400.
     */
    private void onCustomDurationPicked(int first, int second, int third) {
        this.customDurationIndices[0] = first;
        this.customDurationIndices[1] = second;
        this.applyDurationTarget(Integer.parseInt(this.durationHourOptions.get(this.customDurationIndices[0])) * 3600 + Integer.parseInt(this.durationMinuteOptions.get(this.customDurationIndices[1])) * 60);
    }

    public void back(View view) {
        activity.finish();
    }

    /**
     * Opens the distance preset picker (mode 0), or the custom picker (mode 3) when the
     * null-or-empty check is true.
     */
    public void changeDistance(View view) {
        if (this.distancePresets == null || this.durationPresets.length == 0) {
            this.pickerMode = 3;
            this.showPicker();
        }else{
            this.pickerMode = 0;
            this.showPicker();
        }
    }

    /**
     * Opens the duration preset list (mode 1), or the custom hour and minute picker (mode 4) when
     * no presets were loaded.
     */
    public void changeDuration(View view) {
        if (this.durationPresets == null || this.durationPresets.length == 0) {
            this.pickerMode = 4;
            this.showPicker();
        }else {
            this.pickerMode = 1;
            this.showPicker();
        }

    }

    public void changePace(View view) {
        this.pickerMode = 2;
        this.showPicker();
    }

    /**
     * Clears every target: applyDistanceTarget(0) also sets duration to 0, and the pace target is
     * set to 0.
     */
    public void reset(View view) {
        this.setReachPauseEnabled(false);
        this.applyDistanceTarget(0);
        this.applyPaceTarget(0);
    }

    /**
     * Listener for the reach-pause switch; it writes the choice straight into settings.
     */
    public void onReachPauseChanged(CompoundButton view, boolean isChecked) {
        settings.setTargetReachPause(isChecked);
    }

    /**
     * 把 预设距离的设置，
     * */
    public final void initPresets() {
        // The maps are filled only when the resource array has exactly as many entries as the
        // value table, because the two are matched by position.
        this.distancePresets = this.activity.getResources().getStringArray(R.array.run_target_distance_presets);
        if (this.distancePresets.length == DISTANCE_PRESET_METERS.length) {
            for (int i = 0; i < this.distancePresets.length; i++) {
                this.distanceByName.put(this.distancePresets[i], DISTANCE_PRESET_METERS[i]);
                this.distanceNameByMeters.put(DISTANCE_PRESET_METERS[i], this.distancePresets[i]);
            }
        }

        this.durationPresets = this.activity.getResources().getStringArray(R.array.run_target_duration_presets);
        if (this.durationPresets.length == DURATION_PRESET_SECONDS.length) {
            for (int i = 0; i < this.durationPresets.length; i++) {
                this.durationByName.put(this.durationPresets[i], DURATION_PRESET_SECONDS[i]);
                this.durationNameBySeconds.put(DURATION_PRESET_SECONDS[i], this.durationPresets[i]);
            }
        }

        // Each column list stores numbers as strings; the pick handlers parse them back with
        // Integer.parseInt.
        this.paceMinuteOptions = new ArrayList<>();
        for (int i = 2; i <= 10; i++) {
            this.paceMinuteOptions.add(String.valueOf(i));
        }

        this.paceSecondOptions = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            this.paceSecondOptions.add(String.valueOf(i));
        }

        this.distanceWholeOptions = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            this.distanceWholeOptions.add(String.valueOf(i));
        }

        this.distanceDecimalOptions = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            this.distanceDecimalOptions.add("." + i);
        }

        this.distanceTenthOptions = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            this.distanceTenthOptions.add(String.valueOf(i));
        }

        this.durationHourOptions = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            this.durationHourOptions.add(String.valueOf(i));
        }

        this.durationMinuteOptions = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            this.durationMinuteOptions.add(String.valueOf(i));
        }

    }


    /**
     * 刷新三个目标的显示*/
    public final void refreshTargetDisplay() {
        // A stored distance equal to a preset, e.g. 5000, shows the preset label; any other value,
        // e.g. 5370, is formatted from meters.
        this.targetDistance = settings.getTargetDistance();
        if (this.targetDistance > 0) {
            // SparseArray.get with a "" default returns "" for a missing key, so the empty check
            // tells preset from non-preset values.
            if (!TextUtils.isEmpty(this.distanceNameByMeters.get(this.targetDistance, ""))) {
                this.distance.set(this.activity.getString(R.string.run_target_format_distance, this.distanceNameByMeters.get(this.targetDistance)));
            } else {
                this.distance.set(this.activity.getString(R.string.run_target_format_distance, MarathonDataUtils.formatDistanceMeter(this.targetDistance)));
            }
        } else {
            this.distance.set("");
        }

        // Duration follows the same preset-or-formatted rule; a non-preset value is formatted
        // without the run_target_format_minute wrapper.
        this.targetDuration = settings.getTargetDuration();
        if (this.targetDuration > 0) {
            if (!TextUtils.isEmpty(this.durationNameBySeconds.get(this.targetDuration, ""))) {
                this.duration.set(this.activity.getString(R.string.run_target_format_minute, this.durationNameBySeconds.get(this.targetDuration)));
            } else {
                this.duration.set(MarathonDataUtils.formatTargetDuration(this.targetDuration));
            }
        } else {
            this.duration.set("");
        }
        this.targetPace = settings.getPaceRun();
        // Zero or negative means no pace target and shows an empty string.
        this.pace.set(this.targetPace > 0 ? MarathonDataUtils.formatMMSSPace(this.targetPace) : "");
        // Reach pause makes sense only with a distance or duration goal, so the switch is enabled
        // only then.
        this.setReachPauseEnabled(this.targetDistance != 0 || this.targetDuration != 0);

    }

    /**
     * 设置达到目标的时候是否 跑步暂停， targetDistance != 0 || this.targetDuration != 0
     * 才可以设置
     * */
    public final void setReachPauseEnabled(boolean enabled) {
        // Disabling also unchecks the switch so a checked state is not left behind on a disabled
        // control.
        this.canSetReachPause.set(enabled);
        if (!enabled) {
            binding.scReachPause.setChecked(false);
        }
    }

    /**
     * 应用距离的目标。因为距离和时间只能有一个，这个里把时间设置为0
     * */
    public final void applyDistanceTarget(int meters) {
        // Reach pause is turned on whenever a positive distance is set, both on the switch and in
        // settings; zero turns it off.
        this.settings.setTargetDistance(meters);
        binding.scReachPause.setChecked(meters > 0);
        this.settings.setTargetReachPause(meters > 0);
        // Duration is set to 0 before the refresh so the display reads back a single goal.
        this.settings.setTargetDuration(0);
        this.refreshTargetDisplay();
    }

    /**
     * 应用时间的目标。因为距离和时间只能有一个，这个里把距离设置为0
     * */
    public final void applyDurationTarget(int seconds) {
        // Mirror of applyDistanceTarget: a positive duration checks reach pause, distance is set
        // to 0, then the display is refreshed.
        this.settings.setTargetDuration(seconds);
        binding.scReachPause.setChecked(seconds > 0);
        this.settings.setTargetReachPause(seconds > 0);
        this.settings.setTargetDistance(0);
        this.refreshTargetDisplay();
    }


    /**
     * Pace does not affect the other targets or reach pause; it only stores the value and redraws.
     */
    public final void applyPaceTarget(int pace) {
        this.settings.setPaceRun(pace);
        this.refreshTargetDisplay();
    }

    /**
     * 下面是弹出的PickerView ！！！！
     * 对应下面的数值，把对应的option 添加进来，这个里靠的就是上面的设置距离的对应位置去确定的到底要设置的是什么值。
     * */
    public final void showPicker() {
        // Every case builds a fresh picker, seeds it with the saved indices, and shows it in an
        // XPopup that cannot be dismissed by touching outside or pressing back, so the user must
        // confirm a choice. A pickerMode outside 0 to 4 shows nothing.
        BaseActivity activity;
        PickerPopView picker;
        switch (this.pickerMode) {
            case 0:
                activity = this.activity;
                picker = new PickerPopView(activity);
                // The preset array is copied into an ArrayList because the picker takes list data.
                picker.setFirstData(new ArrayList<>(Arrays.asList(this.distancePresets)), this.distanceIndex);
                picker.setTitle(activity.getString(R.string.new_sport_target_distance));
                picker.setOnDataSelecterListener((first, second, third) -> RunTargetViewModel.this.onDistancePicked(first, second, third));
                new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(picker).show();
                break;
            case 1:
                activity = this.activity;
                picker = new PickerPopView(activity);
                picker.setFirstData(new ArrayList<>(Arrays.asList(this.durationPresets)), this.durationIndex);
                picker.setTitle(activity.getString(R.string.new_sport_target_duration));
                picker.setOnDataSelecterListener((first, second, third) -> RunTargetViewModel.this.onDurationPicked(first, second, third));
                new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(picker).show();
                break;
            case 2:
                activity = this.activity;
                picker = new PickerPopView(activity);
                picker.setFirstData(this.paceMinuteOptions, this.paceIndices[0]);
                picker.setSecondData(this.paceSecondOptions, this.paceIndices[1]);
                picker.setTitle(activity.getString(R.string.new_sport_target_pace));
                picker.setOnDataSelecterListener((first, second, third) -> RunTargetViewModel.this.onPacePicked(first, second, third));
                new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(picker).show();
                break;
            // Custom distance uses all three picker columns; the other multi-column modes use two.
            case 3:
                activity = this.activity;
                picker = new PickerPopView(activity);
                picker.setFirstData(this.distanceWholeOptions, this.customDistanceIndices[0]);
                picker.setSecondData(this.distanceDecimalOptions, this.customDistanceIndices[1]);
                picker.setThirdData(this.distanceTenthOptions, this.customDistanceIndices[2]);
                picker.setTitle(activity.getString(R.string.new_sport_custom_distance));
                picker.setOnDataSelecterListener((first, second, third) -> RunTargetViewModel.this.onCustomDistancePicked(first, second, third));
                new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(picker).show();
                break;
            case 4:
                activity = this.activity;
                picker = new PickerPopView(activity);
                picker.setFirstData(this.durationHourOptions, this.customDurationIndices[0]);
                picker.setSecondData(this.durationMinuteOptions, this.customDurationIndices[1]);
                picker.setTitle(activity.getString(R.string.new_sport_custom_duration));
                picker.setOnDataSelecterListener((first, second, third) -> RunTargetViewModel.this.onCustomDurationPicked(first, second, third));
                new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(picker).show();
        }

    }
}
