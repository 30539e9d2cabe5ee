/*
 * Routes taps on a return-order row's first action button by the row's operate text. A revoke
 * first asks for confirmation and then hands off to CancelReturnCallback, which reaches the
 * presenter through fragment. Logistics texts open the edit or tracking screen directly.
 */
package app.myorder.ui

import android.view.View
import app.constants.openEditLogistics
import app.constants.openLogisticalDetail
import app.dialog.share.showConfirm
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.union.xlc.R

class ReturnOrderItemClickListener(val fragment: MyReturnOrderServiceFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MyReturnOrderItemInfo
        when (view.id) {
            R.id.tv_btn_first -> {
                // The operate text must match one of these strings exactly; any other value,
                // including a pipe-joined list, does nothing.
                when (item.operate) {
                    "撤销申请" -> {
                        showConfirm(fragment.activity!!, "您将取消本次申请，如果问题未解决，您还可以再次发起，确定取消？", CancelReturnCallback(this, item))
                    }
                    "更改物流", "填写物流" -> {
                        openEditLogistics(item.returnNo)
                    }
                    "查看物流" -> {
                        openLogisticalDetail(1, item.returnNo)
                    }
                }
            }
        }
    }
}
