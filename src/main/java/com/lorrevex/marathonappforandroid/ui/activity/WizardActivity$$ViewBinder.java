/*
 * After the parent binder runs, binds the wizard's skip text, pager and done image into
 * WizardActivity's fields, and clears them in unbind. The skip text and the done image both
 * forward clicks to the activity's no-argument onClick, so either one ends the wizard the same
 * way.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class WizardActivity$$ViewBinder<T extends WizardActivity>
    extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_wizard_skip, "field 'mTextWizardSkip' and method 'onClick'");
    target.mTextWizardSkip = finder.castView(view, R.id.text_wizard_skip, "field 'mTextWizardSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The call passes no view because the target method takes none; the debouncing listener
        // still filters out rapid repeat taps.
        target.onClick();
      }
    });
    // The pager gets no listener here; the activity attaches its adapter and page listener itself.
    view = finder.findRequiredView(source, R.id.pager_wizard, "field 'mPagerWizard'");
    target.mPagerWizard = finder.castView(view, R.id.pager_wizard, "field 'mPagerWizard'");
    view = finder.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onClick'");
    target.mBtnDone = finder.castView(view, R.id.btn_done, "field 'mBtnDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTextWizardSkip = null;
    target.mPagerWizard = null;
    target.mBtnDone = null;
  }
}
