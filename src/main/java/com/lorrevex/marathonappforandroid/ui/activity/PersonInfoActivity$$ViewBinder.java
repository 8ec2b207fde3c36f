/*
 * Connects the person-info screen's layout views to the activity's fields, and sends clicks on
 * five of them to the activity's onClick. bind first lets the base binder fill the base activity's
 * fields. It then looks up each view by resource id in source, casts it to the field's type and
 * stores it on the target. unbind reverses this by clearing the same fields after the base class
 * clears its own. The activity must not touch these fields after unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

/**
 * T is bounded by PersonInfoActivity so that bind can write the activity's package-visible fields
 * directly, while the superclass binds the fields declared in the base activity.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass runs first, so base activity views are in place before any of this screen's
    // fields are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that failure message. Every view here is required, so the layout must
    // contain all of these ids.
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_nation, "field 'et_nation'");
    target.et_nation = finder.castView(view, R.id.et_nation, "field 'et_nation'");
    view = finder.findRequiredView(source, R.id.et_card_num, "field 'et_card_num'");
    target.et_card_num = finder.castView(view, R.id.et_card_num, "field 'et_card_num'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_emergency_name, "field 'et_emergency_name'");
    target.et_emergency_name = finder.castView(view, R.id.et_emergency_name, "field 'et_emergency_name'");
    view = finder.findRequiredView(source, R.id.et_emergency_relation, "field 'et_emergency_relation'");
    target.et_emergency_relation = finder.castView(view, R.id.et_emergency_relation, "field 'et_emergency_relation'");
    view = finder.findRequiredView(source, R.id.et_emergency_phone, "field 'et_emergency_phone'");
    target.et_emergency_phone = finder.castView(view, R.id.et_emergency_phone, "field 'et_emergency_phone'");
    view = finder.findRequiredView(source, R.id.et_emergency_address, "field 'et_emergency_address'");
    target.et_emergency_address = finder.castView(view, R.id.et_emergency_address, "field 'et_emergency_address'");
    view = finder.findRequiredView(source, R.id.tv_male, "field 'tv_male'");
    target.tv_male = finder.castView(view, R.id.tv_male, "field 'tv_male'");
    view = finder.findRequiredView(source, R.id.tv_female, "field 'tv_female'");
    target.tv_female = finder.castView(view, R.id.tv_female, "field 'tv_female'");
    view = finder.findRequiredView(source, R.id.iv_male, "field 'iv_male'");
    target.iv_male = finder.castView(view, R.id.iv_male, "field 'iv_male'");
    view = finder.findRequiredView(source, R.id.iv_female, "field 'iv_female'");
    target.iv_female = finder.castView(view, R.id.iv_female, "field 'iv_female'");
    view = finder.findRequiredView(source, R.id.line_blood, "field 'line_blood'");
    target.line_blood = finder.castView(view, R.id.line_blood, "field 'line_blood'");
    // The description mentions both the field and 'onClick' because this view is stored and also
    // gets a click binding.
    view = finder.findRequiredView(source, R.id.line_male, "field 'line_male' and method 'onClick'");
    target.line_male = finder.castView(view, R.id.line_male, "field 'line_male'");
    // Each of the five clickable views gets its own DebouncingOnClickListener, so rapid repeated
    // taps are collapsed into a single onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All five listeners pass the tapped view itself, and the activity's onClick switches on
          // its id to pick the action.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_female, "field 'line_female' and method 'onClick'");
    target.line_female = finder.castView(view, R.id.line_female, "field 'line_female'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_birthday, "field 'line_birthday'");
    target.line_birthday = finder.castView(view, R.id.line_birthday, "field 'line_birthday'");
    view = finder.findRequiredView(source, R.id.line_education, "field 'line_education'");
    target.line_education = finder.castView(view, R.id.line_education, "field 'line_education'");
    view = finder.findRequiredView(source, R.id.line_cloth_size, "field 'line_cloth_size'");
    target.line_cloth_size = finder.castView(view, R.id.line_cloth_size, "field 'line_cloth_size'");
    view = finder.findRequiredView(source, R.id.line_country, "field 'line_country'");
    target.line_country = finder.castView(view, R.id.line_country, "field 'line_country'");
    view = finder.findRequiredView(source, R.id.line_card_type, "field 'line_card_type'");
    target.line_card_type = finder.castView(view, R.id.line_card_type, "field 'line_card_type'");
    view = finder.findRequiredView(source, R.id.btn_certain, "field 'btn_certain' and method 'onClick'");
    target.btn_certain = finder.castView(view, R.id.btn_certain, "field 'btn_certain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The id title_recent is stored in the field mTitle, so the id and the field name do not match
    // here.
    view = finder.findRequiredView(source, R.id.title_recent, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_recent, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.finish_line, "field 'finish_line' and method 'onClick'");
    target.finish_line = finder.castView(view, R.id.finish_line, "field 'finish_line'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
    view = finder.findRequiredView(source, R.id.top_head_container, "field 'top_head_container' and method 'onClick'");
    target.top_head_container = finder.castView(view, R.id.top_head_container, "field 'top_head_container'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // mProgressView is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_progress, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
  }

  /**
   * unbind clears only the field references set in bind. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field drops the activity's references to the views, so any later access sees
    // null.
    target.et_username = null;
    target.et_nation = null;
    target.et_card_num = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_address = null;
    target.et_emergency_name = null;
    target.et_emergency_relation = null;
    target.et_emergency_phone = null;
    target.et_emergency_address = null;
    target.tv_male = null;
    target.tv_female = null;
    target.iv_male = null;
    target.iv_female = null;
    target.line_blood = null;
    target.line_male = null;
    target.line_female = null;
    target.line_birthday = null;
    target.line_education = null;
    target.line_cloth_size = null;
    target.line_country = null;
    target.line_card_type = null;
    target.btn_certain = null;
    target.mTitle = null;
    target.finish_line = null;
    target.iv_cancel = null;
    target.top_head_container = null;
    target.mProgressView = null;
    target.mProgress = null;
  }
}
