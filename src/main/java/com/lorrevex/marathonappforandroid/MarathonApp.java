/*
 * Application class that sets up process-wide services when the app starts and offers static
 * helpers for toasts and for storing the signed-in account. onCreate keeps the application context
 * in a static field and registers the lifecycle callback, crash reporting and leak detection. All
 * toast helpers share one static field that holds the most recently created toast, which lets
 * replaceToast cancel the previous toast before it shows a new one.
 */
package com.lorrevex.marathonappforandroid;

import android.content.Context;
import androidx.annotation.StringRes;
import androidx.multidex.MultiDex;
import android.view.View;
import android.widget.Toast;

import com.pgyersdk.crash.PgyCrashManager;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

import d.a.a.p;

public class MarathonApp extends BaseApplication {

    /**
     * Overwritten by each showToast call and read by replaceToast, so it always refers to the last
     * toast these helpers made.
     */
    private static Toast toast;
    private static Context appContext;

    public static Toast showToast(String string) {
        toast = Toast.makeText(MarathonApp.getAppContext(), string, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast showMessage(String string) {
        return showToast(string);
    }

    public static Toast showToast(@StringRes int resId) {
        toast = Toast.makeText(MarathonApp.getAppContext(), resId, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast showToastRes(@StringRes int resId) {
        return showToast(resId);
    }

    /**
     * A new toast is shown only when none exists yet, the previous one is still visible, or its view is unavailable.
     * Otherwise the call shows nothing. Exceptions are printed and never thrown.
     */
    public static void replaceToast(String string) {
        try {
            if (toast == null) {
                showToast(string);
            } else if (toast != null && (toast.getView() == null || toast.getView().getVisibility() == View.VISIBLE)) {
                toast.cancel();
                showToast(string);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveAccount(Account account) {
        // An empty icon is replaced by the default icon name before it is saved, and only then is
        // the account itself stored.
        DeviceUtil.saveIcon(MarathonApp.getAppContext(), StringUtils.isEmpty(account.icon) ? "pref_icon_default" : account.icon);
        UserManager.saveAccount(account);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored rather than an activity, so this static field cannot
        // keep a screen alive.
        appContext = getApplicationContext();

        p.a(this).a(new AppLifecycleCallback(this));
        // Crash reporting and leak detection are registered only after the context has been
        // stored.
        PgyCrashManager.register(this);
        com.squareup.leakcanary.LeakCanary.install(this);
    }
}
