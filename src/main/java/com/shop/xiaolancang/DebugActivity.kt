/*
 * Debug screen that prefills the account field with the current token. The confirm button's
 * behaviour is handed to DebugAccountClickListener, which receives this activity.
 */
package com.shop.xiaolancang

import android.widget.EditText
import android.widget.TextView
import app.constants.DebugAccountClickListener
import com.union.xlc.R
import com.shop.base.base.BaseActivity
import app.presenter.OrderPresenter2
import app.ui.AppSettings

class DebugActivity : BaseActivity<OrderPresenter2>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(DebugAccountClickListener(this))

        findViewById<EditText>(R.id.et_account).setText(AppSettings.getToken())
    }

    /**
     * Nothing to add beyond the click listener set in initViews.
     */
    override fun initListeners() {

    }

}
