package com.lorrevex.marathonappforandroid.marathon;

import com.lorrevex.marathonappforandroid.R;

/**
 * What a run is for: a free run, a trail run (climb shown), or a half or full marathon paced to a
 * target time; the distance is in kilometres.
 */
public enum RunType {
    UNSPECIFIED(0f),
    TRAIL(0f),
    MARATHON_HALF(21.0975f),
    MARATHON_FULL(42.195f);

    private final float distance;

    RunType(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }

    /** The pace setup's choice: the half item, else the full marathon. */
    public static RunType fromCheckedId(int checkedId) {
        return checkedId == R.id.item_setup_pace_half ? MARATHON_HALF : MARATHON_FULL;
    }
}
