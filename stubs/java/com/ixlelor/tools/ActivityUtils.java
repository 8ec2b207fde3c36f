// Stand-in for the Fenqile pay SDK's screen-state helper (com.ixlelor.tools).
package com.ixlelor.tools;

import android.app.Activity;

public class ActivityUtils {
    public static boolean isFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
