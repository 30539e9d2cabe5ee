package app.constants

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.shop.xiaolancang.DebugActivity
import e.c.a.a.m
import e.i.a.k_2

class DebugAccountClickListener(private val activity: DebugActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val account = activity.findViewById<EditText>(R.id.et_account).text.toString()
        // An empty account returns early, so nothing is written and the activity stays open.
        if (TextUtils.isEmpty(account)) {
            k_2.a("输入账号")
            return
        }

        m.a().b("account", account)

        k_2.a("设置成功，重新启动应用")

        activity.finish()
    }
}
