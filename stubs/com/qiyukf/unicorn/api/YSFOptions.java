// Stand-in for the Qiyu SDK's YSFOptions: the members this app calls.
package com.qiyukf.unicorn.api;

/** Options given to Unicorn.init. */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
}
