/*
 * Attaches AboutActivity's version text, update row and user-agreement button to the views found
 * in source, and clears them again on unbind. The row and the button get debouncing listeners that
 * both call target.onClick, so the activity tells them apart by view id.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds its own fields first, so everything the base activity expects is in
    // place before these fields are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
    // findRequiredView fails at once if the layout lacks this id; it does not leave the field
    // null.
    view = finder.findRequiredView(source, R.id.rl_my_age, "field 'mRlMyAge' and method 'onClick'");
    target.mRlMyAge = finder.castView(view, R.id.rl_my_age, "field 'mRlMyAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "field 'mBtnUserAgreement' and method 'onClick'");
    target.mBtnUserAgreement = finder.castView(view, R.id.btn_user_agreement, "field 'mBtnUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields lets the activity drop its references to the views.
    target.mVersion = null;
    target.mRlMyAge = null;
    target.mBtnUserAgreement = null;
  }
}
