/*
 * Renders each AddressInfo as one row showing receiver name, phone, the four address parts joined
 * by spaces and a default badge. Taps on the edit and delete buttons are forwarded to the
 * child-click listener.
 */
package address.adapter

import com.shop.xiaolancang.bean.address.AddressInfo
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddressItemAdapter :
    BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.item_address_info) {

    override fun convert(helper: BaseViewHolder, item: AddressInfo) {
        helper.addOnClickListener(R.id.tv_edit_address)
        helper.addOnClickListener(R.id.tv_delete_address)
        helper.setText(R.id.tv_receiver_name, item.receiverName)
        helper.setText(R.id.tv_phone_number, item.receiverPhone)
        // For example, Guangdong, Shenzhen, Nanshan and a street line give "Guangdong Shenzhen
        // Nanshan street line".
        val address = item.provinceName + " " + item.cityName + " " + item.districtName + " " +
                item.detailAddress
        helper.setText(R.id.tv_address, address)
        helper.setVisible(R.id.tv_default_address, item.isIsDefault)
    }
}
