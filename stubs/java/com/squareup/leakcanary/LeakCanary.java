// Stand-in for LeakCanary (debug memory-leak watcher): installing watches nothing.
package com.squareup.leakcanary;

import android.app.Application;

public final class LeakCanary {

    private LeakCanary() {
    }

    public static void install(Application application) {
    }
}
