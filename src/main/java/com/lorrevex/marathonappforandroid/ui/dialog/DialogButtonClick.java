package com.lorrevex.marathonappforandroid.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a bound dialog button's click, once per debounce, to the dialog's onClick. */
class DialogButtonClick extends DebouncingOnClickListener {
  private final View.OnClickListener target;

  DialogButtonClick(View.OnClickListener target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
