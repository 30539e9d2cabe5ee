// Stand-in for SoulPermission: the members this app calls.
package com.qw.soul.permission.bean;

/** The names of the permissions to check in one request. */
public class Permissions {

    private final String[] permissionNames;

    private Permissions(String[] permissionNames) {
        this.permissionNames = permissionNames;
    }

    public static Permissions build(String... permissionNames) {
        return new Permissions(permissionNames == null ? new String[0] : permissionNames.clone());
    }

    public String[] getPermissionNames() {
        return permissionNames.clone();
    }
}
