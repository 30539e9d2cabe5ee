/*
 * Click handler that sets the ShopSettingActivity's upload target to 1 and only then calls
 * saveSetting, so the new target is in place first.
 */
package app.shop.ui

import android.view.View
import com.shop.xiaolancang.shop.view.ShopSettingActivity

internal class ModeOneClickListener(private val activity: ShopSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        ShopSettingActivity.setUploadTarget(activity, 1)
        ShopSettingActivity.saveSetting(activity)
    }
}
