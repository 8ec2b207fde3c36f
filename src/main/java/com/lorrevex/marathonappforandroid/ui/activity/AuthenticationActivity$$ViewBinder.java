/*
 * Attaches the back icon, title, preview image and the camera, album and submit buttons of
 * AuthenticationActivity to views found in source. The four clickable views each get a debouncing
 * listener that forwards to target.onClick, so one switch on view id handles all of them. The
 * title and the preview image get no listener. unbind nulls all six fields once the superclass has
 * cleared its own.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited fields are set before these ones.
    super.bind(finder, target, source);

    View view;
    // Required lookups fail at once with the quoted field name if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and iv_image are only read or written by the activity and need no click handling.
    view = finder.findRequiredView(source, R.id.title_recent, "field 'title'");
    target.title = finder.castView(view, R.id.title_recent, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.camera, "field 'camera' and method 'onClick'");
    target.camera = finder.castView(view, R.id.camera, "field 'camera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
    target.album = finder.castView(view, R.id.album, "field 'album'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The superclass unbinds first, and then every field this binder set is released.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.back = null;
    target.title = null;
    target.iv_image = null;
    target.camera = null;
    target.album = null;
    target.btn_submit = null;
  }
}
