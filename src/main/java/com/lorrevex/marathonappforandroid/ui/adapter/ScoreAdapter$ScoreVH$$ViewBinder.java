/*
 * Connects a ScoreAdapter result row's thirteen view fields to its inflated layout and sends taps
 * on the row container to ScoreVH.onClick. bind looks up each id in source with findRequiredView,
 * which fails when the layout lacks that id. It then casts the view with castView to the field's
 * declared type, which fails on a type mismatch. unbind nulls the same thirteen fields, but the
 * click listener stays on the view.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;

public class ScoreAdapter$ScoreVH$$ViewBinder<T extends ScoreAdapter.ScoreVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result_detail, "field 'tv_result_detail'");
    target.tv_result_detail = finder.castView(view, R.id.tv_result_detail, "field 'tv_result_detail'");
    view = finder.findRequiredView(source, R.id.iv_result_detail, "field 'iv_result_detail'");
    target.iv_result_detail = finder.castView(view, R.id.iv_result_detail, "field 'iv_result_detail'");
    view = finder.findRequiredView(source, R.id.line_result_detail, "field 'line_result_detail'");
    target.line_result_detail = finder.castView(view, R.id.line_result_detail, "field 'line_result_detail'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_matchname, "field 'tv_matchname'");
    target.tv_matchname = finder.castView(view, R.id.tv_matchname, "field 'tv_matchname'");
    view = finder.findRequiredView(source, R.id.tv_point1, "field 'tv_point1'");
    target.tv_point1 = finder.castView(view, R.id.tv_point1, "field 'tv_point1'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_point2, "field 'tv_point2'");
    target.tv_point2 = finder.castView(view, R.id.tv_point2, "field 'tv_point2'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.rel_result, "field 'rel_result'");
    target.rel_result = finder.castView(view, R.id.rel_result, "field 'rel_result'");
    view = finder.findRequiredView(source, R.id.tv_eventname, "field 'tv_eventname'");
    target.tv_eventname = finder.castView(view, R.id.tv_eventname, "field 'tv_eventname'");
    // rel_item_result is both a field and the click target, so its description string names both
    // uses for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.rel_item_result, "field 'rel_item_result' and method 'onClick'");
    target.rel_item_result = finder.castView(view, R.id.rel_item_result, "field 'rel_item_result'");
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled. It then passes the tapped view on to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only clears references; it does not remove the click listener set in bind.
   */
  @Override public void unbind(T target) {
    target.tv_result_detail = null;
    target.iv_result_detail = null;
    target.line_result_detail = null;
    target.tv_username = null;
    target.tv_matchname = null;
    target.tv_point1 = null;
    target.tv_sex = null;
    target.tv_point2 = null;
    target.tv_num = null;
    target.tv_result = null;
    target.rel_result = null;
    target.tv_eventname = null;
    target.rel_item_result = null;
  }
}
