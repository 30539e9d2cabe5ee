/*
 * Click handler for a ShopSettingActivity: calls selectAddOption with the tapped view and false,
 * then setAddPrice with 20.0.
 */
package app.shop.ui

import android.view.View
import com.shop.xiaolancang.shop.view.ShopSettingActivity

internal class TwentyRateClickListener(private val activity: ShopSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {

        ShopSettingActivity.selectAddOption(activity, v, false)
        ShopSettingActivity.setAddPrice(activity, 20.0)
    }
}
