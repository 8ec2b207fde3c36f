/*
 * Binds RoadSectionFragment's recycler view to the view with id recycler_road_section_view after
 * the base fragment's bindings, and clears it again on unbind.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment$$ViewBinder;

public class RoadSectionFragment$$ViewBinder<T extends RoadSectionFragment> extends MarathonBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are bound too.
    super.bind(finder, target, source);

    // findRequiredView fails with the field description when the layout lacks this id.
    View view = finder.findRequiredView(source, R.id.recycler_road_section_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_road_section_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared after the base unbind, so the fragment holds no view once its views are torn down.
    target.mRecyclerView = null;
  }
}
