/*
 * Binds PasswordSetNewActivity's views through ButterKnife. After the base binder, it finds the
 * submit button, attaches its click listener, then finds the two text inputs and stores each in
 * the target. unbind sets these three fields to null after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class PasswordSetNewActivity$$ViewBinder<T extends PasswordSetNewActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_setP, "field 'btn_setP' and method 'onClick'");
    target.btn_setP = finder.castView(view, R.id.btn_setP, "field 'btn_setP'");
    // The listener is set while view is still the button, before view is reused for the two
    // inputs.
    view.setOnClickListener(new SetPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ed_setP_phone, "field 'ed_setP_phone'");
    target.ed_setP_phone = finder.castView(view, R.id.ed_setP_phone, "field 'ed_setP_phone'");
    view = finder.findRequiredView(source, R.id.ed_setP_pass, "field 'ed_setP_pass'");
    target.ed_setP_pass = finder.castView(view, R.id.ed_setP_pass, "field 'ed_setP_pass'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_setP = null;
    target.ed_setP_phone = null;
    target.ed_setP_pass = null;
  }
}
