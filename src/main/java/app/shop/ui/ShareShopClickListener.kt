/*
 * Stateless click listener that calls openShopShare on every click, whatever view was tapped.
 */
package app.shop.ui

import android.view.View
import app.constants.openShopShare

internal object ShareShopClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openShopShare()
    }
}
