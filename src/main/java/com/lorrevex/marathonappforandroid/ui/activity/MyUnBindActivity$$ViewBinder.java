/*
 * Binds MyUnBindActivity's icon and button views by id and routes button clicks to the activity's
 * onClick, after the base binder has handled inherited fields; unbind clears both fields so the
 * activity holds no views afterwards.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyUnBindActivity$$ViewBinder<T extends MyUnBindActivity> extends MarathonBaseActivity$$ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      super.bind(finder, target, source);

      View view;
      view = finder.findRequiredView(source, R.id.threeicon, "field 'mThreeicon'");
      target.mThreeicon = finder.castView(view, R.id.threeicon, "field 'mThreeicon'");
      // One lookup serves both the mBtnLogin field and the click listener; the debouncing listener
      // keeps a rapid double tap from opening two confirmation dialogs.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
      target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View v) {
            target.onClick();
         }
      });
   }

   @Override
   public void unbind(T target) {
      super.unbind(target);

      target.mThreeicon = null;
      target.mBtnLogin = null;
   }
}
