/*
 * Wires the brand cell's holder to its layout. bind fills mIvShoe and mRelShoe from views found by
 * id and puts a click listener on the rel_shoe row, and unbind sets both fields back to null.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;

public class BrandAdapter$BrandVH$$ViewBinder<T extends BrandAdapter.BrandVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shoe, "field 'mIvShoe'");
    target.mIvShoe = finder.castView(view, R.id.iv_shoe, "field 'mIvShoe'");
    view = finder.findRequiredView(source, R.id.rel_shoe, "field 'mRelShoe' and method 'onClick'");
    target.mRelShoe = finder.castView(view, R.id.rel_shoe, "field 'mRelShoe'");
    // The listener is built from both this binder and the target holder.
    view.setOnClickListener(new BrandClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mIvShoe = null;
    target.mRelShoe = null;
  }
}
