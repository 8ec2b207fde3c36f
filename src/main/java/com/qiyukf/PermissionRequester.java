/*
 * Requests Android runtime permissions and routes each outcome to a per-request callback. A caller
 * builds a requester with with(...), setPermissions and setCallback, then calls request().
 * request() collects the permissions not yet granted, asks the Activity or Fragment to request
 * them under a fresh request code, and stores the callback under that code. The static
 * onRequestPermissionsResult later finds the callback by the code it receives, removes it and
 * reports granted or denied. The request counter and callback table are static, so every requester
 * shares them.
 */
package com.qiyukf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.unicorn.SdkInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequester {

    /**
     * Incremented before use, so the first request code is 1.
     */
    private static AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Holds each request's callback from request() until its result is handled, keyed by request
     * code.
     */
    private static SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    private Object target;
    private String[] permissions;
    private PermissionCallback callback;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionRequester(Object target) {
        this.target = target;
    }

    public static PermissionRequester with(@NonNull Activity activity) {
        return new PermissionRequester(activity);
    }

    public static PermissionRequester with(@NonNull Fragment fragment) {
        return new PermissionRequester(fragment);
    }

	public static PermissionRequester with(@NonNull Context context) {
		return new PermissionRequester(context);
	}

    public PermissionRequester setPermissions(@NonNull String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester setCallback(@Nullable PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = null;

        // A Fragment resolves to its host activity, which is null when the fragment is detached
        // and then leads to the exception below.
        if (target != null) {
            if (target instanceof Activity) {
                context = (Activity) target;
            } else if (target instanceof Fragment) {
                context = ((Fragment) target).getActivity();
            } else {
                context = (Context) target;
            }
        }

        if (context == null) {
            throw new IllegalArgumentException(target.getClass().getName() + " is not supported");
        }
        // android 6.0以下直接回调，因为安装时默认已经授予权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        // When nothing is missing, the callback fires at once and neither a system request nor a
        // table entry is made.
        if (deniedPermissions.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // The reporter is told of the start only when no event processor is registered for event
        // 5.
        if (SdkInstance.getInstance().sdkEvents == null || SdkInstance.getInstance().sdkEvents.eventProcessFactory == null
                || SdkInstance.getInstance().sdkEvents.eventProcessFactory.eventOf(5) == null) {
            PermissionEventReporter.getInstance().onRequestStart(context, deniedPermissions);
        }

        int requestCode = requestCounter.incrementAndGet();
        String[] parray = deniedPermissions.toArray(new String[deniedPermissions.size()]);
        // Only Activity and Fragment targets issue a system request; for any other Context the
        // callback is still stored.
        if (target instanceof Activity) {
            ((Activity) target).requestPermissions(parray, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(parray, requestCode);
        }
        // A null callback is stored as well; its result then returns early after the reporter's
        // finish call.
        callbacks.put(requestCode, callback);
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, @NonNull String[] permissions,  @NonNull int[] grantResults) {
        // The reporter's finish call runs for every result, even a code with no stored callback.
        // Any exception, including one thrown by a callback, is caught and logged with the
        // comma-joined permission list.
        try {
            // 结束申请权限事件
            PermissionEventReporter.getInstance().onRequestFinished();
            PermissionCallback callback = callbacks.get(requestCode);
            if (callback == null) {
                return;
            }
            // Removing the entry before invoking the callback makes a repeated result with the
            // same code a no-op.
            callbacks.remove(requestCode);
            boolean allGranted = true;
            // An empty grantResults array leaves allGranted true, so onGranted is called.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                callback.onGranted();
            } else {
                // android 14+ 的用户选择的照片、视频或同时选择，会一次代码授权多个；
                if (AndroidVersions.isAndroid14OrAbove()) {
                    // This fallback applies only when at least one of the three media read
                    // permissions was among those requested.
                    List<String> requested = Arrays.asList(permissions);
                    if (requested.contains("android.permission.READ_MEDIA_IMAGES")
                            || requested.contains("android.permission.READ_MEDIA_VIDEO")
                            || requested.contains("android.permission.READ_MEDIA_AUDIO")) {
                        // 当用户选择部分访问时也算 成功
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                            callback.onGranted();
                            return;
                        }
                    }
                }

                callback.onDenied();
            }
        } catch (Throwable e) {
            StringBuilder builder = new StringBuilder();
            for (String p : permissions) {
                builder.append(p);
                builder.append(",");
            }
            AbsUnicornLog.e("PermissionReq", "onRequestPermissionsResult permissions: " + builder, e);
        }

    }

    /**
     * Returns true below API 23 or for an empty list. Otherwise it returns false at the first
     * permission that checks as PERMISSION_DENIED (-1).
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == -1) {
                    return false;
                }
            }
        }
        return true;
    }
}
