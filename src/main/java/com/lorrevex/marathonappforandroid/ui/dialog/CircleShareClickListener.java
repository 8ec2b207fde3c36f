/*
 * Passes a debounced ShareDialog button click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class CircleShareClickListener extends DialogButtonClick {
  CircleShareClickListener(ShareDialog$$ViewBinder<?> binder, ShareDialog target) {
    super(target::onClick);
  }
}
