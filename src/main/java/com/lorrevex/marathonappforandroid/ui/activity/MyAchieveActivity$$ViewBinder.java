/*
 * Connects MyAchieveActivity's views to its fields and to its click handling. bind first lets the
 * base binder bind its own views. It then looks up each required view by id in source, casts it to
 * the field's type and assigns it. The two tab titles, the header container, iv_cancel and
 * finish_line also get a listener that passes the clicked View to target.onClick. unbind reverses
 * the field assignments after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyAchieveActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyAchieveActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  /**
   * Must run after setContentView so the ids exist in source. findRequiredView throws an exception
   * naming the description string when an id is missing, and castView throws when the view is not
   * of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.top_head_container, "field 'top_head_container' and method 'onClick'");
    target.top_head_container = finder.castView(view, R.id.top_head_container, "field 'top_head_container'");
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on a tab or
    // close control reaches onClick once. The activity's switch on View.getId tells the sources
    // apart.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_medal, "field 'title_medal' and method 'onClick'");
    target.title_medal = finder.castView(view, R.id.title_medal, "field 'title_medal'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_certificate, "field 'title_certificate' and method 'onClick'");
    target.title_certificate = finder.castView(view, R.id.title_certificate, "field 'title_certificate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_medal, "field 'my_medal'");
    target.my_medal = finder.castView(view, R.id.my_medal, "field 'my_medal'");
    view = finder.findRequiredView(source, R.id.my_certificate, "field 'my_certificate'");
    target.my_certificate = finder.castView(view, R.id.my_certificate, "field 'my_certificate'");
    view = finder.findRequiredView(source, R.id.gv_medal, "field 'gv_medal'");
    target.gv_medal = finder.castView(view, R.id.gv_medal, "field 'gv_medal'");
    view = finder.findRequiredView(source, R.id.rl_certificate, "field 'rl_certificate'");
    target.rl_certificate = finder.castView(view, R.id.rl_certificate, "field 'rl_certificate'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNodata'");
    target.mTvNodata = finder.castView(view, R.id.tv_nodata, "field 'mTvNodata'");
    // iv_cancel and finish_line are click targets with no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.finish_line, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.top_head_container = null;
    target.title_medal = null;
    target.title_certificate = null;
    target.my_medal = null;
    target.my_certificate = null;
    target.gv_medal = null;
    target.rl_certificate = null;
    target.mTvNodata = null;
  }
}
