/*
 * Binds the competition fragment's pull-to-refresh layout and empty-text view after the base
 * fragment binder. Both lookups are optional, so either field stays null when the layout lacks its
 * id. unbind clears both fields after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment$$ViewBinder;

public class CompetitionFragment$$ViewBinder<T extends CompetitionFragment> extends MarathonBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.layout_ptr_refresh, null);
    target.mLayoutPtrRefresh = finder.castView(view, R.id.layout_ptr_refresh, "field 'mLayoutPtrRefresh'");
    view = finder.findOptionalView(source, android.R.id.empty, null);
    target.mEmpty = finder.castView(view, android.R.id.empty, "field 'mEmpty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLayoutPtrRefresh = null;
    target.mEmpty = null;
  }
}
