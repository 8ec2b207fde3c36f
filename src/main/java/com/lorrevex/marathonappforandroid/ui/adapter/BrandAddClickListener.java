package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a brand row's click, once per debounce, to its holder's onClick. */
class BrandAddClickListener extends DebouncingOnClickListener {
  private final BrandAdapter.BrandAddVH target;

  BrandAddClickListener(BrandAdapter$BrandAddVH$$ViewBinder<?> binder, BrandAdapter.BrandAddVH target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
}
