/*
 * Settings screen that shows a titled header with a back control and opens the voice settings
 * screen when its row is tapped.
 */
package com.lanvarex.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_setting) public class ActivityMySetting extends
        BaseActivity {
    @ViewById(R.id.rl_my_voice_setting) RelativeLayout rl_my_voice_setting;
    @ViewById
    TextView title_recent;
    @ViewById
    FrameLayout top_head_container;
    @AfterInject void init() {

    }

    @AfterViews void initViews() {
        title_recent.setText("系统设置");
        top_head_container.setVisibility(View.VISIBLE);
    }

    /**
     * The header container acts as the back control and hands the click to doBack.
     */
    @Click void top_head_container(View view) {
        doBack(view);
    }

    /**
     * Opens the AndroidAnnotations-generated subclass, the class that performs the injection.
     */
    @Click void rl_my_voice_setting() {
        openActivity(ActivityMyVoiceSetting_.class);
    }
}
