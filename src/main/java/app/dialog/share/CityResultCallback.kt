/*
 * Receives a region list from AddressRequests, caches it at the level given by resultType and
 * redraws that level in the dialog: 1 for provinces, 2 for the cities of parentId, 3 for the
 * districts of parentId. Any other type is ignored.
 */
package app.dialog.share

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.address.Address

internal class CityResultCallback(private val outer: CityPickerDialog, private val resultType: Int, private val parentId: Int) :
    Response.Result<List<Address>>() {
    override fun succeeded(result: List<Address>) {
        when (resultType) {
            1 -> {
                outer.addressHelper.setProvinces(result as ArrayList<Address>)
                outer.initProvinces()
            }
            2 -> {
                outer.addressHelper.setCities(parentId, result)
                outer.loadCities(parentId)
            }
            3 -> {
                outer.addressHelper.setDistricts(parentId, result)
                outer.loadDistricts(parentId)
            }
            else -> {
            }
        }
    }
}
