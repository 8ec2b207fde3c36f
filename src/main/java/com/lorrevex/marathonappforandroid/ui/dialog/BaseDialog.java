package com.lorrevex.marathonappforandroid.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog without title that sits at the bottom of the screen, full width.
 */
public class BaseDialog extends Dialog {

  public BaseDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
