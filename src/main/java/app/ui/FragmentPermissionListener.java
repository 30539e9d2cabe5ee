package app.ui;

import e.k.a.a.b.a_2;

/**
 * FragmentPermissionListener
 * 监听Fragment权限请求
 */
public class FragmentPermissionListener implements a_2 {

    public final BaseFragment owner;

    public FragmentPermissionListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(e.k.a.a.a.a_2[] permissions) {
        // Any call to b counts as granted for the fragment.
        owner.onPermissionsGranted();
    }

    @Override
    public void a(e.k.a.a.a.a_2[] refusedPermissions) {
        // Only the first refused entry is reported, and an empty array triggers no callback. Its
        // b() result chooses between denied forever and denied.
        if (refusedPermissions.length > 0) {
            if (refusedPermissions[0].b()) {
                owner.onPermissionDeniedForever(refusedPermissions[0].b);
            } else {
                owner.onPermissionDenied(refusedPermissions[0].b);
            }
        }
    }
}
