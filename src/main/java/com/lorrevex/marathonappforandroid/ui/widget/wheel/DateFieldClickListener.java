package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the date opens the picker, unless the row is disabled. */
class DateFieldClickListener implements View.OnClickListener {
	private final ApplyDateView view;

	DateFieldClickListener(ApplyDateView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.enabled) {
			view.dialog.show();
		}
	}
}
