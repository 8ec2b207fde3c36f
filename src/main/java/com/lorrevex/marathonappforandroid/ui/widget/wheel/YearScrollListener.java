package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** When the year wheel stops, the days wheel fits the chosen month. */
class YearScrollListener implements com.lanvarex.view.scroll.ScrollableView.ScrollListener {
	private final ApplyDateView view;

	YearScrollListener(ApplyDateView view) {
		this.view = view;
	}

	@Override
	public void onScrollEnd(View wheel) {
		view.updateDays();
	}
}
