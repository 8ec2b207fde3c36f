package com.lorrevex.marathonappforandroid.ui.adapter;

/** Hands a result row's save-button click, once per debounce, to its holder's onClick. */
class SaveButtonListener extends ResultItemClickListener {

  SaveButtonListener(ResultAdapter$ResultViewHolder$$ViewBinder<?> binder, ResultAdapter.ResultViewHolder target) {
    super(binder, target);
  }
}
