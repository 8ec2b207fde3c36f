// Stand-in for com.qw.soul.permission.bean.Permissions (SoulPermission): the names of permissions asked together (build, also called b and of).
package com.qw.soul.permission.bean;

public class Permissions {
    private final String[] permissions;

    private Permissions(String... permissions) {
        this.permissions = permissions;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions);
    }

    public static Permissions b(String... permissions) {
        return build(permissions);
    }

    public static Permissions of(String... permissions) {
        return build(permissions);
    }

    public String[] getPermissionsString() {
        return permissions.clone();
    }
}
