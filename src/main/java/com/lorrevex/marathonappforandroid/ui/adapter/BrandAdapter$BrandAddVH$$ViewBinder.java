/*
 * Connects the add-brand cell's holder to its layout. bind looks up each required view by id,
 * casts it into the matching field on the holder, and puts a click listener on the ll_add row.
 * unbind clears those fields again.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class BrandAdapter$BrandAddVH$$ViewBinder<T extends BrandAdapter.BrandAddVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTextView1'");
    target.mTextView1 = finder.castView(view, R.id.textView1, "field 'mTextView1'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onClick'");
    target.mLlAdd = finder.castView(view, R.id.ll_add, "field 'mLlAdd'");
    view.setOnClickListener(new BrandAddClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mIvAdd = null;
    target.mTextView1 = null;
    target.mLlAdd = null;
  }
}
