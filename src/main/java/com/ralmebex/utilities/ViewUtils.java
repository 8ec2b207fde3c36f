/*
 * Looks up a view by id in a parent view's hierarchy, parent included.
 */
package com.ralmebex.utilities;

import android.view.View;

public class ViewUtils {

    public static View findById(View parent, int id) {
        return parent.findViewById(id);
    }
}
