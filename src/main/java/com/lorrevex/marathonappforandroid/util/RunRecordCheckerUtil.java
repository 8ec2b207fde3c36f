/*
 * Decides which of the app's processes the current code runs in, going by the current process
 * name. The name is looked up from the context and the current pid first, with a no-argument
 * lookup as the fallback. If both lookups give an empty name, both checks return false.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger;

public class RunRecordCheckerUtil {

    /**
     * Check the process is run process
     */
    public static boolean isIpcProcess(Context context) {
        // Example: a name like "<package>:run" matches. The main process name is the package name,
        // which does not contain "run", so it does not match.
        String processName = PackageManagerUtil.getProcessName(context, android.os.Process.myPid());
        if (TextUtils.isEmpty(processName)) {
            processName = PackageManagerUtil.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            return false;
        } else {
            Logger.logFormat("getProcessName '%s'", processName);
            return processName.contains("run");
        }
    }

    /**
     * Check the process is main process
     */
    public static boolean isMainProcess(Context context) {
        String processName = PackageManagerUtil.getProcessName(context, android.os.Process.myPid());
        if (TextUtils.isEmpty(processName)) {
            processName = PackageManagerUtil.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            return false;
        } else {
            Logger.logFormat("getProcessName '%s'", processName);
            // The main process's name is exactly the package name, so any ":suffix" process fails
            // this check.
            return processName.equals(context.getPackageName());
        }
    }
}
