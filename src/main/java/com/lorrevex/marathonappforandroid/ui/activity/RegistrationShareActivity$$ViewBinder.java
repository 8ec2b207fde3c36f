/*
 * Connects RegistrationShareActivity's views to its layout. bind runs the base binder, casts seven
 * required views into the activity's fields, and gives the three share rows and the close image a
 * listener that forwards to target.onClick. unbind clears those seven fields after the base
 * unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

/**
 * T is bounded by RegistrationShareActivity so the package-visible fields and onClick can be
 * reached directly.
 */
public class RegistrationShareActivity$$ViewBinder<T extends RegistrationShareActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields of the parent activity are bound before these.
    super.bind(finder, target, source);

    View view;
    // Each lookup throws with the quoted description if the id is missing from the layout, because
    // these views are required.
    target.mImgRegistration = finder.castView(finder.findRequiredView(source, R.id.img_registration, "field 'mImgRegistration'"), R.id.img_registration, "field 'mImgRegistration'");
    target.mTxtName = finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'"), R.id.txt_name, "field 'mTxtName'");
    target.mTxtMatchDate = finder.castView(finder.findRequiredView(source, R.id.txt_match_date, "field 'mTxtMatchDate'"), R.id.txt_match_date, "field 'mTxtMatchDate'");
    target.mTxtMatchTime = finder.castView(finder.findRequiredView(source, R.id.txt_match_time, "field 'mTxtMatchTime'"), R.id.txt_match_time, "field 'mTxtMatchTime'");
    target.mTxtMatchType = finder.castView(finder.findRequiredView(source, R.id.txt_match_type, "field 'mTxtMatchType'"), R.id.txt_match_type, "field 'mTxtMatchType'");
    target.mLayoutShareContentContainer = finder.castView(finder.findRequiredView(source, R.id.layout_share_content_container, "field 'mLayoutShareContentContainer'"), R.id.layout_share_content_container, "field 'mLayoutShareContentContainer'");
    target.mLayoutImgContainer = finder.castView(finder.findRequiredView(source, R.id.layout_img_container, "field 'mLayoutImgContainer'"), R.id.layout_img_container, "field 'mLayoutImgContainer'");
    // The share rows and the close image get only a listener, no field; DebouncingOnClickListener
    // drops a second tap made before the first has been dispatched.
    view = finder.findRequiredView(source, R.id.layout_share_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_share_circle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_share_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the seven fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImgRegistration = null;
    target.mTxtName = null;
    target.mTxtMatchDate = null;
    target.mTxtMatchTime = null;
    target.mTxtMatchType = null;
    target.mLayoutShareContentContainer = null;
    target.mLayoutImgContainer = null;
  }
}
