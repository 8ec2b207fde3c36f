/*
 * Binds the title and content text views of an EventDetailItemView, both required in its layout
 * and cast to TextView, and nulls them again on unbind.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class EventDetailItemView$$ViewBinder<T extends EventDetailItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txt_content, "field 'mTxtContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtContent = null;
  }
}
