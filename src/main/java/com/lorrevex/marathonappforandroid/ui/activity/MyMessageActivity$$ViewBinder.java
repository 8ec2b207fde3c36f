/*
 * Wires MyMessageActivity's layout views into its fields and routes their clicks to its methods,
 * after the base binder has bound the inherited views. bind looks up each id in source and casts
 * it to the field's type. For the six rl_my_ rows and the portrait row, it also installs a
 * debouncing listener that calls the matching target method. unbind runs the base unbind first and
 * then clears the eleven view fields.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyMessageActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyMessageActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are set before this class's own, and unbind
    // keeps the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, naming the field from the
    // description string, so a layout missing any of these ids fails here at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.rl_my_nickname, "field 'rl_my_nickname' and method 'rl_my_nickname'");
    target.rl_my_nickname = finder.castView(view, R.id.rl_my_nickname, "field 'rl_my_nickname'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap opens one editor. target is final so every listener keeps calling
    // the same activity.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_my_nickname();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_age, "field 'rl_my_age' and method 'rl_my_age'");
    target.rl_my_age = finder.castView(view, R.id.rl_my_age, "field 'rl_my_age'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_my_age();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_height, "field 'rl_my_height' and method 'rl_my_height'");
    target.rl_my_height = finder.castView(view, R.id.rl_my_height, "field 'rl_my_height'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_my_height();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_weight, "field 'rl_my_weight' and method 'rl_my_weight'");
    target.rl_my_weight = finder.castView(view, R.id.rl_my_weight, "field 'rl_my_weight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_my_weight();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_Personinfo, "field 'rl_my_Personinfo' and method 'rl_my_Personinfo'");
    target.rl_my_Personinfo = finder.castView(view, R.id.rl_my_Personinfo, "field 'rl_my_Personinfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_my_Personinfo();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_account, "field 'rl_my_account' and method 'rl_my_account'");
    target.rl_my_account = finder.castView(view, R.id.rl_my_account, "field 'rl_my_account'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_my_account();
        }
      });
    view = finder.findRequiredView(source, R.id.my_personal_photo, "field 'my_personal_photo'");
    target.my_personal_photo = finder.castView(view, R.id.my_personal_photo, "field 'my_personal_photo'");
    // The portrait row has a click handler but no field, so it is looked up only to attach its
    // listener and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_head_portrait, "method 'rl_head_portrait'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rl_head_portrait();
        }
      });
  }

  /**
   * Only fields are nulled; the click listeners stay attached to their views and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_nickname = null;
    target.tv_age = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.rl_my_nickname = null;
    target.rl_my_age = null;
    target.rl_my_height = null;
    target.rl_my_weight = null;
    target.rl_my_Personinfo = null;
    target.rl_my_account = null;
    target.my_personal_photo = null;
  }
}
