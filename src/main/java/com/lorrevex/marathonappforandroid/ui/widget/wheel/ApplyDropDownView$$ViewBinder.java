/*
 * Attaches four child views of an ApplyDropDownView to its fields: the shown text, the clickable
 * row, the container for the other-value input and its edit field. unbind clears them again. Each
 * lookup fails with a message naming the field when the id is missing.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class ApplyDropDownView$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyDropDownView> extends com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyNormalContentView$$ViewBinder<T> {
  /**
   * super.bind runs first so inherited fields are ready. Each view is then cast to its field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // @formatter:off
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    // @formatter:on
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // @formatter:off
    view = finder.findRequiredView(source, R.id.rel_drop_down, "field 'mRelDropDown'");
    // @formatter:on
    target.mRelDropDown = finder.castView(view, R.id.rel_drop_down, "field 'mRelDropDown'");
    // @formatter:off
    view = finder.findRequiredView(source, R.id.rl_drop_down_others, "field 'mRLDropDownOthers'");
    // @formatter:on
    target.mRLDropDownOthers = finder.castView(view, R.id.rl_drop_down_others, "field 'mRLDropDownOthers'");
    // @formatter:off
    view = finder.findRequiredView(source, R.id.drop_others_et_content, "field 'dropOthersET'");
    // @formatter:on
    target.dropOthersET = finder.castView(view, R.id.drop_others_et_content, "field 'dropOthersET'");
  }

  /**
   * Nulls only the four fields set in bind, after super clears the base ones.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvContent = null;
    target.mRelDropDown = null;
    target.mRLDropDownOthers = null;
    target.dropOthersET = null;
  }
}
