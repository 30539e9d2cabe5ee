/*
 * Counts goods in the local cart database in the background and hands the total to the activity's
 * cart badge. compute adds the number of each checked item that belongs to the current user and
 * whose reason is not 2, and onResult passes the total to updateCartTip.
 */
package app.detail.listener

import app.cart.db.GoodsInfoDb
import app.share2.AsyncTask
import app.user.session.UserManager
import com.shop.xiaolancang.home.view.ActivityDetailActivity

class CartCountTask(
    private val activity: ActivityDetailActivity
) : AsyncTask<Int>() {

    override fun compute(): Int {
        // With no logged-in user, the result is 0 and pageNum is left as it was.
        val info = UserManager.getInstance().userInfo ?: return 0
        val goodsInfoList = GoodsInfoDb.findAll()
        // Adds the numbers of the current user's checked goods whose reason is not 2
        for (i in 0 until goodsInfoList.size) {
            goodsInfoList[i].handleReason()
            if (goodsInfoList[i].reason != 2) {
                if (goodsInfoList[i].isChecked == 1
                    && goodsInfoList[i].userId == UserManager.getInstance().userInfo.id
                ) {
                    // The sum builds on pageNum itself, so earlier contents count too. For
                    // example, pageNum 2 plus items of 1 and 3 returns 6.
                    activity.pageNum = activity.pageNum + goodsInfoList[i].number
                }
            }
        }
        return activity.pageNum
    }

    override fun onResult(tip: Int) {
        activity.updateCartTip(tip)
    }
}
