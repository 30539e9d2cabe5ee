/*
 * Handles the edit and delete buttons inside each address row. It records the tapped position on
 * the manager activity, then either opens the add-address screen with that address or shows a
 * confirm dialog whose DeleteConfirmListener deletes it.
 */
package address.listener

import android.view.View
import app.constants.openAddAddress
import app.dialog.share.showConfirm
import com.shop.xiaolancang.address.view.AddressManagerActivity
import com.shop.xiaolancang.bean.address.AddressInfo
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddressItemClickListener(val activity: AddressManagerActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val addressInfo = adapter.data[position] as AddressInfo
        // The position is stored before either branch, so the activity holds the row index on both
        // the edit and the delete path.
        activity.selectedPosition = position
        when (view.id) {
            R.id.tv_edit_address -> openAddAddress(addressInfo)
            R.id.tv_delete_address -> showConfirm(
                activity,
                "是否删除地址?", DeleteConfirmListener(this, addressInfo)
            )
        }
    }

}
