/*
 * Base for screens with an AMap MapView: each lifecycle callback is passed on to mMapView, which
 * the map needs in order to create, resume, pause, save and release itself. The view is bound
 * through the layout, so a content view containing map_view must already be set before these
 * callbacks touch it.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.os.Bundle;
import android.os.PersistableBundle;

import butterknife.Bind;

import com.amap.api.maps.MapView;
import com.lorrevex.marathonappforandroid.R;

public class MapBaseActivity extends MarathonBaseActivity {
    @Bind(R.id.map_view)
    public MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView must already be bound here, or this throws a NullPointerException.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The map state goes into outState only; outPersistentState gets nothing from the map.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        super.onDestroy();
    }

    /** A map screen with a run going stops it here when the app is left for good; this one has none. */
    protected void stopRunOnExit(boolean exit) {
    }
}
