/*
 * Shows a sex choice screen with a male and a female radio button and hands the choice to
 * Navigator. The cancel icon is hidden when the extra_is_from_register flag is set. Both the back
 * key and the header tap leave through Navigator.leaveChoiceSex, and the confirm button submits
 * selectedSex as a string.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class ChoiceSexActivity extends MarathonBaseActivity {
    @Bind(R.id.radioMale)
    RadioButton mRadioMale;
    @Bind(R.id.radioFemale)
    RadioButton mRadioFemale;
    @Bind(R.id.btn_sex)
    TextView mBtnSex;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.iv_cancel)
    ImageView mImgCancel;
    @Bind(R.id.top_head_container)
    FrameLayout mFrameLayout;

    @Bind(R.id.title_recent)
    TextView mTvTitle;
    private boolean fromRegister;
    /**
     * Starts at 1 and is submitted as "1" unless something changes it before the confirm tap.
     */
    int selectedSex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_sex);
        readIntentExtras();
        setupDefaultSex();
        setupViews();
        setupRadioListener(2);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        fromRegister = intent.getBooleanExtra("extra_is_from_register", false);
    }

    private void setupViews() {
        mFrameLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE hides the icon while keeping its space in the layout.
        mImgCancel.setVisibility(fromRegister ? View.INVISIBLE : View.VISIBLE);
        mTvTitle.setText(getString(R.string.gender));

    }

    private void setupDefaultSex() {
        setupRadioListener(1);
    }

    private void setupRadioListener(final int viewId) {
        // Each call replaces any listener already set on the group, so only the last one installed
        // stays active.
        mRadioGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this));
    }

    @OnClick(R.id.top_head_container)
    public void top_head_container() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never finishes the activity directly; leaving is up
        // to Navigator.
        Navigator.leaveChoiceSex(this);
    }

    @OnClick(R.id.btn_sex)
    public void onClick() {
        Navigator.submitSex(this, String.valueOf(selectedSex));
    }
}
