/*
 * Hands a debounced ShareDialog cancel click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class CancelClickListener extends DialogButtonClick {
  CancelClickListener(ShareDialog$$ViewBinder<?> binder, ShareDialog target) {
    super(target::onClick);
  }
}
