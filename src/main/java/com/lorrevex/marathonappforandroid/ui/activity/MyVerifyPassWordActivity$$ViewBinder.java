/*
 * Binds the password field and the confirm button of the password-check activity after the base
 * binder runs. It wires the button, through a debouncing listener, to the target's no-argument
 * onClick so a fast double tap verifies once. unbind clears both fields after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyVerifyPassWordActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyVerifyPassWordActivity>
        extends MarathonBaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_your_pwd, "field 'mEtYourPwd'");
        target.mEtYourPwd = finder.castView(view, R.id.et_your_pwd, "field 'mEtYourPwd'");
        // One lookup serves both the field cast and the click listener; a missing btn_confirm
        // fails binding with this description.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is not passed on, because the target's onClick takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mEtYourPwd = null;
        target.mBtnConfirm = null;
    }
}
