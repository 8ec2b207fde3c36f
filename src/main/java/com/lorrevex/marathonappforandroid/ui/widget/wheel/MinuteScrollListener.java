/*
 * Copies the minute wheel's value into the row's minute field once it stops; the wheel argument
 * itself is not read.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** The minute wheel's stop keeps its minute. */
class MinuteScrollListener implements com.lanvarex.view.scroll.ScrollableView.ScrollListener {
	private final ApplyTimeView view;

	MinuteScrollListener(ApplyTimeView view) {
		this.view = view;
	}

	@Override
	public void onScrollEnd(View wheel) {
		view.minute = view.minuteWheel.getCurrentValue();
	}
}
