package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the time opens the picker. */
class TimeClickListener implements View.OnClickListener {
	private final ApplyTimeView view;

	TimeClickListener(ApplyTimeView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.dialog.show();
	}
}
