// Stand-in for com.qw.soul.permission.callbcak.CheckRequestPermissionListener (SoulPermission): hears whether one permission was granted.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {
    void onPermissionOk(Permission permission);

    void onPermissionDenied(Permission permission);
}
