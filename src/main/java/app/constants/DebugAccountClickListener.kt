/*
 * Handles a click on the debug screen: reads the account field, stores its text through
 * AppSettings.setToken and closes the DebugActivity. Empty input only shows a toast and changes
 * nothing.
 */
package app.constants

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.shop.xiaolancang.DebugActivity
import app.ui.AppSettings
import com.hjq.toast.ToastUtils
import com.union.xlc.R

class DebugAccountClickListener(private val activity: DebugActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val account = activity.findViewById<EditText>(R.id.et_account).text.toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("输入账号")
            return
        }

        AppSettings.setToken(account)

        ToastUtils.show("设置成功，重新启动应用")

        activity.finish()
    }
}
