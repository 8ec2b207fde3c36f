/*
 * Wires the eight TextViews of the result detail screen into the activity's fields and clears them
 * again. bind first lets the parent binder attach the base activity's views, then finds each id in
 * source and casts it into its field. unbind releases the parent's views first, then nulls every
 * field, so bind must run before the fields are read.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class ResultDetailActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.ResultDetailActivity>
    extends MarathonBaseActivity$$ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a view of the wrong type stops binding with an error
   * naming the field, so the layout ids must stay in step with the annotated fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_eventname, "field 'mTvEventname'");
    target.mTvEventname = finder.castView(view, R.id.tv_eventname, "field 'mTvEventname'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_matchname, "field 'mTvMatchname'");
    target.mTvMatchname = finder.castView(view, R.id.tv_matchname, "field 'mTvMatchname'");
    view = finder.findRequiredView(source, R.id.tv_rank_sex, "field 'mTvRankSex'");
    target.mTvRankSex = finder.castView(view, R.id.tv_rank_sex, "field 'mTvRankSex'");
    view = finder.findRequiredView(source, R.id.tv_rank_total, "field 'mTvRankTotal'");
    target.mTvRankTotal = finder.castView(view, R.id.tv_rank_total, "field 'mTvRankTotal'");
  }

  /**
   * Nulling the fields drops this binder's references to the views, so the activity stops holding
   * them once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvEventname = null;
    target.mTvData = null;
    target.mTvUsername = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvMatchname = null;
    target.mTvRankSex = null;
    target.mTvRankTotal = null;
  }
}
