package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** Cancelling closes the picker; the row keeps its date. */
class DateCancelListener implements View.OnClickListener {
	private final ApplyDateView view;

	DateCancelListener(ApplyDateView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.dialog.dismiss();
	}
}
