package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** Confirming shows the wheels' time in the row and closes the picker. */
class ConfirmClickListener implements View.OnClickListener {
	private final ApplyTimeView view;

	ConfirmClickListener(ApplyTimeView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.updateTimeText();
		view.dialog.dismiss();
	}
}
