package com.lanvarex.activity;

import com.lanvarex.wedget.slideingactivity.SlidingNoBgActivity;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EActivity;

/**
 * 解锁界面
 */

@EActivity(R.layout.activity_unlock)
public class ActivityUnlock extends SlidingNoBgActivity {

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Result code 1 is set on every teardown, however the screen was closed.
		setResult(1);
	}
	

}
