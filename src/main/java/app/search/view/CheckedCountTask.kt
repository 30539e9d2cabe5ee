/*
 * Adds up the checked cart quantities that belong to the logged-in user, then shows the total on
 * the result activity's cart badge in onResult.
 */
package app.search.view

import app.cart.db.GoodsInfoDb
import app.share2.AsyncTask
import app.user.session.UserManager
import com.shop.xiaolancang.search.view.SearchResultActivity

/** 异步计算购物车中已选中的商品数量。 */
internal class CheckedCountTask(private val activity: SearchResultActivity) : AsyncTask<Int>() {
    override fun compute(): Int {
        val goodsInfos = GoodsInfoDb.findAll()
        // Without user info, 0 is returned and currentPage is left unchanged.
        val userInfo = UserManager.getInstance().userInfo ?: return 0
        for (i in goodsInfos.indices) {
            goodsInfos[i].handleReason()
            // handleReason is called before reason is read. Items whose reason is 2, or that are
            // not checked, add nothing.
            if (goodsInfos[i].reason != 2 && goodsInfos[i].isChecked == 1) {
                val userId = goodsInfos[i].userId
                val info = UserManager.getInstance().userInfo
                if (userId == info.id) {
                    // The quantities are added onto activity.currentPage, not onto a fresh
                    // counter. For example, 2 plus checked numbers 1 and 3 gives 6.
                    activity.currentPage += goodsInfos[i].number
                }
            }
        }
        return activity.currentPage
    }

    override fun onResult(result: Int) {
        activity.updateCartBadge(result)
    }
}
