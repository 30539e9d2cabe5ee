package app.share

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import e.c.a.a.i_2

/**
 * Every callback only passes the tag "share" and a fixed message to i_2.a. The platform and error
 * are not passed on.
 */
class ShareResultListener : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {
        i_2.a("share", "开始")
    }

    override fun onResult(platform: SHARE_MEDIA) {
        i_2.a("share", "成功了")
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        i_2.a("share", "失败了")
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        i_2.a("share", "取消")
    }
}
