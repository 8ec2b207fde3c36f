/*
 * ButterKnife binder for LoginFastActivity. After the MarathonBaseActivity binder runs, bind()
 * looks up and casts each of the ten view fields. It attaches a debouncing listener to the four
 * that are clickable, all forwarding to target.onClick. unbind() nulls the same ten fields after
 * the parent's unbind, leaving the listeners on their views.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class LoginFastActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.LoginFastActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder must run first so that fields declared in MarathonBaseActivity are set
    // before this class's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, with this description, if the inflated layout lacks the id, so a
    // renamed or removed view fails at bind time.
    view = finder.findRequiredView(source, R.id.top_head_container, "field 'top_head_container' and method 'onClick'");
    target.top_head_container = finder.castView(view, R.id.top_head_container, "field 'top_head_container'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title_recent = finder.castView(finder.findRequiredView(source, R.id.title_recent, "field 'title_recent'"), R.id.title_recent, "field 'title_recent'");
    target.iv_cancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    target.tv_cancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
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
    // The send-code text and the verify button are clickable. In LoginFastActivity.onClick they
    // lead to requestCode and verifyCode respectively.
    view = finder.findRequiredView(source, R.id.tx_verfication_code_send, "field 'tx_verfication_code_send' and method 'onClick'");
    target.tx_verfication_code_send = finder.castView(view, R.id.tx_verfication_code_send, "field 'tx_verfication_code_send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The code-pass text and both input fields are fields only, looked up and cast without
    // listeners; a view of the wrong type makes castView throw.
    target.tx_code_pass = finder.castView(finder.findRequiredView(source, R.id.tx_code_pass, "field 'tx_code_pass'"), R.id.tx_code_pass, "field 'tx_code_pass'");
    target.ed_verfication_phone = finder.castView(finder.findRequiredView(source, R.id.ed_verfication_phone, "field 'ed_verfication_phone'"), R.id.ed_verfication_phone, "field 'ed_verfication_phone'");
    target.ed_verfication_code = finder.castView(finder.findRequiredView(source, R.id.ed_verfication_code, "field 'ed_verfication_code'"), R.id.ed_verfication_code, "field 'ed_verfication_code'");
    view = finder.findRequiredView(source, R.id.btn_verfication, "field 'btn_verfication' and method 'onClick'");
    target.btn_verfication = finder.castView(view, R.id.btn_verfication, "field 'btn_verfication'");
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
   * Fields are cleared in the same order they were bound, after the parent's fields; nothing here
   * detaches the click listeners.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.top_head_container = null;
    target.title_recent = null;
    target.iv_cancel = null;
    target.tv_cancel = null;
    target.finish_line = null;
    target.tx_verfication_code_send = null;
    target.tx_code_pass = null;
    target.ed_verfication_phone = null;
    target.ed_verfication_code = null;
    target.btn_verfication = null;
  }
}
