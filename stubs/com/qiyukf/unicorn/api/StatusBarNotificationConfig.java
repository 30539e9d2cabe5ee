// Stand-in for the Qiyu SDK's StatusBarNotificationConfig: the members this app calls.
package com.qiyukf.unicorn.api;

import android.app.Activity;

/** How new-message notifications look and which activity they open. */
public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public String contentTitle;
    public int notificationSmallIconId;
    public int color;
}
