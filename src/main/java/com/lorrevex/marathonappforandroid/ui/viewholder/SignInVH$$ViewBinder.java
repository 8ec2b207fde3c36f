/*
 * Wires a SignInVH to its item layout. Every text, image and button field is looked up as a
 * required view and cast to its declared type. A button click is forwarded to btn_event with the
 * clicked view, and a click on the line_my_race view calls line_my_race. unbind nulls the fields
 * but leaves the click listeners on the views.
 */
package com.lorrevex.marathonappforandroid.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;

public class SignInVH$$ViewBinder<T extends SignInVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'tv_event_name'");
    target.tv_event_name = finder.castView(view, R.id.tv_event_name, "field 'tv_event_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_event_type_name, "field 'tv_event_type_name'");
    target.tv_event_type_name = finder.castView(view, R.id.tv_event_type_name, "field 'tv_event_type_name'");
    view = finder.findRequiredView(source, R.id.tv_event_date, "field 'tv_event_date'");
    target.tv_event_date = finder.castView(view, R.id.tv_event_date, "field 'tv_event_date'");
    view = finder.findRequiredView(source, R.id.tv_event_price, "field 'tv_event_price'");
    target.tv_event_price = finder.castView(view, R.id.tv_event_price, "field 'tv_event_price'");
    view = finder.findRequiredView(source, R.id.iv_event, "field 'iv_event'");
    target.iv_event = finder.castView(view, R.id.iv_event, "field 'iv_event'");
    // The same view is both a field and a click target, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_event, "field 'btn_event' and method 'btn_event'");
    target.btn_event = finder.castView(view, R.id.btn_event, "field 'btn_event'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.btn_event(clicked);
      }
    });
    // line_my_race has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.line_my_race, "method 'line_my_race'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.line_my_race();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_event_name = null;
    target.tv_status = null;
    target.tv_event_type_name = null;
    target.tv_event_date = null;
    target.tv_event_price = null;
    target.iv_event = null;
    target.btn_event = null;
  }
}
