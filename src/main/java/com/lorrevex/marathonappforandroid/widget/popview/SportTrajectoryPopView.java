/*
 * Bottom popup that lets the user pick one of three map styles and switch two displays on or off,
 * reporting each choice to an OnSportDetailMapChange callback. The selected style and both switch
 * states are plain fields that the setters fill and onCreate applies once, so they must be set
 * before the popup is built. After that, each tap updates the icons and goes straight to the
 * callback.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MapType;

import com.lxj.xpopup.core.BottomPopupView;

public final class SportTrajectoryPopView extends BottomPopupView implements
        View.OnClickListener {

    private ImageView ivClose, ivMapNormal, ivMapSatellite, ivMapNight;
    private LinearLayout llMapNormal, llMapSatellite, llMapNight;

    // mapType,3为夜间查看
    private int mSelectType = 2;

    private SwitchCompat scShowMap, scShowKm;
    private String mMapType;
    private boolean mMapShow = true, mKmShow = true;


    /**
     * Shows the check icon of exactly one style: 1 normal, 2 satellite, 3 night. Any other index
     * leaves the icons unchanged but is still passed to the callback, as is a repeat of the
     * current choice.
     */
    private void onMapSelected(int index) {
        switch (index) {
            case 1:
                ivMapNormal.setVisibility(View.VISIBLE);
                ivMapSatellite.setVisibility(View.GONE);
                ivMapNight.setVisibility(View.GONE);
                break;
            case 2:
                ivMapNormal.setVisibility(View.GONE);
                ivMapSatellite.setVisibility(View.VISIBLE);
                ivMapNight.setVisibility(View.GONE);
                break;
            case 3:
                ivMapNormal.setVisibility(View.GONE);
                ivMapSatellite.setVisibility(View.GONE);
                ivMapNight.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (mChange != null) {
            mChange.onMapSelect(index);
        }
    }

    private SportTrajectoryPopView.OnSportDetailMapChange mChange;

    /**
     * Runs the one-argument constructor first, then replaces the map type it read from
     * MapType.mapType.
     */
    public SportTrajectoryPopView(Context context, String mapType, SportTrajectoryPopView.OnSportDetailMapChange change) {
        this(context);
        this.mChange = change;
        this.mMapType = mapType;
    }

    public SportTrajectoryPopView(Context context) {
        super(context);
        mMapType = MapType.mapType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_sport_trajectory_pop;
    }


    /**
     * Matches the tapped view by identity against the views found in onCreate.
     */
    public void onClick(View v) {
        if (v == ivClose) {
            dismiss();
        } else if (v == llMapNormal) {
            onMapSelected(1);
        } else if (v == llMapSatellite) {
            onMapSelected(2);
        } else if (v == llMapNight) {
            onMapSelected(3);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivClose = (ImageView) findViewById(R.id.iv_close);
        llMapNormal = (LinearLayout) findViewById(R.id.ll_map_normal);
        ivMapNormal = (ImageView) findViewById(R.id.iv_map_normal);

        llMapSatellite = (LinearLayout) findViewById(R.id.ll_map_satellite);
        ivMapSatellite = (ImageView) findViewById(R.id.iv_map_satellite);

        llMapNight = (LinearLayout) findViewById(R.id.ll_map_night);
        ivMapNight = (ImageView) findViewById(R.id.iv_map_night);

        scShowMap = (SwitchCompat) findViewById(R.id.sc_show_map);
        scShowKm = (SwitchCompat) findViewById(R.id.sc_show_km);
        scShowMap.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mChange != null) {
                mChange.onMapShow(isChecked);
            }
        });
        scShowKm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mChange != null) {
                mChange.onKmShow(isChecked);
            }
        });
        ivClose.setOnClickListener(this);
        llMapNormal.setOnClickListener(this);
        llMapSatellite.setOnClickListener(this);
        llMapNight.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the night row's space in the layout.
        if ("BaiDu".equals(mMapType)) {
            llMapNight.setVisibility(View.INVISIBLE);
        }
        // This also fires onMapSelect, so with the default of 2 the satellite icon shows and the
        // callback receives 2 as soon as the popup is created.
        onMapSelected(mSelectType);
        // The switch listeners are already attached, so a state change here reaches onMapShow or
        // onKmShow too.
        scShowMap.setChecked(mMapShow);
        scShowKm.setChecked(mKmShow);
    }

    public void setMapShow(boolean mMapShow) {
        this.mMapShow = mMapShow;
    }

    public void setKmShow(boolean mKmShow) {
        this.mKmShow = mKmShow;
    }

    /**
     * Only stores the index, which is read at the next onCreate.
     */
    public void setMapSelect(int select) {
        this.mSelectType = select;
    }


    public interface OnSportDetailMapChange {
        void onMapSelect(int type);

        void onMapShow(boolean isCheck);

        void onKmShow(boolean isCheck);
    }

}
