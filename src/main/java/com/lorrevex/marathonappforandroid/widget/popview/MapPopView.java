/*
 * Bottom sheet for choosing between normal, satellite and night map display. onCreate looks up the
 * rows and check icons, wires close and the three rows to onClick, and then applies the stored
 * type from RunSettingUtil. Every choice goes through onMapSelected, which moves the check icon,
 * saves the index through RunSettingUtil and sends a broadcast with action
 * "mara.map.change.receiver". Close only dismisses, and picking a row leaves the sheet open.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;

import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class MapPopView extends BottomPopupView implements View.OnClickListener {
    /**
     * These fields are all filled in onCreate and are null before it runs, so onClick and
     * onMapSelected rely on onCreate having run first.
     */
    private ImageView ivClose;
    private LinearLayout llMapNormal;
    private ImageView ivMapNormal;
    private LinearLayout llMapSatellite;
    private ImageView ivMapSatellite;
    private LinearLayout llMapNight;
    private ImageView ivMapNight;

    public MapPopView(Context context) {
        super(context);
    }

    /**
     * Shows the check icon only for the chosen type. Any other index
     * leaves the icons unchanged but is still saved and broadcast.
     */
    private final void onMapSelected(int index) {
        switch (index) {
            case MaraMap.MAP_TYPE_NORMAL:
                this.ivMapNormal.setVisibility(View.VISIBLE);
                this.ivMapSatellite.setVisibility(View.GONE);
                this.ivMapNight.setVisibility(View.GONE);
                break;
            case MaraMap.MAP_TYPE_SATELLITE:
                this.ivMapNormal.setVisibility(View.GONE);
                this.ivMapSatellite.setVisibility(View.VISIBLE);
                this.ivMapNight.setVisibility(View.GONE);
                break;
            case MaraMap.MAP_TYPE_NIGHT:
                this.ivMapNormal.setVisibility(View.GONE);
                this.ivMapSatellite.setVisibility(View.GONE);
                // This is the last case, so falling out of the switch needs no break.
                this.ivMapNight.setVisibility(View.VISIBLE);
        }

        // Saving and broadcasting happen on every call, including the one from onCreate. Just
        // opening the sheet therefore rewrites the stored type and sends one broadcast even
        // without a tap.
        RunSettingUtil runSettingUtil = RunSettingUtil.getInstance();
        runSettingUtil.setMapType(index);
        this.getContext().sendBroadcast(new Intent("mara.map.change.receiver"));
    }

    @Override
    public void onClick(View view) {
        // Matching is by reference against the cached fields. A view that is none of these four
        // does nothing, and only the close icon dismisses.
        if (Objects.equals(view, this.ivClose)) {
            this.dismiss();
        } else {
            if (Objects.equals(view, this.llMapNormal)) {
                this.onMapSelected(MaraMap.MAP_TYPE_NORMAL);
            } else {
                if (Objects.equals(view, this.llMapSatellite)) {
                    this.onMapSelected(MaraMap.MAP_TYPE_SATELLITE);
                } else {
                    if (Objects.equals(view, this.llMapNight)) {
                        this.onMapSelected(MaraMap.MAP_TYPE_NIGHT);
                    }
                }
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.ivClose = (ImageView) this.findViewById(R.id.iv_close);
        this.llMapNormal = (LinearLayout) this.findViewById(R.id.ll_map_normal);
        this.ivMapNormal = (ImageView) this.findViewById(R.id.iv_map_normal);
        this.llMapSatellite = (LinearLayout) this.findViewById(R.id.ll_map_satellite);
        this.ivMapSatellite = (ImageView) this.findViewById(R.id.iv_map_satellite);
        this.llMapNight = (LinearLayout) this.findViewById(R.id.ll_map_night);
        this.ivMapNight = (ImageView) this.findViewById(R.id.iv_map_night);

        // Only the close icon and the three rows get listeners. The check icons themselves are not
        // clickable through this popup.
        this.ivClose.setOnClickListener(this);
        this.llMapNormal.setOnClickListener(this);
        this.llMapSatellite.setOnClickListener(this);
        this.llMapNight.setOnClickListener(this);
        // On BaiDu the night row is hidden with INVISIBLE, so it keeps its space in the
        // layout.
        if (Objects.equals(MapType.mapType, "BaiDu")) {
            this.llMapNight.setVisibility(View.INVISIBLE);
        }

        RunSettingUtil runSettingUtil = RunSettingUtil.getInstance();
        // This runs after the listeners and the BaiDu check, so the sheet opens with the stored
        // type's check icon shown.
        this.onMapSelected(runSettingUtil.getMapType());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_map_pop;
    }
}
