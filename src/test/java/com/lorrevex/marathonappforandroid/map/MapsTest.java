/*
 * Drives the app from the run tab into two map screens and inspects the AMap found in their view
 * trees. The field map must stay empty until a fix is fed to AMapLocationClient, then place a
 * marker and the camera at the fix. A tapped marker opens a collapsed sheet, and switching the
 * first type off hides the marker. The run detail, opened after logging in through the login
 * service, draws its track as two polylines with two markers; its replay screen draws three
 * points.
 */
package com.lorrevex.marathonappforandroid.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The maps of the field screen and of a run's detail, from the run tab (the AMap stand-in keeps what is drawn). */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, before any test logs in or opens a screen that loads data.
        AppStart.backend();
    }

    /** The runner logged in by the detail test stays logged in for the JVM otherwise. */
    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /**
     * Depth-first search that returns the map of the first MapView in the tree, or null if there
     * is none. A view that is not a ViewGroup ends its branch at once, because the loop condition
     * fails.
     */
    private static AMap mapOf(View view) {
        if (view instanceof MapView) return ((MapView) view).getMap();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AMap found = mapOf(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theFieldMapMarksTheFieldsOfTheCityLocatedOnlyOnceAFixComes() {
        Activity fields = AppStart.run(SportTabTest.runTab(), "click:ll_hddt;wait:2");
        AMap map = mapOf(fields.getWindow().getDecorView());
        // no fix yet: no city, no fields
        assertEquals(fields.getString(R.string.field_locate_try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(map.getMapScreenMarkers().isEmpty());

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(40.0);
        fix.setLongitude(116.39);
        fix.setProvince("北京");
        fix.setCity("北京");
        fix.setAdCode("110000");
        // The fix is pushed in by hand, and settle(3) lets the work that follows it finish before
        // the map is read.
        AMapLocationClient.feed(fix);
        AppStart.settle(3);

        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(new LatLng(40.0, 116.39), map.getMapScreenMarkers().get(0).getPosition());
        assertEquals(new LatLng(40.0, 116.39), map.getCameraPosition().target);
    }

    @Test
    public void aTappedFieldOpensItsSheetAndItsTypeSwitchHidesIt() {
        Activity fields = AppStart.run(SportTabTest.runTab(), "click:ll_hddt;wait:2");
        // Unlike the first test, no adCode is set, yet a marker is still expected here to tap.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(40.0);
        fix.setLongitude(116.39);
        fix.setProvince("北京");
        fix.setCity("北京");
        AMapLocationClient.feed(fix);
        AppStart.settle(3);
        AMap map = mapOf(fields.getWindow().getDecorView());
        Marker park = map.getMapScreenMarkers().get(0);
        // performMarkerClick runs the map's marker listener as a tap would. The sheet must then
        // sit collapsed, neither expanded nor hidden, and show the tapped field's description.
        map.performMarkerClick(park);
        AppStart.settle(3);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(fields.findViewById(R.id.rl_info));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals("平坦的塑胶步道", ((TextView) fields.findViewById(R.id.tv_desc)).getText().toString());
        // Closing the sheet and then opening the map-type panel must leave the sheet hidden before
        // the type rows are used.
        AppStart.run(fields, "click:iv_close;click:btn_toggle_map_type");
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        // the first type, 公园 (the park's), switched off
        ((RecyclerView) fields.findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.v_switch).performClick();
        assertFalse(park.isVisible());
    }

    @Test
    public void aRunsDetailAndItsReplayDrawTheStoredTrack() {
        // Logs in by calling the login service directly with the MD5 of the password and saving
        // the returned token, bypassing the login screen.
        AccountUtils.getInstance().saveAccountForLogin(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst());
        // rl_start_run and then iv_icon lead to the run list. The first row's click starts the
        // detail screen, which follow brings up from the recorded intent.
        Activity list = AppStart.run(SportTabTest.runTab(), "click:rl_start_run;click:iv_icon;wait:2");
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Activity detail = AppStart.follow(Shadows.shadowOf(list).getNextStartedActivity());
        AppStart.settle(5);

        AMap map = mapOf(detail.getWindow().getDecorView());
        // the stored track of the run (its track in stubserver.json) as an outline and a line
        assertEquals(2, map.getPolylines().size());
        for (Polyline line : map.getPolylines()) {
            assertEquals(new LatLng(40.0, 116.39), line.getPoints().get(0));
            assertEquals(new LatLng(40.02, 116.4), line.getPoints().get(line.getPoints().size() - 1));
        }
        assertEquals(2, map.getMapScreenMarkers().size());

        // the detail's way to the track replay: its map holds the whole track
        Activity trajectory = AppStart.run(detail, "click:iv_to_trajectory;wait:4");
        assertEquals("TrajectoryActivity", trajectory.getClass().getSimpleName());
        // The replay's first polyline must hold all three stored points, whereas the detail's
        // lines are checked only at their two ends.
        assertEquals(3, mapOf(trajectory.getWindow().getDecorView()).getPolylines().get(0).getPoints().size());
    }
}
