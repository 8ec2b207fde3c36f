/*
 * Screen with a toggle and two radio groups of voice buttons, one of images and one of text.
 * onCreate sets the layout and binds the views. initViews then builds radioButtons from the four
 * bound buttons. The toggle's listener enables or disables all four buttons together, so the voice
 * choice follows the switch.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

/**
 * Title:语音播报设置
 */
public class MyVoiceActivity extends MarathonBaseActivity {
    private RadioButton[] radioButtons;
    @Bind(R.id.radio_female_img)
    RadioButton mRadioFemaleImg;
    @Bind(R.id.radio_male_img)
    RadioButton mRadioMaleImg;
    @Bind(R.id.img_sex_group)
    RadioGroup mImgSexGroup;
    @Bind(R.id.radio_female_text)
    RadioButton mRadioFemaleText;
    @Bind(R.id.toggle_switch)
    ToggleButton mToggleSwitch;
    @Bind(R.id.tv_voice_select)
    TextView mTvVoiceSelect;
    @Bind(R.id.radio_male_text)
    RadioButton mRadioMaleText;
    @Bind(R.id.text_sex_group)
    RadioGroup mTextSexGroup;
    private AccountApi voiceService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_setting_copy);
        ButterKnife.bind(this);
        // initViews must run after ButterKnife.bind because it copies the bound field values into
        // radioButtons. Run earlier, the array would hold nulls and setRadioButtonsEnabled would
        // throw on the first toggle.
        initViews();
        initState();
        mToggleSwitch.setOnCheckedChangeListener((btn, isChecked) -> {
            onSwitchChecked(btn, isChecked);
        });
        mImgSexGroup.setOnCheckedChangeListener((radioGroup, checkedId)->{

        });
        mTextSexGroup.setOnCheckedChangeListener((radioGroup,checkedID)->{

        });
    }

    private void initViews(){
        voiceService = ApiClient.getAccountApi();
        radioButtons = new RadioButton[]{
                mRadioFemaleImg,mRadioMaleImg,mRadioFemaleText,mRadioMaleText
        };

    }

    private void initState(){

    }


    /**
     * 播报开关
     */
    void onSwitchChecked(CompoundButton btn, boolean isChecked){
        // Checked enables every voice button and unchecked disables all four, whichever group each
        // belongs to.
        setRadioButtonsEnabled(isChecked);

    }

    /**
     * Needs initViews to have run, since radioButtons stays null until then.
     */
    private void setRadioButtonsEnabled(boolean enabled){
        for(RadioButton button : radioButtons){
            button.setEnabled(enabled);

        }
    }


}
