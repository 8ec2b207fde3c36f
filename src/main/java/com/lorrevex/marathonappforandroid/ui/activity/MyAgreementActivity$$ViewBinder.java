/*
 * Binds MyAgreementActivity's single text view to mTextview1 after the base binder runs. It throws
 * if the id is absent or the view is of another type, and clears the field in unbind after the
 * base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyAgreementActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyAgreementActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.textview1, "field 'mTextview1'");
    target.mTextview1 = finder.castView(view, R.id.textview1, "field 'mTextview1'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTextview1 = null;
  }
}
