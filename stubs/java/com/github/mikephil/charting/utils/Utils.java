// Stand-in for com.github.mikephil.charting.utils.Utils (MPAndroidChart): dp to pixel conversion (convertDpToPixel).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
