// Stand-in for SoulPermission: the members this app calls.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and reports the result. It does not show the system request dialog:
 * permissions that are not granted yet are reported as refused.
 */
public final class SoulPermission {

    private static final SoulPermission INSTANCE = new SoulPermission();

    private Application application;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /** Optional: without it the current Application is looked up on first use. */
    public static void init(Application application) {
        INSTANCE.attach(application);
    }

    private synchronized void attach(Application app) {
        if (application != null || app == null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private synchronized Application getApplication() {
        if (application == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                attach((Application) app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("SoulPermission has no Application; call init", e);
            }
        }
        if (application == null) {
            throw new IllegalStateException("SoulPermission has no Application; call init");
        }
        return application;
    }

    /**
     * Calls onAllPermissionOk with every permission when all are granted, otherwise
     * onPermissionDenied with the ones that are not.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Context context = getApplication();
        Activity activity = currentActivity.get();
        String[] names = permissions.getPermissionNames();
        Permission[] all = new Permission[names.length];
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int result = ContextCompat.checkSelfPermission(context, names[i]);
            // Nothing is requested here, so for a permission the app has never asked for,
            // shouldShowRequestPermissionRationale gives false. On first use, a refused Permission
            // therefore reports no rationale.
            boolean rationale = result != PackageManager.PERMISSION_GRANTED && activity != null
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, names[i]);
            all[i] = new Permission(names[i], result, rationale);
            if (!all[i].isGranted()) {
                refused.add(all[i]);
            }
        }
        if (refused.isEmpty()) {
            // This is reached only when every permission was already granted before the call. The
            // real SoulPermission first shows the system request dialog for the missing ones, and
            // it also reaches onAllPermissionOk when the user grants them there.
            listener.onAllPermissionOk(all);
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    /** Remembers the current activity, which is needed to ask whether to show a rationale. */
    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
