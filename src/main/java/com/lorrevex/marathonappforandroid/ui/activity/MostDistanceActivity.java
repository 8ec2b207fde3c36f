/*
 * Shows run statistic fields over an AMap map. onCreate keeps the saved state, reads a distance
 * type from the intent, then initState creates a loading dialog and marks the screen offline when
 * no user is logged in. initMap starts the MapView, hides its zoom and location buttons, shows the
 * no-data text when offline or calls drawRoute otherwise, and registers a map-loaded listener. The
 * resume, pause, save and destroy overrides forward each event to the MapView.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolygonOptions;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.Arrays;
import java.util.List;

public class MostDistanceActivity extends MarathonBaseActivity {

    @Bind(R.id.map_mala_logo) ImageView map_mala_logo;
    @Bind(R.id.tv_distance) TextView tv_distance;
    @Bind(R.id.tv_time) TextView tv_time;
    @Bind(R.id.tv_topspeed) TextView tv_topspeed;
    @Bind(R.id.tv_avgspeed) TextView tv_avgspeed;
    @Bind(R.id.tv_altitude_rise) TextView tv_altitude_rise;
    @Bind(R.id.tv_altitude_down) TextView tv_altitude_down;
    @Bind(R.id.tv_smartpause) TextView tv_smartpause;
    @Bind(R.id.map_show) ImageView map_show;
    @Bind(R.id.tv_nodata) TextView tv_nodata;

    private ConfirmDialog loadingDialog;
    @Bind(R.id.map) MapView mapView;

    AMap aMap;
    LatLng center = null;
    boolean followLocation = true;
    boolean routeDrawn = false;
    private boolean offline;
    private boolean mapLoaded;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because initMap passes it to mapView.onCreate.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_my_rundata_most);
        readDistanceType();

        showBackButton(true);
        initState();
        initMap();
    }

    private int distanceType;

    private void readDistanceType() {
        // Falls back to 3 when the intent has no extra_run_distance_type.
        distanceType = getIntent().getIntExtra("extra_run_distance_type", 3);
    }

    void initState() {
        loadingDialog = new ConfirmDialog(this);
        // Read once here; initMap uses it to choose between the no-data text and drawRoute.
        offline = !UserManager.isLoggedIn();
    }

    void initMap() {
        // Replaces the ButterKnife-bound field with the view for the same id.
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);

        // The map is fetched only when aMap is still unset.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        if (offline) {
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            drawRoute();
        }

        if (mapLoaded) {
        }
        // The listener is set on every path, after the offline branch.
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
    }

    LatLngBounds.Builder boundsBuilder;
    Bundle savedInstanceState;

    /**
     * Starts at 18 until changed.
     */
    private float zoomLevel = 18;
    com.amap.api.maps.model.PolygonOptions polygonOptions;

    /**
     * Returns the corners of a rectangle 1 degree tall and 2 degrees wide around p, in the order
     * south-west, south-east, north-east, north-west. Example: p = (30, 120) gives (29.5, 119),
     * (29.5, 121), (30.5, 121), (30.5, 119).
     */
    List<LatLng> buildPolygonPoints(LatLng p, float distance) {
        LatLng a, b, c, d;
        a = new LatLng(p.latitude - 0.5, p.longitude - 1.0);
        b = new LatLng(p.latitude - 0.5, p.longitude + 1.0);
        c = new LatLng(p.latitude + 0.5, p.longitude + 1.0);
        d = new LatLng(0.5 + p.latitude, p.longitude - 1.0);
        return Arrays.asList(a, b, c, d);
    }

    void drawRoute() {
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override public void onResume() {
        super.onResume();
        // Each lifecycle override calls super first, then forwards the same event to the MapView.
        mapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Built when the activity is constructed, with this activity passed to MostDistanceHandler.
     */
    Handler uiHandler = new MostDistanceHandler(this);
}
