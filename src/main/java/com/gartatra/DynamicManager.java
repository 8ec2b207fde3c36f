/*
 * Static entry points that check the context is a DynamicActivity, throw IllegalArgumentException
 * otherwise, and delegate helper creation to it.
 */
package com.gartatra;

import android.content.Context;

import com.gartatra.loader.ILoadHelper;
import com.gartatra.refresher.IRefreshHelper;

public class DynamicManager {

    /**
     * viewId is the int resource id of a view that had prefixed attributes when its layout was
     * inflated; helper creation throws otherwise.
     */
    public static ILoadHelper createLoaderHelper(Context context, int viewId) {
        if (!(context instanceof DynamicActivity)) {
            throw new IllegalArgumentException("Context must instance of BaseDynamicActivity");
        }
        return ((DynamicActivity) context).createLoaderHelper(context, viewId);
    }

    public static IRefreshHelper createRefreshHelper(Context context, int viewId) {
        if (!(context instanceof DynamicActivity)) {
            throw new IllegalArgumentException("Context must instance of BaseDynamicActivity");
        }
        return ((DynamicActivity) context).createRefreshHelper(context, viewId);
    }

}
