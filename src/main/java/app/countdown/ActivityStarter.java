package app.countdown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppSettings;
import app.ui.dialog.ProgressDialog;

/**
 * Keeps the stack of open activities (BaseActivity adds and removes itself) and starts screens
 * from the one on top.
 */
public class ActivityStarter {

    public static final String MAIN_ACTIVITY = "com.shop.xiaolancang.main.view.MainActivity";

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity on top, or null when none is open. */
    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Starts cls with the intent's extras, from the top activity or else from the application. */
    public static void start(Class<?> cls, Intent intent) {
        Activity current = getCurrentActivity();
        Context context = current != null ? current : AppSettings.getAppContext();
        intent.setClass(context, cls);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts cls from the top activity, which gets the result under requestCode. */
    public static void startForResult(Class<?> cls, Intent intent, int requestCode) {
        Activity current = getCurrentActivity();
        if (current == null) {
            start(cls, intent);
            return;
        }
        intent.setClass(current, cls);
        current.startActivityForResult(intent, requestCode);
    }

    /** Back to the main screen, closing the screens above it. */
    public static void startMainActivity() {
        Intent intent = new Intent();
        intent.setClassName(AppSettings.getAppContext(), MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSettings.getAppContext().startActivity(intent);
        }
    }

    /** Shows the loading dialog over the top activity. */
    public static void showLoading() {
        Activity current = getCurrentActivity();
        if (current != null) {
            ProgressDialog.showProgress(current, true, null);
        }
    }

    /** Closes the top activity. */
    public static void finishCurrent() {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.finish();
        }
    }

    /** Leaves the app: closes every open activity. */
    public static void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
