/*
 * Lets the user change an order's delivery address. It reads the current AddressInfo and order
 * number from the launching intent, shows the receiver and address, and hands the pick, cancel and
 * confirm clicks to external listeners. A picked address returns through onActivityResult, which
 * replaces addressInfo and sets addressChanged. updateAddressText reads both of these. When the
 * presenter calls onOrderAddressSet, the activity posts AddressChangedEvent on EventBus, returns
 * the address to its caller and closes.
 */
package com.shop.xiaolancang.address.view

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.shop.base.base.BaseListActivity
import com.hjq.toast.ToastUtils
import com.shop.xiaolancang.bean.address.AddressInfo
import com.union.xlc.R
import address.listener.AlterAddressCloseListener
import address.listener.AlterAddressSubmitListener
import address.listener.OpenAddressListListener
import address.presenter.OrderAddressPresenter
import app.shop.core.event.AddressChangedEvent
import org.greenrobot.eventbus.EventBus

/**
 * 修改地址界面
 */
class AlterAddressActivity : BaseListActivity<OrderAddressPresenter>(), OrderAddressPresenter.OrderAddressView {

    override fun getLayoutId(): Int
        = R.layout.activity_alter_address

    override fun createPresenter(): OrderAddressPresenter = OrderAddressPresenter()

    /**
     * Null when the intent carried no "addressInfo" extra; updateAddressText then leaves both
     * labels as the layout set them.
     */
    var addressInfo: AddressInfo? = null
    /**
     * The empty default is replaced in initWidgets, and getStringExtra yields null when no
     * "orderNo" extra exists.
     */
    var orderNo: String? = ""

    /**
     * Stays false until a picked address arrives and selects the full-address format in
     * updateAddressText.
     */
    var addressChanged: Boolean = false

    override fun initWidgets() {

        addressInfo = intent?.getParcelableExtra("addressInfo")
        orderNo = intent?.getStringExtra("orderNo")
    }

    override fun initViews() {
        setTitle("修改地址")

        // This shows data only if initWidgets has already filled addressInfo.
        updateAddressText()

        findViewById<LinearLayout>(R.id.ll_alert_address).setOnClickListener(OpenAddressListListener)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(AlterAddressCloseListener(this))
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(AlterAddressSubmitListener(this))
    }

    override fun initListeners() {
    }

    /**
     * Before any pick, only detailAddress is shown. After a pick, province, city, district and
     * detail are joined with spaces, for example "P C D 5 Main St".
     */
    fun updateAddressText() {
        addressInfo?.let {
            findViewById<TextView>(R.id.tv_name_phone).text = "${it.receiverName} ${it.receiverPhone}"
            if (addressChanged)
                findViewById<TextView>(R.id.tv_address).text = "${it.provinceName} ${it.cityName} ${it.districtName} ${it.detailAddress}"
            else
                findViewById<TextView>(R.id.tv_address).text = "${it.detailAddress}"
        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled pick, keeps the current address and flag.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                111 -> {
                    val bean = data?.getParcelableExtra<AddressInfo>("addressInfo")
                    // A result with no "addressInfo" extra changes nothing.
                    bean?.let {
                        addressInfo = bean
                        addressChanged = true
                        updateAddressText()
                    }
                }
            }
        }
    }

    override fun onOrderAddressSet(result: String) {
        ToastUtils.show("修改成功")
        EventBus.getDefault().post(AddressChangedEvent())
        val intent = Intent()
        intent.putExtra("newAddress", addressInfo)
        // Result code 100 is not RESULT_OK (-1), so the caller must match 100. setResult has to
        // run before finish() to reach the caller.
        setResult(100, intent)
        EventBus.getDefault().post(AddressChangedEvent())
        finish()
    }

}
