/*
 * Stateless singleton that opens the user agreement page in a web view titled 用户协议.
 */
package app.login.listener

import app.constants.openWebView

/**
 * 跳转用户协议
 */
internal object  UserAgreementClickListener : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View) {
        openWebView("http://h5.mall.example/protocol", "用户协议")
    }
}
