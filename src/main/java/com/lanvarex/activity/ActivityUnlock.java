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
	public void finish() {
		// Result code 1 is set whenever the screen finishes, however it was closed.
		setResult(1);
		super.finish();
	}
	

}
