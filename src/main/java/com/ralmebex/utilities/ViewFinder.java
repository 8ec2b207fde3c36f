/*
 * Looks up a view by id in an activity's content.
 */
package com.ralmebex.utilities;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    public static View findById(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
