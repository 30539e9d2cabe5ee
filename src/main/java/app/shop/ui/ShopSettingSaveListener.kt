/*
 * Collects the shop settings form and saves it. The touch switch becomes 1 or 0. The add-on price
 * comes from the custom field when customSelected is set, and from activity.addPrice otherwise.
 * isShopSet chooses updateShop over createShop, and both receive the same five values.
 */
package app.shop.ui

import android.view.View
import com.shop.xiaolancang.shop.view.ShopSettingActivity
import kotlinx.android.synthetic.main.activity_shop_setting.*
import com.hjq.toast.ToastUtils
import com.blankj.utilcode.util.StringUtils

class ShopSettingSaveListener(val activity: ShopSettingActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        val touchId = activity.sv_touch_id
        val checked = if (touchId.isChecked) {
            1
        } else {
            0
        }
        val addPrice = if (activity.customSelected) {
            val et = activity.et_custom_price.text.toString()
            // An empty custom price shows a toast and returns before any presenter call.
            if (StringUtils.isEmpty(et)) {
                ToastUtils.show("加价不能为空")
                return
            }
            et
        } else {
            activity.addPrice.toString()
        }

        if (activity.isShopSet) {
            activity.presenter.updateShop(checked, activity.et_shop_name.text.toString(), activity.logoUrl, addPrice, activity.qrCodeUrl)
        } else {
            activity.presenter.createShop(checked, activity.et_shop_name.text.toString(), activity.logoUrl, addPrice, activity.qrCodeUrl)
        }
    }
}
