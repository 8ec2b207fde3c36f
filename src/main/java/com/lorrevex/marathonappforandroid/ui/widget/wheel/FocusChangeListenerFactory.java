/*
 * Attached as the input's focus listener: gaining focus does nothing, while losing it asks the
 * input method manager to hide the keyboard for the window of the view that lost focus.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** When the input loses focus, the soft keyboard is put away. */
class FocusChangeListenerFactory implements View.OnFocusChangeListener {
	private final ApplyInputView view;

	FocusChangeListenerFactory(ApplyInputView view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
