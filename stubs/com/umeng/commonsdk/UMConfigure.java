// Stand-in for UMeng's UMConfigure: the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/** SDK set-up. The stand-in collects no statistics, so init has nothing to start. */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
