/*
 * Shows two toggles that mirror the hybrid GPS and lock-screen flags in AppSettings and writes
 * each change back. onCreate binds the views, makes this activity the listener for both toggles,
 * and then loads their state. onResume loads the state again, so changes made elsewhere show up
 * when the screen returns. Turning the lock-screen toggle off is not saved at once: a confirm
 * dialog opens, its cancel button turns the toggle back on, and its OK button stores false.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.dialog.CommonDialog;
import com.lorrevex.marathonappforandroid.util.AppSettings;

public class ExpSettingActivity extends MarathonBaseActivity implements
        CompoundButton.OnCheckedChangeListener{
    @Bind(R.id.tglHybridGps)
    ToggleButton tglHybridGps;
    @Bind(R.id.tglLockScreen)
    ToggleButton tglLockScreen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp_setting);
        ButterKnife.bind(this);

        setBackEnabled(true);

        setTitle(getString(R.string.title_activity_exp_setting));

        // Listeners are attached before refreshToggles, so any setChecked there that changes a
        // toggle's state runs onCheckedChanged and writes the same value back.
        tglHybridGps.setOnCheckedChangeListener(this);
        tglLockScreen.setOnCheckedChangeListener(this);

        refreshToggles();
    }

    private void refreshToggles() {
        tglHybridGps.setChecked(AppSettings.isHybridGpsEnabled(this));
        tglLockScreen.setChecked(AppSettings.isLockScreenEnabled(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshToggles();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tglHybridGps:
                AppSettings.setHybridGpsEnabled(this, isChecked);
                break;
            case R.id.tglLockScreen:
                // While the dialog is open the toggle already shows unchecked, but the stored
                // value stays true until OK is pressed.
                if (!isChecked) {
                    new CommonDialog.Builder(this)
                            .setLayout(R.layout.dialog_red_left)
                            .setMessage(getString(R.string.setting_lock_screen_confirm))
                            .setNegativeButton(getString(R.string.cancel), this::restoreLockScreenToggle)
                            .setPositiveButton(getString(R.string.ok), this::disableLockScreen)
                            .show();
                } else {
                    AppSettings.setLockScreenEnabled(this, isChecked);
                }
                break;
        }
    }

    private void restoreLockScreenToggle(View v) {
        // This setChecked(true) fires onCheckedChanged again, which takes the else branch and
        // stores true, so the setting ends where it began.
        tglLockScreen.setChecked(true);
    }

    private void disableLockScreen(View v) {
        // The toggle already reads unchecked, so only the stored value has to change.
        AppSettings.setLockScreenEnabled(this, false);
    }

}
