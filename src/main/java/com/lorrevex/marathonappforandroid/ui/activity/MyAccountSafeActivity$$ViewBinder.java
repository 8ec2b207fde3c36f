/*
 * Binds the account screen's views to the activity's fields and sends their clicks to its onClick.
 * bind first lets the base binder run, then looks up each view by id. It attaches a debounced
 * listener to seven of the views (the password row, the log-off label and the five bind buttons),
 * each forwarding to target.onClick, which dispatches on the view id. Six text views are bound
 * without listeners, since they only display values. unbind mirrors this by nulling all thirteen
 * fields after the base fields are cleared.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyAccountSafeActivity$$ViewBinder<T extends MyAccountSafeActivity> extends MarathonBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the fields the parent activity declares, so they are set before
        // this class touches its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with this description in its message if the layout lacks the id,
        // so a layout change that drops a view surfaces here at bind time.
        view = finder.findRequiredView(source, R.id.rl_my_changepwd, "field 'rl_my_changepwd' and method 'onClick'");
        target.rl_my_changepwd = finder.castView(view, R.id.rl_my_changepwd, "field 'rl_my_changepwd'");
        // DebouncingOnClickListener swallows a second click that arrives before it has re-enabled
        // itself, so a double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick; which action runs depends only on the id
                // of the view passed in.
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.log_off, "field 'log_off' and method 'onClick'");
        target.log_off = finder.castView(view, R.id.log_off, "field 'log_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        // These six views get no listener, so tapping them does nothing; they only show the
        // password state and the linked account values.
        target.set_loginPassword = finder.castView(finder.findRequiredView(source, R.id.set_loginPassword, "field 'set_loginPassword'"), R.id.set_loginPassword, "field 'set_loginPassword'");
        target.tv_my_bind1 = finder.castView(finder.findRequiredView(source, R.id.tv_my_bind1, "field 'tv_my_bind1'"), R.id.tv_my_bind1, "field 'tv_my_bind1'");
        target.tv_my_bind2 = finder.castView(finder.findRequiredView(source, R.id.tv_my_bind2, "field 'tv_my_bind2'"), R.id.tv_my_bind2, "field 'tv_my_bind2'");
        target.tv_my_bind3 = finder.castView(finder.findRequiredView(source, R.id.tv_my_bind3, "field 'tv_my_bind3'"), R.id.tv_my_bind3, "field 'tv_my_bind3'");
        target.tv_my_bind4 = finder.castView(finder.findRequiredView(source, R.id.tv_my_bind4, "field 'tv_my_bind4'"), R.id.tv_my_bind4, "field 'tv_my_bind4'");
        target.tv_my_bind5 = finder.castView(finder.findRequiredView(source, R.id.tv_my_bind5, "field 'tv_my_bind5'"), R.id.tv_my_bind5, "field 'tv_my_bind5'");
        // The same view variable is reused for each clickable view, so each listener must be
        // attached before the next lookup reassigns it.
        view = finder.findRequiredView(source, R.id.btn_my_bind1, "field 'btn_my_bind1' and method 'onClick'");
        target.btn_my_bind1 = finder.castView(view, R.id.btn_my_bind1, "field 'btn_my_bind1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_my_bind2, "field 'btn_my_bind2' and method 'onClick'");
        target.btn_my_bind2 = finder.castView(view, R.id.btn_my_bind2, "field 'btn_my_bind2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_my_bind3, "field 'btn_my_bind3' and method 'onClick'");
        target.btn_my_bind3 = finder.castView(view, R.id.btn_my_bind3, "field 'btn_my_bind3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_my_bind4, "field 'btn_my_bind4' and method 'onClick'");
        target.btn_my_bind4 = finder.castView(view, R.id.btn_my_bind4, "field 'btn_my_bind4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_my_bind5, "field 'btn_my_bind5' and method 'onClick'");
        target.btn_my_bind5 = finder.castView(view, R.id.btn_my_bind5, "field 'btn_my_bind5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then each field bound above is set back to null so the
        // activity no longer holds its views.
        super.unbind(target);

        target.rl_my_changepwd = null;
        target.log_off = null;
        target.set_loginPassword = null;
        target.tv_my_bind1 = null;
        target.tv_my_bind2 = null;
        target.tv_my_bind3 = null;
        target.tv_my_bind4 = null;
        target.tv_my_bind5 = null;
        target.btn_my_bind1 = null;
        target.btn_my_bind2 = null;
        target.btn_my_bind3 = null;
        target.btn_my_bind4 = null;
        target.btn_my_bind5 = null;
    }
}
