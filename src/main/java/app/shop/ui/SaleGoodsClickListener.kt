/*
 * Stateless click listener that calls openShopInSaleGoods on every click, whatever view was
 * tapped.
 */
package app.shop.ui

import android.view.View
import app.constants.openShopInSaleGoods

internal object SaleGoodsClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openShopInSaleGoods()
    }
}
