/*
 * Delegates to AnimationUtils.loadAnimation, which inflates the given anim resource and throws
 * when the id does not exist.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads view animations from anim resources.
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
