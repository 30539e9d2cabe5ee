/*
 * Opens the shopping cart after dropping fast repeat clicks and requiring login. One shared object
 * serves every view.
 */
package app.detail.listener

import android.view.View
import app.constants.openShoppingCart
import app.share2.ClickUtils
import com.shop.app.route.LoginChecker

object ServiceClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickUtils.isFastClick()) return
        if (!LoginChecker.checkLogin()) return
        openShoppingCart()
    }
}
