/*
 * Guide screen whose start button opens Activity_MainFragment_ and then finishes itself, so
 * pressing back on the main screen does not return here.
 */
package com.lanvarex.activity;

import android.view.View;
import android.widget.Button;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 首次启动的引导页，看完进入主界面
 */
@EActivity(R.layout.activity_guide_old)
public class ActivityGuide extends BaseActivity {

	@ViewById
	Button btn_guide_start;

	@Click
	void btn_guide_start(View v) {
		openActivity(Activity_MainFragment_.class);
		finish();
	}
}
