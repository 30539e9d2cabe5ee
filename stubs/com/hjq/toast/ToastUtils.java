// Stand-in for hjq Toast 8.x: the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Shows short toasts from any thread, styled by the IToastStyle given to init. */
public final class ToastUtils {

    private static Application application;

    private static IToastStyle style;

    private static Toast currentToast;

    private ToastUtils() {
    }

    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    /** Shows the text; null or empty text shows nothing. The previous toast is replaced. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMainThread(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showOnMainThread(text));
        }
    }

    private static void showOnMainThread(CharSequence text) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
        Toast toast;
        if (style == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast = new Toast(context);
            toast.setView(createTextView(context, text));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        currentToast = toast;
        toast.show();
    }

    private static TextView createTextView(Context context, CharSequence text) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        TextView textView = new TextView(context);
        textView.setBackground(background);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        textView.setGravity(Gravity.CENTER);
        // Padding is fixed here at 24 dp by 12 dp, and the toast keeps the system's default
        // position, while the library's IToastStyle also supplies padding, gravity and offsets.
        int horizontal = (int) (24 * density);
        int vertical = (int) (12 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setText(text);
        return textView;
    }

    private static Context getContext() {
        if (application != null) {
            return application;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
