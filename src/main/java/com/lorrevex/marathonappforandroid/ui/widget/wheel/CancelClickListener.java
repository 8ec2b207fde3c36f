/*
 * A click only dismisses the row's dialog; values the wheel listeners already kept are not reset.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** Cancelling closes the picker. */
class CancelClickListener implements View.OnClickListener {
	private final ApplyTimeView view;

	CancelClickListener(ApplyTimeView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.dialog.dismiss();
	}
}
