/*
 * Presents a bottom sheet where the user picks one of three map styles and toggles two switches,
 * reporting each choice through OnSportDetailMapChange. The setters only store values in fields,
 * and onCreate reads them once to set the initial style mark and switch states, so they must be
 * called before the popup is created. Clicks on the close icon and on the three style rows all go
 * through onClick, which maps a row to a style number and hands it to onMapSelected.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MapType;

import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class SportDetailMapPopView extends BottomPopupView implements View.OnClickListener {
    /**
     * Receives the user's choices: mapType is 1 for normal, 2 for satellite and 3 for night, as
     * onClick assigns them.
     */
    public interface OnSportDetailMapChange {
        void onMapSelect(int mapType);

        void onMapShow(boolean show);

        void onKmShow(boolean show);
    }

    private ImageView ivMapNormal;
    private ImageView ivMapNight;
    private ImageView ivClose;

    /**
     * Style shown as selected when the popup is created; it defaults to 1, the normal map.
     */
    private int mSelectType = 1;
    private boolean mMapShow = true;
    private boolean mKmShow = true;
    private ImageView ivMapSatellite;

    private OnSportDetailMapChange mChange;
    /**
     * Compared with "BaiDu" in onCreate to decide whether the night option is offered.
     */
    private String mMapType;
    private SwitchCompat scShowMap;
    private SwitchCompat scShowKm;
    private LinearLayout llMapNormal;
    private LinearLayout llMapNight;
    private LinearLayout llMapSatellite;

    /**
     * Replaces the MapType.mapType default that the other constructor sets with the given type.
     */
    public SportDetailMapPopView(Context context, String mapType, OnSportDetailMapChange change) {
        this(context);
        mChange = change;
        mMapType = mapType;
    }

    public SportDetailMapPopView(Context context) {
        super(context);
        mMapType = MapType.mapType;
    }

    public void setKmShow(boolean kmShow) {
        mKmShow = kmShow;
    }

    /**
     * 设置地图选中
     * */
    public void setMapSelect(int selectType) {
        mSelectType = selectType;
    }

    public void setMapShow(boolean mapShow) {
        mMapShow = mapShow;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.layout_sport_detail_map_pop;
    }

    @Override
    public void onClick(View v) {
        if (Objects.equals(v, ivClose)) {
            dismiss();
        } else if (Objects.equals(v, llMapNormal)) {
            onMapSelected(1);
        } else if (Objects.equals(v, llMapSatellite)) {
            onMapSelected(2);
        } else if (Objects.equals(v, llMapNight)) {
            onMapSelected(3);
        }
    }

    /**
     * Shows the check mark for exactly one of the three styles; for example, type 2 leaves only
     * the satellite mark visible. A type outside 1 to 3 changes no mark but is still passed to the
     * listener.
     */
    private void onMapSelected(int type) {
        switch (type) {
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
        }
        if (mChange != null) {
            mChange.onMapSelect(type);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_close);
        llMapNormal = findViewById(R.id.ll_map_normal);
        ivMapNormal = findViewById(R.id.iv_map_normal);
        llMapSatellite = findViewById(R.id.ll_map_satellite);
        ivMapSatellite = findViewById(R.id.iv_map_satellite);
        llMapNight = findViewById(R.id.ll_map_night);
        ivMapNight = findViewById(R.id.iv_map_night);
        scShowMap = findViewById(R.id.sc_show_map);
        scShowKm = findViewById(R.id.sc_show_km);
        // Both listeners are registered before the setChecked calls below, so those initial calls
        // reach the listener whenever they change a switch's state from the layout's.
        scShowMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mChange != null) {
                    mChange.onMapShow(isChecked);
                }
            }
        });
        scShowKm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mChange != null) {
                    mChange.onKmShow(isChecked);
                }

            }
        });

        ivClose.setOnClickListener(this);
        llMapNormal.setOnClickListener(this);
        llMapSatellite.setOnClickListener(this);
        llMapNight.setOnClickListener(this);

        // INVISIBLE rather than GONE hides the night row while keeping its space in the layout.
        if ("BaiDu".equals(mMapType)) {
            llMapNight.setVisibility(View.INVISIBLE);
        }
        // Applies the stored selection. Because onMapSelected also notifies mChange, the listener
        // receives the initial style once while the popup is built.
        onMapSelected(mSelectType);
        scShowMap.setChecked(mMapShow);
        scShowKm.setChecked(mKmShow);
    }
}
