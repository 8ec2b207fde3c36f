package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** When the month wheel stops, the days wheel fits the chosen month. */
class MonthScrollListener implements com.lanvarex.view.scroll.ScrollableView.ScrollListener {
	private final ApplyDateView view;

	MonthScrollListener(ApplyDateView view) {
		this.view = view;
	}

	@Override
	public void onScrollEnd(View wheel) {
		view.updateDays();
	}
}
