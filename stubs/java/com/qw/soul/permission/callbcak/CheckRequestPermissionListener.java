// Stand-in for com.qw.soul.permission.callbcak.CheckRequestPermissionListener (SoulPermission): hears whether one permission was granted.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {
    default void onPermissionOk(Permission permission) {
    }

    default void onPermissionDenied(Permission permission) {
    }

    /** When several permissions were asked through this listener: all of them granted. */
    default void onAllPermissionOk(Permission[] allPermissions) {
    }

    /** When several permissions were asked through this listener: the ones refused. */
    default void onPermissionDenied(Permission[] refusedPermissions) {
    }
}
