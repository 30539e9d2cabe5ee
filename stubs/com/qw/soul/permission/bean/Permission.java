// Stand-in for SoulPermission: the members this app calls.
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

/** The state of one runtime permission. */
public class Permission {

    public final String permissionName;

    /** PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED. */
    public final int grantResult;

    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the app should explain why it needs this denied permission. */
    public boolean shouldRationale() {
        return shouldRationale;
    }
}
