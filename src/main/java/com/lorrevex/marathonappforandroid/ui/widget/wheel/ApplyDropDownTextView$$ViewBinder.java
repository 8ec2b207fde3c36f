/*
 * Attaches the six child views of an ApplyDropDownTextView to its fields, and clears them again on
 * unbind. The base binder runs first in both directions, so inherited fields are handled before
 * these. Each lookup uses findRequiredView, which fails with a message naming the field when the
 * id is absent from the layout.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class ApplyDropDownTextView$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDropDownTextView> extends com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyNormalContentView$$ViewBinder<T> {
  /**
   * The two underline views are stored as plain View, so they skip castView. The other four are
   * cast to their fields' declared types, and a wrong type fails with the same field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // @formatter:off
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    // @formatter:on
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // @formatter:off
    view = finder.findRequiredView(source, R.id.rel_content, "field 'mRelContent'");
    // @formatter:on
    target.mRelContent = finder.castView(view, R.id.rel_content, "field 'mRelContent'");
    // @formatter:off
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    // @formatter:on
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // @formatter:off
    view = finder.findRequiredView(source, R.id.v_underline_up, "field 'mVUnderlineUp'");
    // @formatter:on
    target.mVUnderlineUp = view;
    // @formatter:off
    view = finder.findRequiredView(source, R.id.v_underline_down, "field 'mVUnderlineDown'");
    // @formatter:on
    target.mVUnderlineDown = view;
    // @formatter:off
    view = finder.findRequiredView(source, R.id.include_text, "field 'mIncludeText'");
    // @formatter:on
    target.mIncludeText = finder.castView(view, R.id.include_text, "field 'mIncludeText'");
  }

  /**
   * Nulls each field set in bind, after super clears the base ones, so the target stops holding
   * these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvContent = null;
    target.mRelContent = null;
    target.mTvPrice = null;
    target.mVUnderlineUp = null;
    target.mVUnderlineDown = null;
    target.mIncludeText = null;
  }
}
