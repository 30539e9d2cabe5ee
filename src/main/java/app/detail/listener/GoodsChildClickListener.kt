/*
 * Handles the buttons inside each goods row of the activity detail list, picking the action by the
 * clicked view's id. Add-to-cart builds a cart entry from the row and the loaded activity detail
 * for the presenter. Share requests storage permission, add-shop loads the SKU list, and
 * ask-service opens the customer service consult. Every branch stops on a fast repeat click or a
 * failed login check.
 */
package app.detail.listener

import android.view.View
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.shop.xiaolancang.home.view.ActivityDetailActivity
import com.union.xlc.R
import app.order.apply.QiyuHelper
import app.share2.ClickUtils
import com.shop.app.route.LoginChecker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsChildClickListener(
    private val activity: ActivityDetailActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adpter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The row is cast before the id is checked, so every child click on this adapter must come
        // from an ActivityDetailItem row.
        val goodsItem: ActivityDetailItem = adpter.getItem(position) as ActivityDetailItem
        if (view.id == R.id.tv_add_cart) {
            if (ClickUtils.isFastClick()) return
            if (!LoginChecker.checkLogin()) return

            // activityDetail must already be loaded, or the !! throws. Its end time becomes the
            // entry's cuttingOrderTime, and its id is widened to Long.
            val detail = activity.activityDetail!!
            val goods = LocalAddShoppingCartExtraBean()
            goods.activityId = detail!!.id.toLong()
            goods.activityName = detail.name
            goods.agencyPrice = goodsItem.agencyPrice
            goods.mainImage = goodsItem.mainImage
            goods.spuCode = goodsItem.spuCode
            goods.goodId = goodsItem.id
            goods.supplierId = goodsItem.supplierId
            goods.goodName = goodsItem.title
            // Retail and settlement prices are stored as text on the cart bean.
            goods.retailPrice = goodsItem.retailPrice.toString() + ""
            goods.settlementPrice = goodsItem.settlementPrice.toString() + ""
            goods.cuttingOrderTime = detail.endTime
            activity.presenter.addActivityToCart(goods)

        } else if (view.id == R.id.tv_share) {
            if (!LoginChecker.checkLogin()) return
            if (ClickUtils.isFastClick()) return
            // Sharing asks for storage access first; the share dialog opens once it is granted.
            activity.requestStoragePermissions(goodsItem)

        } else if (view.id == R.id.tv_add_shop) {
            if (!LoginChecker.checkLogin()) return
            if (ClickUtils.isFastClick()) return
            // SKU loading takes the id and supplier from the activity, not from the row, together
            // with the row's spuCode.
            activity.presenter.loadSkuList(activity.activityDetail!!.id, goodsItem.spuCode,
                activity.activityDetail!!.supplierId)

        } else if (view.id == R.id.tv_ask_service) {
            if (!LoginChecker.checkLogin()) return
            if (ClickUtils.isFastClick()) return
            val info = ServiceDetailInfo()
            info.productName = goodsItem.title
            info.price = goodsItem.retailPrice.toString() + ""
            // The first image is read directly, so imageList must be non-empty or this throws.
            info.imgUrl = goodsItem.imageList[0] as String
            QiyuHelper.openConsultService(activity, "商品详情", info)
        }
    }
}
