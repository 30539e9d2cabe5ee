package app.ui;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * FragmentPermissionListener
 * 监听Fragment权限请求
 */
public class FragmentPermissionListener implements CheckRequestPermissionsListener {

    public final BaseFragment owner;

    public FragmentPermissionListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] permissions) {
        // Any call counts as granted for the fragment.
        owner.onPermissionsGranted();
    }

    @Override
    public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] refusedPermissions) {
        // Only the first refused entry is reported, and an empty array triggers no callback. Its
        // shouldRationale() result chooses between denied forever and denied.
        if (refusedPermissions.length > 0) {
            if (!refusedPermissions[0].shouldRationale()) {
                owner.onPermissionDeniedForever(refusedPermissions[0].permissionName);
            } else {
                owner.onPermissionDenied(refusedPermissions[0].permissionName);
            }
        }
    }
}
