/*
 * Supplies a list adapter that inflates item_shop_bill for each AddressInfo row; convert leaves
 * every row view as inflated.
 */
package app.adapter2

import com.shop.xiaolancang.bean.address.AddressInfo
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddressAdapter : BaseQuickAdapter<AddressInfo, BaseViewHolder>(
    R.layout.item_shop_bill
) {
    override fun convert(helper: BaseViewHolder, item: AddressInfo) {

    }

}
