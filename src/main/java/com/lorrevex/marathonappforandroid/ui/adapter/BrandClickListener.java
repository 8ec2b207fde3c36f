package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a brand row's click, once per debounce, to its holder's onClick. */
class BrandClickListener extends DebouncingOnClickListener {
  private final BrandAdapter.BrandVH target;

  BrandClickListener(BrandAdapter$BrandVH$$ViewBinder<?> binder, BrandAdapter.BrandVH target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
}
