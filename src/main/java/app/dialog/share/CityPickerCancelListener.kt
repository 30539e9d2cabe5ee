package app.dialog.share

import android.view.View

internal class CityPickerCancelListener(private val picker: CityPickerDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        // Only dismiss() is called; cityItemClickListener is not notified on this path.
        picker.dismiss()
    }
}
