/*
 * Binds the two toggle buttons of the settings screen to the activity's fields after the base
 * binder has bound its own views, and sets them back to null on unbind so the activity keeps no
 * view references.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class ExpSettingActivity$$ViewBinder<T extends ExpSettingActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base views are bound first; each lookup here is required, so a layout without the id
    // makes binding fail instead of leaving a null field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tglHybridGps, "field 'tglHybridGps'");
    target.tglHybridGps = finder.castView(view, R.id.tglHybridGps, "field 'tglHybridGps'");
    view = finder.findRequiredView(source, R.id.tglLockScreen, "field 'tglLockScreen'");
    target.tglLockScreen = finder.castView(view, R.id.tglLockScreen, "field 'tglLockScreen'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tglHybridGps = null;
    target.tglLockScreen = null;
  }
}
