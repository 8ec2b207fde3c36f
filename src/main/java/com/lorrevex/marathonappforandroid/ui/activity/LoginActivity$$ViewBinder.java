/*
 * Connects LoginActivity's layout views to its fields and sends their clicks to its single
 * onClick(View) method, in the form of a ButterKnife binder. bind() first lets the
 * MarathonBaseActivity binder attach the views it handles. It then looks up each view by id on
 * source, casts it into the matching field and, for clickable views, installs a debouncing
 * listener. unbind() clears the same fields after the parent's unbind. bind has to run after the
 * layout is in place, because every lookup here is required.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve LoginActivity and any subclass of it, while the
 * superclass binder handles the fields declared higher up.
 */
public class LoginActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.LoginActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so base-activity fields are in place before this class's own
    // views are attached.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming this description, if the id is absent from the layout. A
    // layout edit that drops a view therefore fails bind at startup instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.top_head_container, "field 'top_head_container' and method 'onClick'");
    target.top_head_container = finder.castView(view, R.id.top_head_container, "field 'top_head_container'");
    // Every clickable view here forwards to the same target.onClick. DebouncingOnClickListener
    // drops a click that arrives before it has re-enabled itself, so a fast double tap does not
    // reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Fields with no click handling are only looked up and cast. castView throws if the view is
    // not of the field's declared type.
    target.iv_cancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    target.tv_cancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
    target.title_recent = finder.castView(finder.findRequiredView(source, R.id.title_recent, "field 'title_recent'"), R.id.title_recent, "field 'title_recent'");
    view = finder.findRequiredView(source, R.id.tx_forget_pass, "field 'tx_forget_pass' and method 'onClick'");
    target.tx_forget_pass = finder.castView(view, R.id.tx_forget_pass, "field 'tx_forget_pass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.finish_line, "field 'finish_line' and method 'onClick'");
    target.finish_line = finder.castView(view, R.id.finish_line, "field 'finish_line'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ed_phone = finder.castView(finder.findRequiredView(source, R.id.ed_phone, "field 'ed_phone'"), R.id.ed_phone, "field 'ed_phone'");
    target.ed_pwd = finder.castView(finder.findRequiredView(source, R.id.ed_pwd, "field 'ed_pwd'"), R.id.ed_pwd, "field 'ed_pwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_shortcut, "field 'tx_shortcut' and method 'onClick'");
    target.tx_shortcut = finder.castView(view, R.id.tx_shortcut, "field 'tx_shortcut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // top_more, tx_forget_pwd and the three QQ/WeChat/Weibo buttons have no field in
    // LoginActivity, so they are found only to receive the shared click listener.
    view = finder.findRequiredView(source, R.id.top_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_forget_pwd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wx_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wb_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the ten view fields are nulled, after the parent clears its own. The listeners installed
   * by bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.top_head_container = null;
    target.iv_cancel = null;
    target.tv_cancel = null;
    target.title_recent = null;
    target.tx_forget_pass = null;
    target.finish_line = null;
    target.ed_phone = null;
    target.ed_pwd = null;
    target.btn_login = null;
    target.tx_shortcut = null;
  }
}
