/*
 * Keeps the latest orientation reading and calls the listener only when a reading moves into a
 * different 90-degree sector, centred on 0, 90, 180 or 270.
 */
package com.lorrevex.marathonappforandroid.util.community;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 设备方向检测：记住最近的方向（度），方向跨过 90 度分区时通知监听者
 */
public class OrientationDetector extends OrientationEventListener {

    public interface OrientationChangedListener {
        void onOrientationChanged();
    }

    /**
     * Stays -1 until the first reading, which therefore always counts as a change and notifies the
     * listener.
     */
    private int orientation = -1;
    private OrientationChangedListener listener;

    public OrientationDetector(Context context) {
        super(context);
    }

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Readings taken while the device lies flat are skipped, and the last known orientation is
        // kept.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        boolean changed = sector(orientation) != sector(this.orientation);
        this.orientation = orientation;
        if (changed && listener != null) {
            listener.onOrientationChanged();
        }
    }

    /** 0 for 315–44, 1 for 45–134, 2 for 135–224, 3 for 225–314, -1 before any reading. */
    private static int sector(int orientation) {
        if (orientation < 0) {
            return -1;
        }
        // Shifting by 45 centres each sector on a right angle: 350 gives 395 % 360 = 35, sector 0,
        // and 45 gives 90, sector 1.
        return ((orientation + 45) % 360) / 90;
    }
}
