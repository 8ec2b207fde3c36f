/*
 * Connects MyVoiceSettingActivity's six view fields to the layout and routes clicks from four
 * views into its onClick. bind lets the MarathonBaseActivity binder run first. It then looks up
 * each id in source and casts the view into its field. For btn_switch, img_male, img_female and
 * layout_toggle it also attaches a debouncing listener that passes the clicked view on. unbind
 * calls the parent and nulls the six fields.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import com.lorrevex.marathonappforandroid.R;

public class MyVoiceSettingActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyVoiceSettingActivity> extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btn_switch' and method 'onClick'");
    target.btn_switch = finder.castView(view, R.id.btn_switch, "field 'btn_switch'");
    // ButterKnife's debouncing listener ignores clicks that reach it before it has re-enabled
    // itself, so a burst of taps is handled as one call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passing p0 on lets onClick tell the four views apart by their id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_voice_select, "field 'tv_voice_select'");
    target.tv_voice_select = finder.castView(view, R.id.tv_voice_select, "field 'tv_voice_select'");
    view = finder.findRequiredView(source, R.id.img_male, "field 'img_male' and method 'onClick'");
    target.img_male = finder.castView(view, R.id.img_male, "field 'img_male'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_male, "field 'tv_male'");
    target.tv_male = finder.castView(view, R.id.tv_male, "field 'tv_male'");
    view = finder.findRequiredView(source, R.id.img_female, "field 'img_female' and method 'onClick'");
    target.img_female = finder.castView(view, R.id.img_female, "field 'img_female'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_female, "field 'tv_female'");
    target.tv_female = finder.castView(view, R.id.tv_female, "field 'tv_female'");
    // layout_toggle has no field. It is looked up only to attach the click listener, and onClick
    // treats it the same as btn_switch.
    view = finder.findRequiredView(source, R.id.layout_toggle, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_switch = null;
    target.tv_voice_select = null;
    target.img_male = null;
    target.tv_male = null;
    target.img_female = null;
    target.tv_female = null;
  }
}
