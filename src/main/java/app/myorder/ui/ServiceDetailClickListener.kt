/*
 * Shared click listener; each click only constructs a new ServiceDetailInfo local.
 */
package app.myorder.ui

import android.view.View
import com.shop.xiaolancang.bean.ServiceDetailInfo

val ServiceDetailClickListener: View.OnClickListener = View.OnClickListener {
    val info: ServiceDetailInfo = ServiceDetailInfo()
}
