package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a result row's row click, once per debounce, to its holder's onClick. */
class ResultItemClickListener extends DebouncingOnClickListener {
  private final ResultAdapter.ResultViewHolder target;

  ResultItemClickListener(ResultAdapter$ResultViewHolder$$ViewBinder<?> binder, ResultAdapter.ResultViewHolder target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
