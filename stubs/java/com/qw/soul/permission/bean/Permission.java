// Stand-in for com.qw.soul.permission.bean.Permission (SoulPermission): one permission's name and the answer Android gave.
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

public class Permission {
    public final String permissionName;
    public final int grantResult;
    public final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    /** Android would explain why before asking again (the user refused without "don't ask again"). */
    public boolean shouldRationale() {
        return shouldRationale;
    }

    @Override
    public String toString() {
        return permissionName + (isGranted() ? " granted" : " denied");
    }
}
