/*
 * ButterKnife binder that first binds the toolbar through the parent binder, then binds the
 * required map_view to mMapView; unbind clears the parent's field before mMapView.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MapBaseActivity$$ViewBinder<T extends MapBaseActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the layout has no map_view, so any layout bound through this
        // binder must contain it.
        view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mMapView = null;
    }
}
