/*
 * Turns a row tap in the address manager into a pick result. Unless the activity is in listing
 * mode, the tapped AddressInfo is returned to the caller as an OK result and the screen closes.
 */
package address.listener

import android.content.Intent
import android.view.View
import com.shop.xiaolancang.address.view.AddressManagerActivity
import com.shop.xiaolancang.bean.address.AddressInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddressSelectListener(private val activity: AddressManagerActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Type 0 only lists the addresses; any other type hands the tapped one back
        if (activity.type == 0) return
        val addressInfo = adapter.data[position] as AddressInfo
        // The caller reads the chosen address from the "addressInfo" extra, so this key must match
        // what the receiving side reads.
        val intent = Intent().apply { putExtra("addressInfo", addressInfo) }
        activity.setResult(android.app.Activity.RESULT_OK, intent)
        activity.finish()
    }
}
