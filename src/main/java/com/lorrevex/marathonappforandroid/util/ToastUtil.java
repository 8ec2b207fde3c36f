/*
 * Shows short toasts with the application context and skips null or empty text. The resource-id
 * variants look up the string first and then use the String method.
 */
package com.lorrevex.marathonappforandroid.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

/**
 * Short toasts through the application context, shown on the main thread whatever thread calls.
 */
public class ToastUtil {

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(NortaRixApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread, the call posts itself to the main looper and runs again there,
            // where the looper check now passes.
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        }
    }

    public static void showToast(int resId) {
        showToast(NortaRixApplication.getAppContext().getString(resId));
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void show(int resId) {
        showToast(resId);
    }
}
