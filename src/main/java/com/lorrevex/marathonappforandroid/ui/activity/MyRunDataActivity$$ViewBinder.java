/*
 * Binds the run-history screen's nine views onto its activity, after the base binder has bound its
 * own. Each view is found by id in source and cast to the type of the matching target field; the
 * quoted field name appears in the error raised when the view is missing or has the wrong type. No
 * click handlers are attached here. unbind nulls every field that bind set.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyRunDataActivity$$ViewBinder<T extends MyRunDataActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the base activity's bindings are in place before these fields
    // are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_total_kilometers, "field 'mTvTotalKilometers'");
    target.mTvTotalKilometers = finder.castView(view, R.id.tv_total_kilometers, "field 'mTvTotalKilometers'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'mLl1'");
    target.mLl1 = finder.castView(view, R.id.ll1, "field 'mLl1'");
    view = finder.findRequiredView(source, R.id.view_data, "field 'mViewData'");
    target.mViewData = finder.castView(view, R.id.view_data, "field 'mViewData'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNodata'");
    target.mTvNodata = finder.castView(view, R.id.tv_nodata, "field 'mTvNodata'");
    // Cast to ViewAnimator; the activity switches its displayed child between the empty state and
    // the data list.
    view = finder.findRequiredView(source, R.id.anim_run_data, "field 'mAnimRunData'");
    target.mAnimRunData = finder.castView(view, R.id.anim_run_data, "field 'mAnimRunData'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_month_total_distance, "field 'mTvMonthTotalDistance'");
    target.mTvMonthTotalDistance = finder.castView(view, R.id.tv_month_total_distance, "field 'mTvMonthTotalDistance'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.layout_title, "field 'mTitleLayout'");
  }

  @Override public void unbind(T target) {
    // Clears the same nine fields that bind assigned, so none keeps a view after unbind.
    super.unbind(target);

    target.mTvTotalKilometers = null;
    target.mRecyclerView = null;
    target.mLl1 = null;
    target.mViewData = null;
    target.mTvNodata = null;
    target.mAnimRunData = null;
    target.mTvMonth = null;
    target.mTvMonthTotalDistance = null;
    target.mTitleLayout = null;
  }
}
