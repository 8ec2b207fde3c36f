/*
 * Connects the eight view fields of a MyShoeFallsVH holder to views in its item layout through
 * ButterKnife's Finder. Each view is looked up by id and cast to the field's declared type, and
 * unbind nulls all eight fields.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MyShoeFallsAdapter$MyShoeFallsVH$$ViewBinder<T extends MyShoeFallsAdapter.MyShoeFallsVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of another type fails with the quoted field
    // name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_shoe, "field 'mIvShoe'");
    target.mIvShoe = finder.castView(view, R.id.iv_shoe, "field 'mIvShoe'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'mBrandName'");
    target.mBrandName = finder.castView(view, R.id.brand_name, "field 'mBrandName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_kilo, "field 'mTvKilo'");
    target.mTvKilo = finder.castView(view, R.id.tv_kilo, "field 'mTvKilo'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.tv_retired_bg, "field 'mTvRetiredBg'");
    target.mTvRetiredBg = finder.castView(view, R.id.tv_retired_bg, "field 'mTvRetiredBg'");
    view = finder.findRequiredView(source, R.id.item_shoe, "field 'mItemShoe'");
    target.mItemShoe = finder.castView(view, R.id.item_shoe, "field 'mItemShoe'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mIvShoe = null;
    target.mIvIcon = null;
    target.mBrandName = null;
    target.mTvName = null;
    target.mTvKilo = null;
    target.mImageView2 = null;
    target.mTvRetiredBg = null;
    target.mItemShoe = null;
  }
}
