/*
 * Base class for dialogs pinned to the bottom of the screen and stretched to the display width.
 * The constructor sets up the window and then calls the subclass's initView, and show() resizes
 * the window each time the dialog is displayed.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.lorrevex.marathonappforandroid.R;

public abstract class BottomDialog extends AppCompatDialog {

	public BottomDialog(Context context) {
		this(context, R.style.BottomDialogTheme);
	}

	public BottomDialog(Context context, int themeResId) {
		super(context, themeResId);
		init();
	}

	private void init(){
		Window window=getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// This runs inside the superclass constructor, so subclass field initializers have not run
		// yet when initView is called.
		initView();
	}

	private void widthFillParent(){
		WindowManager.LayoutParams lp=getWindow().getAttributes();
		//noinspection ConstantConditions
		lp.width=getWindow().getWindowManager().getDefaultDisplay().getWidth();
		lp.y=0;
		getWindow().setAttributes(lp);
	}

	@Override
	public void show() {
		super.show();
		widthFillParent();
	}

	public abstract void initView();

}
