/*
 * Passes a debounced WinBallotDialog share button click on to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class ShareButtonClickListener extends DialogButtonClick {
  ShareButtonClickListener(WinBallotDialog$$ViewBinder<?> binder, WinBallotDialog target) {
    super(target::onClick);
  }
}
