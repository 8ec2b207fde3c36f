/*
 * Connects MyShoesShowOneActivity's view fields to views in its layout and wires the submit button
 * to the activity's onClick; unbind clears those fields. Both bind and unbind call the base
 * activity binder first, so inherited fields are handled too. Every field set in bind is nulled in
 * unbind, so the two lists must change together.
 */
package com.lorrevex.marathonappforandroid.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;

public class MyShoesShowOneActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.MyShoesShowOneActivity> extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout. castView checks the view against the field's declared type.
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
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_submit_msg, "field 'mBtnSubmitMsg' and method 'onClick'");
    target.mBtnSubmitMsg = finder.castView(view, R.id.btn_submit_msg, "field 'mBtnSubmitMsg'");
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields lets the views be released after unbinding.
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
