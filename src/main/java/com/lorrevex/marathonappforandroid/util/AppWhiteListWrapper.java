/*
 * Shows the keep-alive tip at most once per install, and only on the four listed systems;
 * elsewhere it returns at once.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;

/**
 * 厂商系统（MIUI、EMUI、OPPO、VIVO）常在后台结束跑步进程：在这些系统上提示一次把应用加入白名单
 */
public class AppWhiteListWrapper {
    private static final String KEY_TIP_SHOWN = "special_keep_alive_tip_shown";

    public static void tryShowSpecialKeepAliveTip(Context context) {
        if (!(RomUtil.isMiui() || RomUtil.isEmui() || RomUtil.isOppo() || RomUtil.isVivo())) {
            return;
        }
        if (SpUtil.getInstance().getBoolean(KEY_TIP_SHOWN, false)) {
            return;
        }
        // The flag is written before the toast, so every later call returns early.
        SpUtil.getInstance().setBoolean(KEY_TIP_SHOWN, true);
        ToastUtil.showToast(context.getString(R.string.keep_alive_special_tip));
    }
}
