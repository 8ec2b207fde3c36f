/*
 * Connects a ShoesShowAdapter row's two image views, name text and container to its inflated
 * layout, and sends taps on the container to ShoesShowVH.onClick. onClick takes no arguments, so
 * the tapped view is not passed on. Each lookup fails if the layout lacks the id or holds a view
 * of another type. unbind nulls the four fields but leaves the click listener in place.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;

public class ShoesShowAdapter$ShoesShowVH$$ViewBinder<T extends ShoesShowAdapter.ShoesShowVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shoe, "field 'mIvShoe'");
    target.mIvShoe = finder.castView(view, R.id.iv_shoe, "field 'mIvShoe'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_item_shoeshow, "field 'mLlItemShoeshow' and method 'onClick'");
    target.mLlItemShoeshow = finder.castView(view, R.id.ll_item_shoeshow, "field 'mLlItemShoeshow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvShoe = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mLlItemShoeshow = null;
  }
}
