/*
 * Binds PasswordForgetActivity's views through ButterKnife. After the base binder runs, it finds
 * the retrieve button, the phone and code inputs and the code TextView, and assigns each to the
 * target. The button and the TextView each get their own click listener. unbind sets all four
 * fields back to null after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class PasswordForgetActivity$$ViewBinder<T extends PasswordForgetActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_retrieve, "field 'btn_retrieve' and method 'onClick'");
    target.btn_retrieve = finder.castView(view, R.id.btn_retrieve, "field 'btn_retrieve'");
    // The listener is attached right after the button lookup, while view still refers to the
    // button; the next lookup reuses view.
    view.setOnClickListener(new RetrieveButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ed_retrieve_phone, "field 'ed_retrieve_phone'");
    target.ed_retrieve_phone = finder.castView(view, R.id.ed_retrieve_phone, "field 'ed_retrieve_phone'");
    view = finder.findRequiredView(source, R.id.ed_retrieve_code, "field 'ed_retrieve_code'");
    target.ed_retrieve_code = finder.castView(view, R.id.ed_retrieve_code, "field 'ed_retrieve_code'");
    view = finder.findRequiredView(source, R.id.tx_retrieve_code, "field 'tx_retrieve_code' and method 'onClick'");
    target.tx_retrieve_code = finder.castView(view, R.id.tx_retrieve_code, "field 'tx_retrieve_code'");
    // The code TextView is clickable too, with a listener class separate from the button's.
    view.setOnClickListener(new RetrieveCodeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_retrieve = null;
    target.ed_retrieve_phone = null;
    target.ed_retrieve_code = null;
    target.tx_retrieve_code = null;
  }
}
