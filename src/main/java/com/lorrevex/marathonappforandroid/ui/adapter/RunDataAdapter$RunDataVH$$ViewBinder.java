/*
 * Fills the three view fields of a RunDataAdapter month row from its inflated layout and clears
 * them again. bind looks up each id in source with findRequiredView, which fails when the layout
 * lacks that id. It then casts the view to the field's declared type with castView.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class RunDataAdapter$RunDataVH$$ViewBinder<T extends RunDataAdapter.RunDataVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_month_total_distance, "field 'tv_month_total_distance'");
    target.tv_month_total_distance = finder.castView(view, R.id.tv_month_total_distance, "field 'tv_month_total_distance'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
  }

  /**
   * Only nulls the three fields; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.tv_month = null;
    target.tv_month_total_distance = null;
    target.ll_add = null;
  }
}
