/*
 * Click handler tied to a ShopSettingActivity that passes the tapped view and true to
 * selectAddOption, and sets no add price.
 */
package app.shop.ui

import android.view.View
import com.shop.xiaolancang.shop.view.ShopSettingActivity

internal class EnableRateClickListener(private val activity: ShopSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {

        ShopSettingActivity.selectAddOption(activity, v, true)
    }
}
