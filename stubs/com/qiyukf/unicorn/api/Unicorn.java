// Stand-in for the Qiyu customer-service SDK's Unicorn: the members this app calls.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Customer-service entry point. There is no server: the service screen shows an empty
 * conversation, and receiveMessage() stands for a message from an agent (it raises the unread
 * count, which opening the service screen clears). Listeners are told on the main thread.
 */
public final class Unicorn {

    private static final List<UnreadCountChangeListener> listeners = new CopyOnWriteArrayList<>();

    private static boolean initialized;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;
    private static int unreadCount;

    private Unicorn() {
    }

    /** Needs a context and an app key; the image loader is not used (the stand-in shows no images). */
    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            return false;
        }
        options = ysfOptions;
        initialized = true;
        return true;
    }

    public static boolean isServiceAvailable() {
        return initialized;
    }

    /** Sets the current user (null logs out); false before init. */
    public static boolean setUserInfo(YSFUserInfo info) {
        if (!initialized) {
            return false;
        }
        userInfo = info;
        return true;
    }

    /** Opens the service screen and marks every message read. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE_CENTER,
                options != null && options.uiCustomization != null && options.uiCustomization.titleCenter);
        if (userInfo != null) {
            intent.putExtra(ServiceMessageActivity.EXTRA_USER_ID, userInfo.userId);
        }
        if (source != null && source.productDetail != null) {
            intent.putExtra(ServiceMessageActivity.EXTRA_PRODUCT, productText(source.productDetail));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        setUnreadCount(0);
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    /** Adds (add = true) or removes the listener. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (listener == null) {
            return;
        }
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }

    /** A message from an agent arrives: the unread count goes up by one. */
    public static void receiveMessage() {
        setUnreadCount(unreadCount + 1);
    }

    private static synchronized void setUnreadCount(int count) {
        if (count == unreadCount) {
            return;
        }
        unreadCount = count;
        Runnable notify = () -> {
            for (UnreadCountChangeListener listener : listeners) {
                listener.onUnreadCountChange(count);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    private static String productText(ProductDetail detail) {
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{detail.getTitle(), detail.getDesc(), detail.getNote(), detail.getUrl()}) {
            if (!TextUtils.isEmpty(line)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }
}
