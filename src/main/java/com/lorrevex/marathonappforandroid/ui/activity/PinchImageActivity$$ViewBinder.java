/*
 * Binds PinchImageActivity's image view to its field and routes clicks on the save-image area to
 * onClick with the clicked view, after the base binder runs; unbind clears the image field.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class PinchImageActivity$$ViewBinder<T extends PinchImageActivity> extends MarathonBaseActivity$$ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      super.bind(finder, target, source);

      View view;
      view = finder.findRequiredView(source, R.id.pinch_imageView, "field 'image'");
      target.image = finder.castView(view, R.id.pinch_imageView, "field 'image'");
      // The save area has no field, so its view is looked up only to attach the debouncing
      // listener.
      view = finder.findRequiredView(source, R.id.ll_save_image, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View v) {
            target.onClick(v);
         }
      });
   }

   @Override
   public void unbind(T target) {
      super.unbind(target);

      target.image = null;
   }
}
