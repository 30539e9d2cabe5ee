package app.shop.ui

import android.view.View
import app.constants.openShopStockGoodsManager

/**
 * A stateless singleton. Every click opens the shop's stock-goods manager, whatever view was tapped.
 */
internal object GoodsManagerClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

        openShopStockGoodsManager()
    }
}
