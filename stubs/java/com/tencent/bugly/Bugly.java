// Stand-in for Bugly's upgrade module (com.tencent.bugly.Bugly, in crashreport_upgrade, not served): its init starts the served crash report.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        CrashReport.initCrashReport(context, appId, isDebug);
    }
}
