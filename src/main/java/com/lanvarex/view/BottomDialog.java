/*
 * A focusable PopupWindow that also implements DialogInterface, so dialog-style code can cancel it
 * or listen for its dismissal.
 */
package com.lanvarex.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 从底部弹出的选择框
 */
public class BottomDialog extends PopupWindow implements DialogInterface {

	public BottomDialog(View contentView, int width, int height) {
		super(contentView, width, height, true);
	}

	/**
	 * Adapts a dialog listener to PopupWindow's listener; it must be non-null, since it is called
	 * unconditionally on dismiss.
	 */
	public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listener.onDismiss(BottomDialog.this);
			}
		});
	}

	@Override
	public void cancel() {
		// Cancel and dismiss behave the same.
		dismiss();
	}
}
