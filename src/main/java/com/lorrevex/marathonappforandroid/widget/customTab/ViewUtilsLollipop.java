/*
 * Sets a view's outline to its bounds rectangle through ViewOutlineProvider, which needs API 21 or
 * later.
 */
package com.lorrevex.marathonappforandroid.widget.customTab;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewOutlineProvider;

class ViewUtilsLollipop {

    @TargetApi(21)
    static void setBoundsViewOutlineProvider(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }
}
