package app.share

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.blankj.utilcode.util.LogUtils

/**
 * Every callback only passes the tag "share" and a fixed message to LogUtils.a. The platform and error
 * are not passed on.
 */
class ShareResultListener : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {
        LogUtils.dTag("share", "开始")
    }

    override fun onResult(platform: SHARE_MEDIA) {
        LogUtils.dTag("share", "成功了")
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        LogUtils.dTag("share", "失败了")
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        LogUtils.dTag("share", "取消")
    }
}
