/*
 * Binds the equipment holder to its layout. bind finds the required iv_shoe view and casts it into
 * mIvShoe, and unbind sets mIvShoe back to null.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;

public class EquipListAdapter$ViewHolder$$ViewBinder<T extends EquipListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shoe, "field 'mIvShoe'");
    target.mIvShoe = finder.castView(view, R.id.iv_shoe, "field 'mIvShoe'");
  }

  @Override
  public void unbind(T target) {
    target.mIvShoe = null;
  }
}
