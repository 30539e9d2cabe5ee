/*
 * Receives the province, city and district chosen in the area picker. It copies their ids and
 * names into the add-address activity's fields and shows the joined names in the select-address
 * label.
 */
package address.listener

import app.widget.address.AddressSelectionCallback
import com.shop.xiaolancang.address.view.AddAddressActivity
import com.shop.xiaolancang.bean.address.Address
import android.widget.TextView
import com.union.xlc.R

class AreaSelectListener(private val presenter: AddAddressActivity) : AddressSelectionCallback() {
    override fun onAddressSelected(province: Address, city: Address?, district: Address?) {
        presenter.provinceId = province.id.toString()
        presenter.provinceName = province.address
        // City and district may be absent, so their id and name become empty strings; a
        // province-only pick shows the province name followed by two trailing spaces.
        presenter.cityId = city?.id?.toString() ?: ""
        presenter.cityName = city?.address ?: ""
        presenter.districtId = district?.id?.toString() ?: ""
        presenter.districtName = district?.address ?: ""
        val view = presenter.findViewById<TextView>(R.id.tv_select_address)
        view.text = presenter.provinceName + " " + presenter.cityName + " " + presenter.districtName
    }
}
