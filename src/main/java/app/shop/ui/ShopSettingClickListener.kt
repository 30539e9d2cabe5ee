/*
 * Reads the fragment's distributor on click and calls openShopSetting(true, distributor) only once
 * one has loaded.
 */
package app.shop.ui

import android.view.View
import app.constants.openShopSetting

internal class ShopSettingClickListener(private val shopFragment: ShopFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        val distributor = shopFragment.distributor ?: return
        openShopSetting(true, distributor)
    }
}
