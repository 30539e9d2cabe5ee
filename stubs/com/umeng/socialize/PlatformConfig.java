// Stand-in for UMeng's PlatformConfig: the members this app calls.
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/** The app ids of the share platforms; ShareAction refuses platforms never configured here. */
public final class PlatformConfig {

    private static final Set<SHARE_MEDIA> configured = EnumSet.noneOf(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    /** Configures WeChat chats and moments. */
    public static void setWeixin(String appId, String appSecret) {
        set(!TextUtils.isEmpty(appId), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        set(!TextUtils.isEmpty(appKey), SHARE_MEDIA.SINA);
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        return configured.contains(platform);
    }

    private static synchronized void set(boolean valid, SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) {
            if (valid) {
                configured.add(platform);
            } else {
                configured.remove(platform);
            }
        }
    }
}
