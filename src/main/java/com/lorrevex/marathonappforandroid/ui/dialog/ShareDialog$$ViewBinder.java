/*
 * Attaches one click listener, built with the target dialog, to each of the share dialog's four
 * buttons. All four views are required, so a layout missing any of them fails at bind time.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_pyq, "method 'onClick'");
    view.setOnClickListener(new CircleShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_wxhy, "method 'onClick'");
    view.setOnClickListener(new WeixinShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_wb, "method 'onClick'");
    view.setOnClickListener(new SinaShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  /**
   * Nothing is cleared because bind stores no fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
