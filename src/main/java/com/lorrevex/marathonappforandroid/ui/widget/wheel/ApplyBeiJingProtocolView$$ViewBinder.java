/*
 * Binds the protocol view's content text and checkbox from their layout ids after the parent
 * binder has bound the inherited fields, and clears both references again in unbind.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

import com.lorrevex.marathonappforandroid.R;

public class ApplyBeiJingProtocolView$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyBeiJingProtocolView> extends com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyNormalContentView$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is not found in
    // the source view.
    view = finder.findRequiredView(source, R.id.apply_view_bj_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.apply_view_bj_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.apply_protocol_bj_cb, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.apply_protocol_bj_cb, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target. mTvContent = null;
    target. checkBox = null;
  }
}
