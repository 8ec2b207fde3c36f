/*
 * Binds MyShoesShowOneActivity's views to its fields through ButterKnife. bind looks up each view
 * by resource id in the source, casts it to the field's type and stores it on the target, then
 * wires the submit button's clicks to the activity's onClick. unbind clears the same nine fields
 * so the activity keeps no view references afterwards. Both methods call the base binder first, so
 * the fields MarathonBaseActivity declares are handled as well.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyShoesShowOneActivity$$ViewBinder<T extends MyShoesShowOneActivity> extends MarathonBaseActivity$$ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // The base binder runs first, so inherited view fields are set before this class's own
      // fields.
      super.bind(finder, target, source);

      View view;
      // findRequiredView fails with the quoted description if the layout lacks the id, so every id
      // here must exist in the activity's layout; castView then fails if the view's class does not
      // match the field type.
      view = finder.findRequiredView(source, R.id.imageView1, "field 'mImageView1'");
      target.mImageView1 = finder.castView(view, R.id.imageView1, "field 'mImageView1'");
      view = finder.findRequiredView(source, R.id.textView1, "field 'mTextView1'");
      target.mTextView1 = finder.castView(view, R.id.textView1, "field 'mTextView1'");
      view = finder.findRequiredView(source, R.id.tv_life, "field 'mTvLife'");
      target.mTvLife = finder.castView(view, R.id.tv_life, "field 'mTvLife'");
      view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
      target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
      view = finder.findRequiredView(source, R.id.iv_img_shoe, "field 'mIvImgShoe'");
      target.mIvImgShoe = finder.castView(view, R.id.iv_img_shoe, "field 'mIvImgShoe'");
      view = finder.findRequiredView(source, R.id.tv_name1, "field 'mTvName1'");
      target.mTvName1 = finder.castView(view, R.id.tv_name1, "field 'mTvName1'");
      view = finder.findRequiredView(source, R.id.tv_name2, "field 'mTvName2'");
      target.mTvName2 = finder.castView(view, R.id.tv_name2, "field 'mTvName2'");
      view = finder.findRequiredView(source, R.id.tv_shoe_msg, "field 'mTvShoeMsg'");
      target.mTvShoeMsg = finder.castView(view, R.id.tv_shoe_msg, "field 'mTvShoeMsg'");
      view = finder.findRequiredView(source, R.id.btn_submit_msg, "field 'mBtnSubmitMsg' and method 'onClick'");
      target.mBtnSubmitMsg = finder.castView(view, R.id.btn_submit_msg, "field 'mBtnSubmitMsg'");
      // The same view fills mBtnSubmitMsg and receives the listener; the debouncing listener drops
      // clicks that come in quick succession, so a fast double tap does not start two add
      // requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(android.view.View v) {
            target.onClick();
         }
      });
   }

   @Override
   public void unbind(T target) {
      // The nulling mirrors bind: any field added to bind must also be cleared here.
      super.unbind(target);

      target.mImageView1 = null;
      target.mTextView1 = null;
      target.mTvLife = null;
      target.mTextView = null;
      target.mIvImgShoe = null;
      target.mTvName1 = null;
      target.mTvName2 = null;
      target.mTvShoeMsg = null;
      target.mBtnSubmitMsg = null;
   }
}
