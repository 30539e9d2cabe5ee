/*
 * Click handler that sets the ShopSettingActivity's upload target to 2, then calls saveSetting;
 * its steps match ModeTwoClickListener exactly.
 */
package app.shop.ui

import android.view.View
import com.shop.xiaolancang.shop.view.ShopSettingActivity

internal class ModeTwoAltClickListener(private val activity: ShopSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        ShopSettingActivity.setUploadTarget(activity, 2)
        ShopSettingActivity.saveSetting(activity)
    }
}
