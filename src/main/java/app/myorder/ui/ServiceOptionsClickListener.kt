/*
 * Shows a tab-list popup anchored to the rl_down view. The popup is built on the first click and
 * kept in the activity's serviceHelper, so later clicks reuse it. Picks go to TabSelectListener.
 */
package app.myorder.ui

import android.view.View
import android.widget.RelativeLayout
import app.dialog.share.showTabList
import com.shop.xiaolancang.my.view.MyOrderServiceActivity
import com.union.xlc.R

class ServiceOptionsClickListener(val activity: MyOrderServiceActivity,val options:ArrayList<String>) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.serviceHelper == null) {
            activity.apply {
                serviceHelper = showTabList(
                    findViewById<RelativeLayout>(R.id.rl_down),
                    options,
                    TabSelectListener(this@ServiceOptionsClickListener)
                )
            }
        }
        activity.serviceHelper?.show()
    }
}
