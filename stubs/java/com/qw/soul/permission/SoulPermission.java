// Stand-in for com.qw.soul.permission.SoulPermission (SoulPermission): checks permissions and asks Android for the missing ones through PermissionRequestActivity, then tells the listener.
package com.qw.soul.permission;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private static final SparseArray<Answer> PENDING = new SparseArray<>();
    private static int nextRequestCode = 1;

    /** Told the answers for the permissions asked, in the order asked. */
    interface Answer {
        void onAnswer(Permission[] permissions);
    }

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to ask permissions for", e);
        }
    }

    /** The permission as the app holds it now, without asking. */
    public Permission checkSinglePermission(String permission) {
        int result = getContext().checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        // The third argument, the rationale flag, is always false in this stub. The library
        // instead fills it from Android's shouldShowRequestPermissionRationale for the current
        // activity, so a denied answer here never asks for an explanation before asking again.
        return new Permission(permission, result, false);
    }

    public void checkAndRequestPermission(String permission, final CheckRequestPermissionListener listener) {
        request(new String[]{permission}, new Answer() {
            @Override
            public void onAnswer(Permission[] permissions) {
                if (permissions[0].isGranted()) {
                    listener.onPermissionOk(permissions[0]);
                } else {
                    listener.onPermissionDenied(permissions[0]);
                }
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        requestAll(permissions, listener::onAllPermissionOk, listener::onPermissionDenied);
    }

    private void requestAll(Permissions permissions, final Answer allGranted, final Answer someRefused) {
        request(permissions.getPermissionsString(), answers -> {
            Permission[] refused = refused(answers);
            if (refused.length == 0) {
                allGranted.onAnswer(answers);
            } else {
                someRefused.onAnswer(refused);
            }
        });
    }

    private static Permission[] refused(Permission[] answers) {
        List<Permission> refused = new ArrayList<>();
        for (Permission answer : answers) {
            if (!answer.isGranted()) {
                refused.add(answer);
            }
        }
        return refused.toArray(new Permission[0]);
    }

    /**
     * Answers at once when every permission is already held (or the system grants at install);
     * otherwise asks Android through PermissionRequestActivity and answers when it returns.
     */
    private void request(String[] names, Answer answer) {
        Permission[] held = new Permission[names.length];
        boolean allHeld = true;
        for (int i = 0; i < names.length; i++) {
            held[i] = checkSinglePermission(names[i]);
            allHeld &= held[i].isGranted();
        }
        if (allHeld || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            answer.onAnswer(held);
            return;
        }
        int requestCode;
        synchronized (PENDING) {
            requestCode = nextRequestCode++;
            PENDING.put(requestCode, answer);
        }
        Context context = getContext();
        Intent intent = new Intent(context, PermissionRequestActivity.class)
                .putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, names)
                .putExtra(PermissionRequestActivity.EXTRA_REQUEST_CODE, requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by PermissionRequestActivity with Android's answer; listeners hear it on the main thread. */
    static void deliver(int requestCode, final Permission[] permissions) {
        final Answer answer;
        synchronized (PENDING) {
            answer = PENDING.get(requestCode);
            PENDING.remove(requestCode);
        }
        if (answer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.onAnswer(permissions);
            }
        });
    }
}
