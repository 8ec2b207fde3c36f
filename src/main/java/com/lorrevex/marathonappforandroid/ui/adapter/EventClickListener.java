package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Hands a race row's click, once per debounce, to its holder's onClick. */
class EventClickListener extends DebouncingOnClickListener {
  private final EventAdapter.EventViewHolder target;

  EventClickListener(EventAdapter$EventViewHolder$$ViewBinder<?> binder, EventAdapter.EventViewHolder target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
}
