// Stand-in for com.qw.soul.permission.callbcak.CheckRequestPermissionListener (SoulPermission): hears whether one permission was granted. Callers implement it under several method names; each default passes the answer on to the next, so whichever one a caller overrides is told.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {
    default void onPermissionOk(Permission permission) {
        onGranted(permission);
    }

    default void onGranted(Permission permission) {
        onPermissionGranted(permission);
    }

    default void onPermissionGranted(Permission permission) {
    }

    default void onPermissionDenied(Permission permission) {
        onDenied(permission);
    }

    default void onDenied(Permission permission) {
    }

    /** When several permissions were asked through this listener: all of them granted. */
    default void onAllPermissionOk(Permission[] allPermissions) {
    }

    /** When several permissions were asked through this listener: the ones refused. */
    default void onPermissionDenied(Permission[] refusedPermissions) {
    }
}
