/*
 * Screen for creating or editing a shipping address. If an AddressInfo arrives in the intent extra
 * addressInfo, the form and the id and name fields are filled from it and the screen runs in edit
 * mode; otherwise it creates a new address. The public fields hold the region ids, names and
 * default flag that submitAddress sends to the presenter's update or add call. Either success
 * callback closes the screen.
 */
package com.shop.xiaolancang.address.view

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.union.xlc.R
import address.listener.AddressDefaultListener
import address.listener.AreaSelectListener
import address.listener.SaveAddressClickListener
import address.presenter.AddAddressPresenter
import com.shop.base.base.BaseListActivity
import app.dialog.share.showCityPicker
import com.shop.xiaolancang.bean.address.AddressInfo
import com.shop.xiaolancang.widget.NewSwitchButton
import com.hjq.toast.ToastUtils

class AddAddressActivity : BaseListActivity<AddAddressPresenter>(), AddAddressPresenter.AddAddressView {
    private var addressInfo: AddressInfo? = null
    var isDefault: Boolean = false
    var provinceId: String = ""
    var cityId: String = ""
    var districtId: String = ""
    var provinceName: String = ""
    var cityName: String = ""
    var districtName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_assress
    }

    override fun createPresenter(): AddAddressPresenter {
        return AddAddressPresenter()
    }

    /**
     * initViews reads addressInfo to pick the title, so it relies on this method running first.
     */
    override fun initWidgets() {
        addressInfo = intent.getParcelableExtra("addressInfo")
        if (addressInfo != null) {
            showAddressInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAddressInfo() {
        findViewById<EditText>(R.id.et_receiver_name).setText(addressInfo?.getReceiverName())
        findViewById<EditText>(R.id.et_phone_number).setText(addressInfo?.getReceiverPhone())
        // Names are joined with spaces, and a null name prints as the text null.
        findViewById<TextView>(R.id.tv_select_address).text = "${addressInfo?.getProvinceName()} ${addressInfo?.getCityName()} ${addressInfo?.getDistrictName()}"
        findViewById<EditText>(R.id.et_detail_address).setText(addressInfo?.getDetailAddress())
        // The non-null assertions cannot fail on a null addressInfo, because showAddressInfo runs
        // only after the null check.
        findViewById<NewSwitchButton>(R.id.sv_touch_id).setChecked(addressInfo?.isIsDefault()!!)
        isDefault = addressInfo?.isIsDefault()!!
        // Ids are filled through string templates, so a null id becomes the text "null". The name
        // fields are filled from the stored address, with a null name left empty.
        provinceId = "${addressInfo?.getProvinceId()}"
        cityId = "${addressInfo?.getCityId()}"
        districtId = "${addressInfo?.getDistrictId()}"
        provinceName = addressInfo?.getProvinceName() ?: ""
        cityName = addressInfo?.getCityName() ?: ""
        districtName = addressInfo?.getDistrictName() ?: ""
    }

    override fun initViews() {
        if (addressInfo == null) {
            setTitle("新建收货地址")
        } else {
            setTitle("编辑收货地址")
        }
        setMoreText("保存")
        findViewById<NewSwitchButton>(R.id.sv_touch_id).setOnCheckedChangeListener(AddressDefaultListener(this))
        findViewById<TextView>(R.id.tv_select_address).setOnClickListener(SaveAddressClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    fun showAddressPicker() {
        showCityPicker(this, AreaSelectListener(this))
    }

    /**
     * Checks the fields in form order (name, phone, region, then detail) and stops at the first
     * gap with a toast.
     */
    override fun onMoreTextClick(view: View) {
        val name = findViewById<EditText>(R.id.et_receiver_name).getText().toString().trim()
        if (isEmptyText(name)) {
            ToastUtils.show("请填写收货人地址")
            return
        }

        val phoneNum = findViewById<EditText>(R.id.et_phone_number).getText().toString().trim()
        if (isEmptyText(phoneNum)) {
            ToastUtils.show("请填写收货人手机号")
            return
        }

        val address = findViewById<TextView>(R.id.tv_select_address)
        // The region counts as chosen whenever its text differs from the placeholder, including
        // the text prefilled in edit mode.
        if (TextUtils.equals(address.getText().toString(), "请选择地区")) {
            ToastUtils.show("请选择地区")
            return
        }

        val detailAddress = findViewById<EditText>(R.id.et_detail_address).getText().toString().trim()
        if (isEmptyText(detailAddress)) {
            ToastUtils.show("请填写详细地址")
            return
        }

        submitAddress(phoneNum, name, detailAddress)

    }

    /**
     * Edit mode also sends the existing address id. In both modes the region ids and names come
     * from the fields, not from the shown region text.
     */
    private fun submitAddress(phoneNum: String, name: String, detailAddress: String) {
        if (addressInfo != null) {
            presenter.updateAddress(addressInfo!!.getId(), phoneNum, name, provinceId, provinceName,
                    cityId, cityName, districtId, districtName, detailAddress, isDefault)
        } else {
            presenter.addAddress(phoneNum, name, provinceId, provinceName,
                    cityId, cityName, districtId, districtName, detailAddress, isDefault)
        }
    }

    /**
     * Both results only close the screen; AddressManagerActivity reloads its list in onResume.
     */
    override fun onAddressAdded(addressInfo: AddressInfo) {
        finish()
    }

    override fun onAddressEdited() {
        finish()
    }

    override fun initListeners() {

    }
}
