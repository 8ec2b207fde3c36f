/*
 * Copies the second wheel's value into the row's second field once it stops; the wheel argument
 * itself is not read.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** The second wheel's stop keeps its second. */
class SecondScrollListener implements com.lanvarex.view.scroll.ScrollableView.ScrollListener {
	private final ApplyTimeView view;

	SecondScrollListener(ApplyTimeView view) {
		this.view = view;
	}

	@Override
	public void onScrollEnd(View wheel) {
		view.second = view.secondWheel.getCurrentValue();
	}
}
