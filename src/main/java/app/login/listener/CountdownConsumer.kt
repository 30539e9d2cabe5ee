/*
 * Drives the login verification-code button as an RxJava countdown consumer: each emitted number
 * is logged, positive values show as seconds, and zero or below restores the label and re-enables
 * it.
 */
package app.login.listener

import android.widget.TextView
import com.union.xlc.R
import com.shop.xiaolancang.login.view.LoginActivity
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Consumer

/**
 * 验证码倒计时回调
 */
internal class CountdownConsumer(val activity: LoginActivity) : Consumer<Int> {

    override fun accept(it: Int) {
        LogUtils.dTag("LoginActivity", it)
        if (it > 0) {
            // For example, 59 is shown as "59s".
            activity.findViewById<TextView>(R.id.tv_identify_code).text = it.toString()+"s"
        } else {
            activity.findViewById<TextView>(R.id.tv_identify_code).text = "获取验证码"
            activity.findViewById<TextView>(R.id.tv_identify_code).isEnabled = true
        }
    }
}
