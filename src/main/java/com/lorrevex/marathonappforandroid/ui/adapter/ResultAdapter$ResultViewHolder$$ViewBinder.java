/*
 * Connects the eleven view fields of a ResultViewHolder to views in its list item through
 * ButterKnife's Finder. It also attaches click listeners to the save button and the item row, the
 * two views whose descriptions name method onClick, and unbind clears the eleven field references.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

/**
 * The type parameter lets this binder serve ResultViewHolder or any subclass of it.
 */
public class ResultAdapter$ResultViewHolder$$ViewBinder<T extends ResultAdapter.ResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description when the id is absent; castView fails
    // the same way when the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.tv_eventname, "field 'mTvEventname'");
    target.mTvEventname = finder.castView(view, R.id.tv_eventname, "field 'mTvEventname'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'mTvName1'");
    target.mTvName1 = finder.castView(view, R.id.tv_name1, "field 'mTvName1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'mTvName2'");
    target.mTvName2 = finder.castView(view, R.id.tv_name2, "field 'mTvName2'");
    view = finder.findRequiredView(source, R.id.tv_point1, "field 'mTvPoint1'");
    target.mTvPoint1 = finder.castView(view, R.id.tv_point1, "field 'mTvPoint1'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_point2, "field 'mTvPoint2'");
    target.mTvPoint2 = finder.castView(view, R.id.tv_point2, "field 'mTvPoint2'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.rel_result, "field 'mRelResult'");
    target.mRelResult = finder.castView(view, R.id.rel_result, "field 'mRelResult'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // The listener must be attached before view is reassigned by the next lookup, or it would land
    // on the wrong view.
    view.setOnClickListener(new SaveButtonListener(this,target));
    view = finder.findRequiredView(source, R.id.rel_item_result, "field 'mRelItemResult' and method 'onClick'");
    target.mRelItemResult = finder.castView(view, R.id.rel_item_result, "field 'mRelItemResult'");
    view.setOnClickListener(new ResultItemClickListener(this,target));
  }

  /**
   * Only the fields are nulled; listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvEventname = null;
    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mTvPoint1 = null;
    target.mTvSex = null;
    target.mTvPoint2 = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mRelResult = null;
    target.mBtnSave = null;
    target.mRelItemResult = null;
  }
}
