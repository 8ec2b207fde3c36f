/*
 * Connects RegisterActivity's view fields and click handling to its layout. bind lets the base
 * binder run first. It then looks up each id in source and casts the view into the matching field
 * of target. For clickable ids it also installs a listener that forwards the click to
 * target.onClick, which switches on the view id. unbind runs the base unbind and nulls the same
 * fields, so it has to follow bind; the views keep their listeners.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

/**
 * T is bounded by RegisterActivity so the binder can write the activity's package-visible fields
 * and call its onClick directly.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared on the parent activity are filled before this
    // class's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, using the quoted description, if the id is not in the layout, so
    // each of these views must exist or binding fails.
    view = finder.findRequiredView(source, R.id.top_head_container, "field 'top_head_container' and method 'onClick'");
    target.top_head_container = finder.castView(view, R.id.top_head_container, "field 'top_head_container'");
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any of these views is dropped until the main thread has finished dispatching the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: iv_cancel and tv_cancel are bound as fields only.
    target.iv_cancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    target.tv_cancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.finish_line, "field 'finish_line' and method 'onClick'");
    target.finish_line = finder.castView(view, R.id.finish_line, "field 'finish_line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_recent = finder.castView(finder.findRequiredView(source, R.id.title_recent, "field 'title_recent'"), R.id.title_recent, "field 'title_recent'");
    view = finder.findRequiredView(source, R.id.tx_reg_sent_code, "field 'tx_reg_sent_code' and method 'onClick'");
    target.tx_reg_sent_code = finder.castView(view, R.id.tx_reg_sent_code, "field 'tx_reg_sent_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_reg_user = finder.castView(finder.findRequiredView(source, R.id.ed_reg_user, "field 'ed_reg_user'"), R.id.ed_reg_user, "field 'ed_reg_user'");
    target.ed_reg_code = finder.castView(finder.findRequiredView(source, R.id.ed_reg_code, "field 'ed_reg_code'"), R.id.ed_reg_code, "field 'ed_reg_code'");
    target.ed_pwd = finder.castView(finder.findRequiredView(source, R.id.ed_pwd, "field 'ed_pwd'"), R.id.ed_pwd, "field 'ed_pwd'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three social-login buttons get a listener but no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.qq_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wb_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.top_head_container = null;
    target.iv_cancel = null;
    target.tv_cancel = null;
    target.finish_line = null;
    target.title_recent = null;
    target.tx_reg_sent_code = null;
    target.ed_reg_user = null;
    target.ed_reg_code = null;
    target.ed_pwd = null;
    target.btn_register = null;
  }
}
