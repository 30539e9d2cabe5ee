/*
 * Sets up app-wide libraries once at process start. Networking comes first, then ARouter with
 * debug logging in debug builds. After that come the Qiyu helper, LitePal storage, the Umeng
 * sharing keys and the toast style.
 */
package com.shop.xiaolancang

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import app.constants.BuildFlags
import app.order.apply.QiyuHelper
import com.shop.app.route.AppRoutes
import com.shop.core.NetManager
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.hjq.toast.style.ToastBlackStyle
import org.litepal.LitePal

class CoreApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        //网络请求（初始化网络）
        NetManager.init(this)
        // ARouter's openDebug and openLog must be called before ARouter.init to take effect.
        if (BuildFlags.DEBUG) {
            ARouter.openDebug()
            ARouter.openLog()
        }

        // The routes are registered in code before init, which then finds ARouter's own services.
        AppRoutes.register()
        ARouter.init(this)

        QiyuHelper.initQiyu(this)

        LitePal.initialize(this)

        initShare()

        ToastUtils.init(this, ToastBlackStyle(this))
    }

    /**
     * Registers Umeng and the WeChat and Weibo platform keys used for sharing.
     */
    private fun initShare() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }
}
