/*
 * Hands a debounced ShareDialog button click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class WeixinShareClickListener extends DialogButtonClick {
  WeixinShareClickListener(ShareDialog$$ViewBinder<?> binder, ShareDialog target) {
    super(target::onClick);
  }
}
