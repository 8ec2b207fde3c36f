package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Refuses the text selection menu, so the input can't be filled by copy and paste. */
class SelectionCallbackFactory implements ActionMode.Callback {
	private final ApplyInputView view;

	SelectionCallbackFactory(ApplyInputView view) {
		this.view = view;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
}
