/*
 * Hands a debounced AchieveDialog button click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class DetailClickListener extends DialogButtonClick {
  DetailClickListener(AchieveDialog$$ViewBinder<?> binder, AchieveDialog target) {
    super(target::onClick);
  }
}
