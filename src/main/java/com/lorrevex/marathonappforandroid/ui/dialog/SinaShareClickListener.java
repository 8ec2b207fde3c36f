/*
 * Hands a debounced ShareDialog share click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class SinaShareClickListener extends DialogButtonClick {
  SinaShareClickListener(ShareDialog$$ViewBinder<?> binder, ShareDialog target) {
    super(target::onClick);
  }
}
