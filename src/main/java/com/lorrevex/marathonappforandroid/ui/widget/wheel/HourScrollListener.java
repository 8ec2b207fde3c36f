/*
 * Copies the hour wheel's value into the row's hour field only when that wheel stops, not while it
 * turns.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** The hour wheel's stop keeps its hour. */
class HourScrollListener implements com.lanvarex.view.scroll.ScrollableView.ScrollListener {
	private final ApplyTimeView view;

	HourScrollListener(ApplyTimeView view) {
		this.view = view;
	}

	@Override
	public void onScrollEnd(View wheel) {
		view.hour = view.hourWheel.getCurrentValue();
	}
}
