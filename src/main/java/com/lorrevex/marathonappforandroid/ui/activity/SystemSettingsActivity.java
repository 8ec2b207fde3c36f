/*
 * Settings screen with three rows. The first is a voice switch whose state comes from the device,
 * then from the server when a user is logged in. The second is a toggle that opens the system
 * settings, and the third is an auto-pause toggle kept in the "APP" shared preferences.
 * loadSoundSettings runs in onCreate and again in every onResume, so the voice state is reread
 * after returning from the voice settings screen. The fields switchValue and sex hold the current
 * voice values and are what uploadVoicePref sends. A text view copies the app's log folder to
 * external storage.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.MarathonCallback;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.BaseResponse;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.FileUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.io.File;

/**
 * 系统设置
 */
public class SystemSettingsActivity extends MarathonBaseActivity implements OnCheckedChangeListener {

    @Bind(R.id.tglSoundOne)
    Button tglSoundOne;
    @Bind(R.id.rl_my_voice_settingOne)
    RelativeLayout rlMyVoiceSettingOne;

    @Bind(R.id.tglSoundTwo)
    ToggleButton tglSoundTwo;
    @Bind(R.id.rl_my_voice_settingTwo)
    RelativeLayout rlMyVoiceSettingTwo;

    @Bind(R.id.tglSoundThree)
    ToggleButton tglSoundThree;
    @Bind(R.id.rl_my_voice_settingThree)
    RelativeLayout rlMyVoiceSettingThree;

    @Bind(R.id.iv_tglSound)
    TextView iv_tglSound;

    /**
     * Last auto-pause value read by restoreAutoPauseState: "open", or anything else meaning
     * closed.
     */
    String autoPauseValue;

    @Bind(R.id.tv_upload_log)
    TextView uploadLogTV;

    private AccountApi settingsService;

    /**
     * Voice switch value, 1 for open and 2 for closed; it is first read from DeviceUtil and may
     * then be replaced by the server's value.
     */
    int switchValue;
    /**
     * Voice sex value; it is read and uploaded but not shown on this screen.
     */
    int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setBackEnabled(true);
        setTitle(getString(R.string.account_system_settings));
        initSettingsService();
        loadSoundSettings();
        // This also sets the toggle's checked state; when that changes, the listener registered in
        // initSettingsService stores the matching value back.
        restoreAutoPauseState();
    }

    /**
     * Must run before restoreAutoPauseState so the checked-change listener already exists when the
     * stored state is applied.
     */
    private void initSettingsService() {
        settingsService = ApiClient.getAccountApi();
        tglSoundThree.setOnCheckedChangeListener(this);
    }

    /**
     * Shows the device-stored switch state immediately. For a logged-in user it then sends a
     * server request whose reply may overwrite both fields and the button.
     */
    private void loadSoundSettings() {
        switchValue = DeviceUtil.getVoiceSwitch(this);
        sex = DeviceUtil.getVoiceSex(this);
        updateSoundOneState(switchValue);
        if (UserManager.isLogin()) {
            requestVoicePref();
        }
    }

    // 2 = closed, 1 = open
    void updateSoundOneState(int switchValue) {
        // Any value other than 1 or 2 leaves both the background and the label as they were.
        if (switchValue == 2) {
            tglSoundOne.setBackgroundResource(R.drawable.btn_switch_close);
            iv_tglSound.setText(getString(R.string.already_close));
        } else if (switchValue == 1) {
            tglSoundOne.setBackgroundResource(R.drawable.btn_switch_open);
            iv_tglSound.setText(getString(R.string.already_open));
        }
    }

    private void requestVoicePref() {
        settingsService.getVoicePref("", new MarathonCallback<VoicePref>(this) {
            @Override
            public void onSuccess(VoicePref response) {
                applyVoicePref(response);
            }
        });
    }

    /**
     * 服务器返回什么就是什么,如果配置错误,就更新服务器
     */
    private void applyVoicePref(VoicePref prefs) {
        try {
            // A flagged field is replaced with 1 instead of the server value; for example, a
            // switch error gives switchValue 1, so the button shows open.
            switchValue = prefs.isSwitchError() ? 1 : prefs.getSwitchValue();
            sex = prefs.isSexError() ? 1 : prefs.getSex();
            updateSoundOneState(switchValue);
            // The corrected values are sent back only when at least one field was flagged, so a
            // clean reply causes no upload.
            if (prefs.isSwitchError() || prefs.isSexError()) {
                uploadVoicePref();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void uploadVoicePref() {
        showLoading("");
        // Sends the current switchValue and sex as strings; the loading indicator shown just
        // before is hidden in onSuccess.
        settingsService.updateVoicePref(String.valueOf(switchValue), String.valueOf(sex), new MarathonCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        loadSoundSettings();
    }

    @OnClick({R.id.rl_my_voice_settingOne, R.id.tglSoundTwo, R.id.tv_upload_log})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_voice_settingOne:
                Navigator.openVoiceSettings(this);
                break;
            case R.id.tglSoundTwo:
                if (tglSoundTwo.isChecked()) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
                break;
            case R.id.tv_upload_log:
                // Copies the app-private "log" folder to "nortarix" at the root of external
                // storage.
                String zipFilePath = getFilesDir() + File.separator + "log";
                String desDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/nortarix";
                FileUtil.copyFolder(zipFilePath, desDirPath);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the toggle state to the stored string: checked gives "open" and unchecked gives
        // "close", and the background follows the same state.
        String autoPause;
        if (isChecked) {
            autoPause = "open";
            tglSoundThree.setBackgroundResource(R.drawable.btn_switch_open);
        } else {
            autoPause = "close";
            tglSoundThree.setBackgroundResource(R.drawable.btn_switch_close);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("APP", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("autoPause", autoPause);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    private void restoreAutoPauseState() {
        SharedPreferences sharedPreferences = getSharedPreferences("APP", MODE_PRIVATE);
        autoPauseValue = sharedPreferences.getString("autoPause", "");
        // A missing or empty value counts as "open", so auto-pause starts enabled on a first run.
        if ("".equals(autoPauseValue)) {
            autoPauseValue = "open";
        }

        // Any stored value other than "open", including "close", unchecks the toggle.
        if ("open".equals(autoPauseValue)) {
            tglSoundThree.setChecked(true);
            tglSoundThree.setBackgroundResource(R.drawable.btn_switch_open);
        } else {
            tglSoundThree.setChecked(false);
            tglSoundThree.setBackgroundResource(R.drawable.btn_switch_close);
        }
    }
}
