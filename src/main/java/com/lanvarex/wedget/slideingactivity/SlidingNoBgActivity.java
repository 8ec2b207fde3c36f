/*
 * An Activity that finishes, consuming the up event, when a touch ends more than a third of the
 * window width to the right of where it went down.
 */
package com.lanvarex.wedget.slideingactivity;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * 无背景的界面，向右滑过三分之一屏宽即关闭
 */
public class SlidingNoBgActivity extends Activity {
	private float downX;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				&& ev.getX() - downX > getWindow().getDecorView().getWidth() / 3f) {
			finish();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
