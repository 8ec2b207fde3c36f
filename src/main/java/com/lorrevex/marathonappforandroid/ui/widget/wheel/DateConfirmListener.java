package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** Confirming takes the wheels' date into the row and closes the picker. */
class DateConfirmListener implements View.OnClickListener {
	private final ApplyDateView view;

	DateConfirmListener(ApplyDateView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.year = view.yearWheel.getCurrentValue();
		view.month = view.monthWheel.getCurrentValue();
		view.day = view.dayWheel.getCurrentValue();
		view.updateDateText();
		view.dialog.dismiss();
	}
}
