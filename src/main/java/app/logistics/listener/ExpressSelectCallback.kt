/*
 * Receives the express chosen in SelectExpressDialog, stores it on the EditLogisticsActivity held
 * by the listener that opened the dialog, then shows its name.
 */
package app.logistics.listener

import android.widget.TextView
import com.union.xlc.R
import app.dialog.share.SelectExpressDialog
import com.shop.xiaolancang.logistical.view.EditLogisticsActivity

/**
 * 选择快递回调
 */
internal class ExpressSelectCallback(val outer: SelectExpressClickListener) :
    SelectExpressDialog.SelectExpressListener {

    /**
     * 快递选择回调
     */
    override fun onExpressSelected(info: com.shop.xiaolancang.bean.ExpressInfo) {
        // The selection is stored before the label is read back, so the text view shows the
        // express just chosen.
        EditLogisticsActivity.setSelectedExpress(outer.activity, info)
        outer.activity.findViewById<TextView>(R.id.tv_select_address).text = EditLogisticsActivity.getSelectedExpress(
            outer.activity)?.name;

    }

}
