/*
 * Passes the picker's province, city and district, each possibly null, to its callback if one is
 * set, then dismisses.
 */
package app.dialog.share

import android.view.View

internal class CityPickerConfirmListener(private val picker: CityPickerDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        picker.cityItemClickListener?.onAddressSelected(picker.province,picker.city, picker.district)
        picker.dismiss()
    }
}
