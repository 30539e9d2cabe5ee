/*
 * Builds request bodies for the user endpoints and subscribes them through
 * RxUtils.subscribeWithLifecycle, passing along the caller's activity lifecycle provider and
 * wrapping the caller's Result in Response.ModelResult. Every method follows the same pattern: put
 * named fields into RequestParams.Builder, turn them into a RequestBody, get the proxy from
 * UserApi.getApi and subscribe. The methods return at once, and results arrive later through the
 * Result they were given.
 */
package app.user.request

import android.text.TextUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.user.UserInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import app.network.RequestParams
import app.network.RxUtils
import app.user.api.UserApi

object UserRequests {

    @JvmStatic
    fun loginWithCode(
        phone: String,
        verificationCode: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<UserInfo>
    ) {
        // Sends the fields phone and verificationCode; updatePhone sends the same two keys to a
        // different endpoint.
        val requestBody = RequestParams.Builder().apply {
            put("phone", phone)
            put("verificationCode", verificationCode)
        }.build().toRequestBody()

        RxUtils.subscribeWithLifecycle(
            provider,
            UserApi.holder.getApi().loginWithCode(requestBody),
            Response.ModelResult(result)
        )
    }


    @JvmStatic
    fun sendMessage(
        token: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        val requestBody = RequestParams.Builder().apply {
            // The key is sendMsgToken, and it carries the string returned by sendToken, not the
            // phone number.
            put("sendMsgToken", token)
        }.build().toRequestBody()

        RxUtils.subscribeWithLifecycle(
            provider,
            UserApi.holder.getApi().sendMessage(requestBody),
            Response.ModelResult(result)
        )
    }

    @JvmStatic
    fun sendToken(
        phone: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<String>
    ) {
        val requestBody = RequestParams.Builder().apply {
            // Only the phone is sent here; the server's string reply is the token that sendMessage
            // needs.
            put("phone", phone)
        }.build().toRequestBody()

        RxUtils.subscribeWithLifecycle(
            provider,
            UserApi.holder.getApi().sendToken(requestBody),
            Response.ModelResult(result)
        )

    }

    @JvmStatic
    fun fetchUser(provider: LifecycleProvider<ActivityEvent>, result: Response.Result<UserInfo>) {
        // This is a GET with no body, so it needs only the lifecycle provider and the result.
        RxUtils.subscribeWithLifecycle(provider, UserApi.holder.getApi().getUser(), Response.ModelResult(result))
    }

    @JvmStatic
    fun logout(provider: LifecycleProvider<ActivityEvent>, result: Response.Result<String>) {
        RxUtils.subscribeWithLifecycle(provider, UserApi.holder.getApi().logout(), Response.ModelResult(result))
    }


    @JvmStatic
    fun updatePhone(
        phone: String,
        verificationCode: String,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<UserInfo>
    ) {
        val requestBody = RequestParams.Builder().apply {
            put("phone", phone)
            put("verificationCode", verificationCode)
        }.build().toRequestBody()

        RxUtils.subscribeWithLifecycle(
            provider,
            UserApi.holder.getApi().updatePhone(requestBody),
            Response.ModelResult(result)
        )
    }

    @JvmStatic
    fun updateProfile(
        headPortrait: String?,
        qrCode: String?,
        realName: String?,
        provider: LifecycleProvider<ActivityEvent>,
        result: Response.Result<UserInfo>
    ) {
        // Each field is put only when it is non-empty. TextUtils.isEmpty is true for null or for
        // length zero, so the !! below cannot throw. Example: headPortrait "a.png", qrCode null
        // and realName "" give a body holding only headPortrait. If all three are empty, an empty
        // body is still sent to user/update.
        val requestBody = RequestParams.Builder().apply {
            if (!TextUtils.isEmpty(headPortrait)) {
                put("headPortrait", headPortrait!!)
            }

            if (!TextUtils.isEmpty(qrCode)) {
                put("qrCode", qrCode!!)
            }

            if (!TextUtils.isEmpty(realName)) {
                put("realName", realName!!)
            }
        }.build().toRequestBody()

        RxUtils.subscribeWithLifecycle(
            provider,
            UserApi.holder.getApi().updateUser(requestBody),
            Response.ModelResult(result)
        )
    }


}
