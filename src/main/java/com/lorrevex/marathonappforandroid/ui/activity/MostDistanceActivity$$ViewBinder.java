/*
 * Wires MostDistanceActivity's eleven bound views for ButterKnife. bind first lets the base binder
 * bind its fields, then for each field finds the required view by id in source and casts it to the
 * field's type. unbind clears exactly the same eleven fields after the base unbind, so any use of
 * them afterwards sees null.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MostDistanceActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MostDistanceActivity>
        extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first so the subclass binding builds on an already bound base.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws, naming the field through the description string, when the
        // layout lacks the id; castView throws when the view does not fit the field's type.
        view = finder.findRequiredView(source, R.id.map_mala_logo, "field 'map_mala_logo'");
        target.map_mala_logo = finder.castView(view, R.id.map_mala_logo, "field 'map_mala_logo'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_topspeed, "field 'tv_topspeed'");
        target.tv_topspeed = finder.castView(view, R.id.tv_topspeed, "field 'tv_topspeed'");
        view = finder.findRequiredView(source, R.id.tv_avgspeed, "field 'tv_avgspeed'");
        target.tv_avgspeed = finder.castView(view, R.id.tv_avgspeed, "field 'tv_avgspeed'");
        view = finder.findRequiredView(source, R.id.tv_altitude_rise, "field 'tv_altitude_rise'");
        target.tv_altitude_rise = finder.castView(view, R.id.tv_altitude_rise, "field 'tv_altitude_rise'");
        view = finder.findRequiredView(source, R.id.tv_altitude_down, "field 'tv_altitude_down'");
        target.tv_altitude_down = finder.castView(view, R.id.tv_altitude_down, "field 'tv_altitude_down'");
        view = finder.findRequiredView(source, R.id.tv_smartpause, "field 'tv_smartpause'");
        target.tv_smartpause = finder.castView(view, R.id.tv_smartpause, "field 'tv_smartpause'");
        view = finder.findRequiredView(source, R.id.map_show, "field 'map_show'");
        target.map_show = finder.castView(view, R.id.map_show, "field 'map_show'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
        // The map id goes into mapView, which MostDistanceActivity.initMap looks up again with
        // findViewById.
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    }

    @Override public void unbind(T target) {
        // Base fields are cleared first, then this class's fields.
        super.unbind(target);

        target.map_mala_logo = null;
        target.tv_distance = null;
        target.tv_time = null;
        target.tv_topspeed = null;
        target.tv_avgspeed = null;
        target.tv_altitude_rise = null;
        target.tv_altitude_down = null;
        target.tv_smartpause = null;
        target.map_show = null;
        target.tv_nodata = null;
        target.mapView = null;
    }
}
