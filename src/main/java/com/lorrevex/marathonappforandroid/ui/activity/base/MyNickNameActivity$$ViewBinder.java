/*
 * ButterKnife binder for the nickname screen: after the parent binder handles the optional
 * toolbar, it binds the required et_nickname EditText to mEtNickname, and unbind clears both
 * fields, the parent's first.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MyNickNameActivity$$ViewBinder<T extends MyNickNameActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the layout lacks et_nickname.
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
        target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mEtNickname = null;
    }
}
