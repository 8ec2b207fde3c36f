package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** When the day wheel stops, the days wheel fits the chosen month. */
class DayScrollListener implements com.lanvarex.view.scroll.ScrollableView.ScrollListener {
	private final ApplyDateView view;

	DayScrollListener(ApplyDateView view) {
		this.view = view;
	}

	@Override
	public void onScrollEnd(View wheel) {
		view.updateDays();
	}
}
