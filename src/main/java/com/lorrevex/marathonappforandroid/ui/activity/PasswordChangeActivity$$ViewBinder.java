/*
 * Binds PasswordChangeActivity's views through ButterKnife. bind lets the base binder handle its
 * own views first, then finds the three password inputs and the confirm button by id, casts each
 * into the target's field and gives the button a click listener. unbind clears the same four
 * fields after the base class clears its own.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class PasswordChangeActivity$$ViewBinder<T extends PasswordChangeActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is not in the bound layout, so
    // all four views must exist there.
    view = finder.findRequiredView(source, R.id.et_password_before, "field 'mEtPasswordBefore'");
    target.mEtPasswordBefore = finder.castView(view, R.id.et_password_before, "field 'mEtPasswordBefore'");
    view = finder.findRequiredView(source, R.id.et_password_after, "field 'mEtPasswordAfter'");
    target.mEtPasswordAfter = finder.castView(view, R.id.et_password_after, "field 'mEtPasswordAfter'");
    view = finder.findRequiredView(source, R.id.et_password_after_again, "field 'mEtPasswordAfterAgain'");
    target.mEtPasswordAfterAgain = finder.castView(view, R.id.et_password_after_again, "field 'mEtPasswordAfterAgain'");
    view = finder.findRequiredView(source, R.id.btn_confirm_changepwd, "field 'mBtnConfirmChangepwd' and method 'onClick'");
    target.mBtnConfirmChangepwd = finder.castView(view, R.id.btn_confirm_changepwd, "field 'mBtnConfirmChangepwd'");
    // view still refers to the confirm button at this point, so the listener goes on that button;
    // the lookup description names 'onClick' as the method it serves.
    view.setOnClickListener(new PasswordChangeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting the fields to null drops the target's references to the views once it is unbound.
    target.mEtPasswordBefore = null;
    target.mEtPasswordAfter = null;
    target.mEtPasswordAfterAgain = null;
    target.mBtnConfirmChangepwd = null;
  }
}
