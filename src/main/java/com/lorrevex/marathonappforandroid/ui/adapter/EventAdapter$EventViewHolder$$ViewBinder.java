/*
 * Binds the event cell's holder to its layout. bind finds nine required views by id and casts each
 * into the holder's field for that role. It also attaches a click listener to the layout_event
 * container, which has no field of its own. unbind sets the nine fields back to null and does not
 * touch the listener.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;

public class EventAdapter$EventViewHolder$$ViewBinder<T extends EventAdapter.EventViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id and names the field from the quoted text
    // in that failure. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.image_event, "field 'mImageEvent'");
    target.mImageEvent = finder.castView(view, R.id.image_event, "field 'mImageEvent'");
    view = finder.findRequiredView(source, R.id.text_event_date, "field 'mTextEventDate'");
    target.mTextEventDate = finder.castView(view, R.id.text_event_date, "field 'mTextEventDate'");
    view = finder.findRequiredView(source, R.id.layout_event_time, "field 'mLayoutEventTime'");
    target.mLayoutEventTime = finder.castView(view, R.id.layout_event_time, "field 'mLayoutEventTime'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
    target.mTextName = finder.castView(view, R.id.text_name, "field 'mTextName'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, R.id.text_time, "field 'mTextTime'");
    view = finder.findRequiredView(source, R.id.text_day, "field 'mTextDay'");
    target.mTextDay = finder.castView(view, R.id.text_day, "field 'mTextDay'");
    view = finder.findRequiredView(source, R.id.text_hour, "field 'mTextHour'");
    target.mTextHour = finder.castView(view, R.id.text_hour, "field 'mTextHour'");
    view = finder.findRequiredView(source, R.id.text_minute, "field 'mTextMinute'");
    target.mTextMinute = finder.castView(view, R.id.text_minute, "field 'mTextMinute'");
    view = finder.findRequiredView(source, R.id.layout_line_time, "field 'mLayoutLineTime'");
    target.mLayoutLineTime = finder.castView(view, R.id.layout_line_time, "field 'mLayoutLineTime'");
    // Only the click is wired here: this view is not stored on the target, and the listener is
    // built with this binder and the holder.
    view = finder.findRequiredView(source, R.id.layout_event, "method 'onClick'");
    view.setOnClickListener(new EventClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mImageEvent = null;
    target.mTextEventDate = null;
    target.mLayoutEventTime = null;
    target.mTextName = null;
    target.mTextTime = null;
    target.mTextDay = null;
    target.mTextHour = null;
    target.mTextMinute = null;
    target.mLayoutLineTime = null;
  }
}
