/*
 * Links the switches and pickers of the run settings fragment to the RunSettingUtil singleton.
 * Each switch handler stores its value, most also log the change through StatHelper, and most send
 * a config refresh broadcast. init reads the stored settings once to set the switches, the labels
 * and the map choice. In cycling mode (sport type "3") it relabels two switches and sends them to
 * cycling settings. It also scrolls the view to the bottom after layout and, when a run has
 * started or in cycling mode, animates back to the top once.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunSettingBinding;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.popview.PickerPopView;

import java.util.ArrayList;
import java.util.Arrays;

import com.lxj.xpopup.XPopup;

public class RunSettingViewModel extends BaseViewModel implements View.OnClickListener {

    public final ObservableBoolean voicePrompt = new ObservableBoolean(); // 语音播报开关
    public final ObservableBoolean isVoiceMale = new ObservableBoolean(); // 语音性别
    public final ObservableBoolean isCycling = new ObservableBoolean(); // 骑行

    /**
     * Label text such as "5km"; it is set by init only in cycling mode, and by the picker.
     */
    public final ObservableField<String> announceIntervalDuration = new ObservableField<>();

    /**
     * Announce intervals in km, stored as strings for the picker and parsed to int when saved or
     * compared.
     */
    public String[] intervalOptions = {"1", "2", "5", "10"};
    /**
     * Defaults to 0, so a stored interval that matches no option shows "1km".
     */
    public int selectedIntervalIndex; // 播报间隔
    /**
     * Cleared by animateScrollToTop, so the delayed scroll to top plays at most once per instance.
     */
    public boolean autoScrollEnabled = true;

    public BaseActivity activity;
    public FragmentRunSettingBinding binding;

    public RunSettingViewModel(BaseActivity activity, FragmentRunSettingBinding binding) {
        this.activity = activity;
        this.binding = binding;
        init();
    }

    /**
     * Stores the new state, logs it under the voice switch label, then broadcasts so listeners
     * reload the config.
     */
    public void voiceChange(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            voicePrompt.set(false);
            RunSettingUtil.getInstance().setVoice(false);
        } else {
            voicePrompt.set(true);
            RunSettingUtil.getInstance().setVoice(true);
        }
        StatHelper.onChangeRunSettings("语音开关", voicePrompt.get());
        sendConfigChanged();
    }

    public void totalTimeVoice(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            RunSettingUtil.getInstance().setTotalTimeVoice(true);
        } else {
            RunSettingUtil.getInstance().setTotalTimeVoice(false);
        }
        StatHelper.onChangeRunSettings("总用时", isChecked);
        sendConfigChanged();
    }

    /**
     * The same switch writes a different setting by mode: cycling goes to setCyclingSpeed, running
     * goes to setLastKmPace.
     */
    public void lastKMPace(CompoundButton button, boolean isChecked) {
        if (!isCycling.get()) {
            if (isChecked) {
                RunSettingUtil.getInstance().setLastKmPace(true);
            } else {
                RunSettingUtil.getInstance().setLastKmPace(false);
            }
            StatHelper.onChangeRunSettings("上一公里配速", isChecked);
        } else {
            if (isChecked) {
                RunSettingUtil.getInstance().setCyclingSpeed(true);
            } else {
                RunSettingUtil.getInstance().setCyclingSpeed(false);
            }
            StatHelper.onChangeRunSettings("时速", isChecked);
        }
        sendConfigChanged();
    }

    /**
     * 平均配速（骑行时为距离）语音播报开关
     */
    public void averagePb(CompoundButton button, boolean isChecked) {
        if (!isCycling.get()) {
            if (isChecked) {
                RunSettingUtil.getInstance().setAveragePbVoice(true);
            } else {
                RunSettingUtil.getInstance().setAveragePbVoice(false);
            }
            StatHelper.onChangeRunSettings("平均配速", isChecked);
        } else {
            // In cycling mode the value goes to setCyclingDistance, not to setAveragePbVoice.
            if (isChecked) {
                RunSettingUtil.getInstance().setCyclingDistance(true);
            } else {
                RunSettingUtil.getInstance().setCyclingDistance(false);
            }
            StatHelper.onChangeRunSettings("距离", isChecked);
        }
        sendConfigChanged();
    }

    public void autoPauseChange(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            RunSettingUtil.getInstance().setAutoPause(false);
        } else {
            RunSettingUtil.getInstance().setAutoPause(true);
        }
        StatHelper.onChangeRunSettings("自动暂停", isChecked);
        sendConfigChanged();
    }

    public void disableCountdown(CompoundButton buttonView, boolean isChecked) {
        // The stored value is the inverse of the switch, so a checked switch saves false. Neither
        // a stat nor a broadcast is sent.
        RunSettingUtil.getInstance().setDisableCountdown(!isChecked);
    }

    /**
     * 延迟1秒以动画滚动到顶部，只执行一次
     */
    public void scroll() {
        // Returns early once the animation has run and cleared the flag.
        if (!autoScrollEnabled) {
            return;
        }

        binding.svRoot.postDelayed(this::animateScrollToTop, 1000);
    }

    /**
     * Gender true means male; isVoiceMale updates the bound UI to match.
     */
    public void setVoiceMale(View view) {
        RunSettingUtil.getInstance().setVoiceGender(true);
        isVoiceMale.set(true);
        sendConfigChanged();
    }

    public void setVoiceFemale(View view) {
        RunSettingUtil.getInstance().setVoiceGender(false);
        isVoiceMale.set(false);
        sendConfigChanged();
    }

    /**
     * Stored without a stat log or a config broadcast.
     */
    public void setLiveStats(CompoundButton buttonView, boolean isChecked) {
        RunSettingUtil.getInstance().setEnableLiveStats(isChecked);
    }

    public void announceInterval(View view) {
        PickerPopView popView = new PickerPopView(activity);
        // Preselects the current index; the array is wrapped in a new ArrayList for the picker.
        popView.setFirstData(new ArrayList<>(Arrays.asList(intervalOptions)), selectedIntervalIndex);
        popView.setTitle(activity.getString(R.string.new_sport_duration_announce_interval));
        popView.setOnDataSelecterListener(this::onIntervalSelected);

        // Touching outside the popup does not dismiss it.
        new XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popView).show();
    }

    public void setKeepLive(View view) {
        Navigator.startKeepLiveSetting(activity);
    }

    @Override
    public void onClick(View view) {
        // Each map option id maps to a type code: normal is 1, satellite is 2, night is 3.
        switch (view.getId()) {
            case R.id.ll_map_normal:
                applyMapType(1);
                break;
            case R.id.ll_map_satellite:
                applyMapType(2);
                break;
            case R.id.ll_map_night:
                applyMapType(3);
                break;
        }
    }

    /**
     * 初始化开关显示状态
     */
    public final void init() {
        // The map section is hidden when the selected sport type is "1".
        binding.flMap.setVisibility("1".equals(SportType.getSelectedType(activity)) ? View.GONE : View.VISIBLE);
        RunSettingUtil setting = RunSettingUtil.getInstance();

        isCycling.set("3".equals(SportType.getSelectedType(activity)));
        if (isCycling.get()) {
            binding.tvCountDown.setText(R.string.new_sprot_count_down);
            binding.tvLastKmPace.setText(R.string.new_sport_speed);
            binding.tvPb.setText(R.string.new_sport_distance);
            binding.scLastKmPace.setChecked(setting.getCyclingSpeed());
            binding.scAveragePb.setChecked(setting.getCyclingDistance());

            // Finds the option whose parsed value equals the stored interval; for example, a
            // stored 5 gives index 2 and the label "5km".
            for (int i = 0; i < intervalOptions.length; i++) {// 骑行语音播报间隔（公里）
                if (Integer.parseInt(intervalOptions[i]) == setting.getAnnounceInterval()) {
                    selectedIntervalIndex = i;
                    break;
                }
            }
            announceIntervalDuration.set(intervalOptions[selectedIntervalIndex] + "km");
        } else {
            binding.scLastKmPace.setChecked(setting.getLastKmPace());
            binding.scAveragePb.setChecked(setting.getAveragePbVoice());
        }
        // voicePrompt is only ever set true here; when voice is off it keeps its default of false.
        if (setting.getVoice()) {// 是否打开语音播报
            voicePrompt.set(true);
        }

        isVoiceMale.set(setting.getVoiceGender());// 语音播报类型（男女）
        // applyMapType also stores the type and broadcasts, so opening the screen sends a map
        // change broadcast without any user action.
        applyMapType(setting.getMapType());
        initMapListeners();
        isCycling.set("3".equals(SportType.getSelectedType(activity)));
        // Posted so that fullScroll runs after layout, when the content height is known.
        binding.svRoot.post(this::scrollToBottom);
        if (NortaRixApplication.isStartedRun(null) || isCycling.get()) scroll();
    }

    /**
     * Picker callback; only the first column index is used. For example, i = 3 gives "10", the
     * label "10km" and a stored interval of 10.
     */
    private void onIntervalSelected(int i, int i1, int i2) {
        selectedIntervalIndex = i;
        String item = intervalOptions[i];
        announceIntervalDuration.set(item + "km");
        RunSettingUtil.getInstance().setAnnounceInterval(Integer.parseInt(item));
    }

    private void scrollToBottom() {
        binding.svRoot.fullScroll(View.FOCUS_DOWN);
    }

    private void animateScrollToTop() {
        // Both axes animate to 0 together over 500ms.
        ObjectAnimator oa = ObjectAnimator.ofInt(binding.svRoot, "scrollX", 0);
        ObjectAnimator oa1 = ObjectAnimator.ofInt(binding.svRoot, "scrollY", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(oa, oa1);
        animatorSet.start();
        autoScrollEnabled = false;
    }

    public final void initMapListeners() {
        // INVISIBLE keeps the night option's space in the layout, so the other two options do not
        // shift.
        if (MapType.mapType.equals("BaiDu")) {// 百度地图不显示夜间模式
            binding.layoutMap.llMapNight.setVisibility(View.INVISIBLE);
        }
        binding.layoutMap.llMapNormal.setOnClickListener(this);
        binding.layoutMap.llMapSatellite.setOnClickListener(this);
        binding.layoutMap.llMapNight.setOnClickListener(this);
    }

    /**
     * Any value other than 1 to 3 leaves the icons unchanged but is still stored and broadcast.
     */
    public final void applyMapType(int type) {
        switch (type) {
            case 1:
                binding.layoutMap.ivMapNormal.setVisibility(View.VISIBLE);
                binding.layoutMap.ivMapSatellite.setVisibility(View.GONE);
                binding.layoutMap.ivMapNight.setVisibility(View.GONE);
                break;
            case 2:
                binding.layoutMap.ivMapNormal.setVisibility(View.GONE);
                binding.layoutMap.ivMapSatellite.setVisibility(View.VISIBLE);
                binding.layoutMap.ivMapNight.setVisibility(View.GONE);
                break;
            case 3:
                binding.layoutMap.ivMapNormal.setVisibility(View.GONE);
                binding.layoutMap.ivMapSatellite.setVisibility(View.GONE);
                binding.layoutMap.ivMapNight.setVisibility(View.VISIBLE);
                break;
        }
        RunSettingUtil.getInstance().setMapType(type);
        // Tells listeners for this action to reload the map type.
        activity.sendBroadcast(new Intent("mara.map.change.receiver"));
    }

    public final void sendConfigChanged() {
        // Shared by the switch handlers so that listeners reload the run settings.
        activity.sendBroadcast(new Intent("mala.refresh.config"));
    }
}
