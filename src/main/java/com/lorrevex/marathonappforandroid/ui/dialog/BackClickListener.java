/*
 * Hands a debounced WinBallotDialog button click to the dialog's onClick.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

class BackClickListener extends DialogButtonClick {
  BackClickListener(WinBallotDialog$$ViewBinder<?> binder, WinBallotDialog target) {
    super(target::onClick);
  }
}
