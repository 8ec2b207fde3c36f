/*
 * Binds MyAddShoeSelfActivity's brand and style inputs and its submit button. After the base
 * binder runs, each required view is looked up by id, cast and assigned, and the button gets a
 * debounced listener that calls target.onClick and filters rapid repeat taps. unbind clears the
 * three fields after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyAddShoeSelfActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyAddShoeSelfActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_shoe_brand, "field 'mEtShoeBrand'");
    target.mEtShoeBrand = finder.castView(view, R.id.et_shoe_brand, "field 'mEtShoeBrand'");
    view = finder.findRequiredView(source, R.id.et_shoe_style, "field 'mEtShoeStyle'");
    target.mEtShoeStyle = finder.castView(view, R.id.et_shoe_style, "field 'mEtShoeStyle'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // onClick takes no View here, matching the activity's single-button handler.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtShoeBrand = null;
    target.mEtShoeStyle = null;
    target.mBtnSubmit = null;
  }
}
