/*
 * Binds the nickname edit field after the base binder's views and nulls it again on unbind. A
 * layout without et_nickname makes binding fail instead of leaving the field null.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyNickNameActivity$$ViewBinder<T extends MyNickNameActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtNickname = null;
  }
}
