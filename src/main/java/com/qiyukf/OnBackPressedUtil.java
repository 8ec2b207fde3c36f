/*
 * Hooks a back-press action into an activity's OnBackPressedDispatcher when the platform check
 * allows it, and guards the action with checks on liveness and back-press state.
 */
package com.qiyukf;

import androidx.activity.OnBackPressedCallback;

import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.uikit.common.activity.BaseFragmentActivity;

/**
 * 注册返回键点击监听
 */
public class OnBackPressedUtil {

    public static void registerBackPressed(final BaseFragmentActivity activity, final Runnable action) {
        try {
            if (AndroidVersions.supportsOnBackPressedCallback()) {
                // The callback is created enabled, so it handles back presses while registered
                // even when the action is skipped; passing the activity as lifecycle owner ties
                // the callback's removal to that activity's lifecycle.
                OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (action != null && isActivityAlive(activity)) {
                            if (!activity.isBackPress()) {
                                action.run();
                            }
                        }
                    }
                };
                activity.getOnBackPressedDispatcher().addCallback(activity, onBackPressedCallback);
            }
        } catch (Throwable e) {
            AbsUnicornLog.e("OnBackPressedUtil", "register exception: " + e);
        }
    }

    public static boolean isActivityAlive(BaseFragmentActivity activity) {
        if (activity != null &&
                !activity.isFinishing() &&
                !activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

}
