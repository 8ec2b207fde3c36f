package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the switch icon turns the switch over. */
class SwitchClickListener implements View.OnClickListener {
	private final ApplySwitchView view;

	SwitchClickListener(ApplySwitchView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.setStatus("1".equals(view.status) ? "0" : "1");
	}
}
