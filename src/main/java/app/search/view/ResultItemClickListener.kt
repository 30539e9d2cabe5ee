/*
 * Handles the buttons inside each search result row: add to cart, add to store, ask customer
 * service and share. Each action first passes a login check and a fast-click guard. It then hands
 * the row's item to the activity's presenter, to the consult service or to the share step. Cart
 * and store requests go through ActivityPresenter, whose callbacks report to its view.
 */
package app.search.view

import android.view.View
import com.shop.app.route.LoginChecker
import app.order.apply.QiyuHelper
import app.share2.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.ServiceDetailInfo
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.shop.xiaolancang.search.view.SearchResultActivity
import com.union.xlc.R

/** 搜索结果商品操作监听。 */
internal class ResultItemClickListener(
    private val activity: SearchResultActivity,
) : BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Items come from activity.searchResultAdapter rather than the adapter argument; a null item at this
     * position ends the click.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = activity.searchResultAdapter.getItem(position) ?: return
        when (view.id) {
            // Copies the row into a new cart extra bean. The item's endTime becomes
            // cuttingOrderTime and its title becomes goodName. The presenter then loads the spec
            // list, so nothing reaches the cart at this step.
            R.id.tv_add_cart -> {
                // The login check comes before the fast-click guard here, and the store and share
                // buttons use the same order.
                if (!LoginChecker.checkLogin()) return
                if (ClickUtils.isFastClick()) return
                val extraBean = LocalAddShoppingCartExtraBean()
                extraBean.activityId = item.activityId
                extraBean.activityName = item.activityName
                extraBean.cuttingOrderTime = item.endTime
                extraBean.mainImage = item.mainImage
                extraBean.goodId = item.id
                extraBean.agencyPrice = item.agencyPrice
                extraBean.spuCode = item.spuCode
                extraBean.supplierId = item.supplierId
                extraBean.goodName = item.title
                // Both prices are stored in the bean as strings, while agencyPrice is copied
                // unchanged.
                extraBean.retailPrice = item.retailPrice.toString()
                extraBean.settlementPrice = item.settlementPrice.toString()
                // addToCart loads the spec list, and AddToCartCallback then passes it with this
                // bean to showSkuList.
                activity.presenter.addToCart(extraBean)
            }
            R.id.tv_add_shop -> {
                if (!LoginChecker.checkLogin()) return
                if (ClickUtils.isFastClick()) return
                // The goods' own activity: a search in all activities has none of its own (0).
                activity.presenter.addToStore(item.activityId.toInt(), item.spuCode.toString(), item.supplierId.toInt())
            }
            R.id.tv_ask_service -> {
                // For this button the fast-click check runs before the login check, the reverse of
                // the other buttons.
                if (ClickUtils.isFastClick()) return
                if (!LoginChecker.checkLogin()) return
                val detailInfo = ServiceDetailInfo()
                detailInfo.productName = item.title
                detailInfo.price = item.retailPrice.toString()
                detailInfo.imgUrl = item.mainImage
                // Opens the consult service with a product card built from the title, retail price
                // and main image, plus a fixed label string.
                QiyuHelper.openConsultService(activity, "商品详情", detailInfo)
            }
            R.id.tv_share -> {
                if (!LoginChecker.checkLogin()) return
                if (ClickUtils.isFastClick()) return
                // Passes the item to selectItemAndRequestPermissions on the activity.
                activity.selectItemAndRequestPermissions(item)
            }
        }
    }
}
