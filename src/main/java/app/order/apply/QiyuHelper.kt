/*
 * Wraps the Qiyu Unicorn customer-service SDK. initQiyu starts the SDK with an app key read from
 * manifest meta-data and the options from buildQiyuOptions. openConsultService opens a chat for
 * the current user and can attach a product card. The helper keeps no state of its own.
 */
package app.order.apply

import android.content.Context
import android.text.TextUtils
import app.user.session.UserManager
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.union.xlc.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.MetaDataUtils
import org.json.JSONObject

object QiyuHelper {

@JvmStatic
fun initQiyu(context: Context) {
    // The app key is read from the qiyu_appkey meta-data entry, and QiyuInitCallback is given the
    // same context.
    Unicorn.init(context, MetaDataUtils.getMetaDataInApp("qiyu_appkey"),
            buildQiyuOptions(), QiyuInitCallback(context))
}

@JvmStatic
fun buildQiyuOptions(): YSFOptions {
    val options = YSFOptions()
    val config = StatusBarNotificationConfig()
    // Tapping the SDK's status-bar notification opens its message screen; the notification shows
    // the app name, the launcher icon and the white color.
    config.notificationEntrance = ServiceMessageActivity::class.java
    config.contentTitle = AppUtils.getAppName()
    config.notificationSmallIconId = R.mipmap.ic_launcher
    config.color = ColorUtils.getColor(R.color.white)

    options.statusBarNotificationConfig = config

    val customization = UICustomization()
    // Hides the audio input while the robot is answering and centers the chat title.
    customization.hideAudioWithRobot = true
    customization.titleCenter = true
    options.uiCustomization = customization

    return options
}

@JvmStatic
fun openConsultService(context: Context, tag: String, detailInfo: ServiceDetailInfo?) {

    Unicorn.isServiceAvailable()

    var productDetail: Any? = null
    // A product card is built only when detail info is given, and an empty description is left
    // unset rather than sent blank.
    if (detailInfo != null) {
        val builder: ProductDetail.Builder = ProductDetail.Builder()
        builder.setTitle(detailInfo.productName)
        if (!TextUtils.isEmpty(detailInfo.productDesc)) {
            builder.setDesc(detailInfo.productDesc)
        }
        builder.setNote(detailInfo.price)
        builder.setPicture(detailInfo.imgUrl)
        builder.setUrl(detailInfo.url)
        builder.setShow(1)
        productDetail = builder.create()
    }

    // Only the middle argument carries the caller's tag; the other two are empty.
    val source = ConsultSource("", tag, "")
    if (productDetail != null) {
        source.productDetail = productDetail as ProductDetail?
    }

    val userInfo = YSFUserInfo()
    // The current user's id is sent as text and becomes the chat identity.
    val user = UserManager.getInstance().getUserInfo()
    userInfo.userId = user.id.toString()
    // 用户数据按 JSON 字符串转义后拼接
    userInfo.data = "[ " +
            "{ \"key\":\"real_name\", \"value\":${JSONObject.quote(user.realName)} }, " +
            " { \"key\":\"mobile_phone\", \"hidden\":true }, " +
            " { \"key\":\"avatar\", \"value\": ${JSONObject.quote(user.headPortrait)} } " +
            "]"
    // JSONObject.quote wraps each value in quotes and escapes it, so a name with a quote mark
    // still yields valid JSON; the mobile_phone entry carries only hidden=true and no value.
    Unicorn.setUserInfo(userInfo)
    // The user info is set above before this call, so the chat opens with that identity, the fixed
    // title and the source built above.
    Unicorn.openServiceActivity(context, "示例商城官方客服", source)
}
}
