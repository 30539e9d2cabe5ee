/*
 * Bridges ShareSelectDialog's share listener to shareItem, passing the held activity with the
 * updated item, added price and type.
 */
package app.dialog.share

import androidx.appcompat.app.AppCompatActivity
import app.share2.shareItem
import com.shop.xiaolancang.bean.home.ActivityDetailItem

internal class ActivityDetailCallback(private val activity: AppCompatActivity) : ShareSelectDialog.ShareListener {
    override fun onItemUpdated(newItem: ActivityDetailItem, addPrice: Double, type: Int) {
        shareItem(activity, newItem, addPrice, type)
    }
}
