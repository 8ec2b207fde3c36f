/*
 * Attaches click listeners, each built with the target, to the win-ballot dialog's back and share
 * buttons. unbind has nothing to clear because no view fields are stored.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class WinBallotDialog$$ViewBinder<T extends WinBallotDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new ShareButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
