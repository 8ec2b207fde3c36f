/*
 * Passes a debounced AchieveDialog button click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class SureClickListener extends DialogButtonClick {
  SureClickListener(AchieveDialog$$ViewBinder<?> binder, AchieveDialog target) {
    super(target::onClick);
  }
}
