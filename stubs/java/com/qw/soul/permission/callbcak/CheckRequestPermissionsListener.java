// Stand-in for com.qw.soul.permission.callbcak.CheckRequestPermissionsListener (SoulPermission): hears whether all of several permissions were granted.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
