package app.ui;

import com.shop.base.base.BaseActivity;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * ActivityPermissionListener
 * 监听Activity权限请求
 */
public class ActivityPermissionListener implements CheckRequestPermissionsListener {
    public final BaseActivity activity;

    public ActivityPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] permissions) {
        // Any call ends the request for the activity, whatever the array holds.
        activity.onPermissionsFinished();
    }

    @Override
    public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] refusedPermissions) {
        // Only the first refused entry is reported, and an empty array triggers no callback. Its
        // name is reported as denied whatever its shouldRationale() result.
        if (refusedPermissions.length > 0) {
            activity.onPermissionDenied(refusedPermissions[0].permissionName);
        }
    }
}
