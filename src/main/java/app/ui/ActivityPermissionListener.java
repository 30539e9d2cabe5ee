package app.ui;

import com.shop.base.base.BaseActivity;

import e.k.a.a.b.a_2;

/**
 * ActivityPermissionListener
 * 监听Activity权限请求
 */
public class ActivityPermissionListener implements a_2 {
    public final BaseActivity activity;

    public ActivityPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(e.k.a.a.a.a_2[] permissions) {
        // Any call to b ends the request for the activity, whatever the array holds.
        activity.onPermissionsFinished();
    }

    @Override
    public void a(e.k.a.a.a.a_2[] refusedPermissions) {
        // Only the first refused entry is reported, and an empty array triggers no callback. Its
        // b() result picks which activity method receives its name.
        if (refusedPermissions.length > 0) {
            if (refusedPermissions[0].b()) {
                activity.onPermissionDenied(refusedPermissions[0].b);
            } else {
                activity.onPermissionGranted(refusedPermissions[0].b);
            }
        }
    }
}
