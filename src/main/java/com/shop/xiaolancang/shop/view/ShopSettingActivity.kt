/*
 * Shop settings screen for the shop logo, the QR code image, the shop name, a sync switch and a
 * markup amount, which is one of four fixed options or a custom value. initViews attaches click
 * listeners and reads the "isShopSet" extra: when true it fills the form from a DistributorBean in
 * the intent, otherwise it takes the logo from the session user's head portrait and selects no
 * markup. Picking an image runs saveSetting, then onPermissionsFinished, which opens the camera or
 * album by photoSource and sends results to photoListener. onImageUploaded then stores the url in
 * logoUrl or qrCodeUrl by uploadTarget.
 */
package com.shop.xiaolancang.shop.view

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import app.constants.ImageLoader
import com.union.xlc.R
import app.dialog.share.showPictureSelect
import app.shop.ui.EnableRateClickListener
import app.shop.ui.FiveRateClickListener
import app.shop.ui.ModeOneClickListener
import app.shop.ui.ModeTwoAltClickListener
import app.shop.ui.ModeTwoClickListener
import app.shop.ui.PermissionCallback
import app.shop.ui.ShopSettingPhotoListener
import app.shop.ui.ShopSettingSaveListener
import app.shop.ui.TenRateClickListener
import app.shop.ui.TwentyRateClickListener
import app.shop.ui.ZeroRateClickListener
import app.shop.presenter.ShopEditPresenter
import app.user.session.UserManager
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.shop.DistributorBean
import com.shop.xiaolancang.widget.NewSwitchButton
import com.sl.utakephoto.crop.CropOptions
import com.blankj.utilcode.util.StringUtils
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto

/**
 * @desc 店铺设置
 */
class ShopSettingActivity : BaseActivity<ShopEditPresenter>(), ShopEditPresenter.ShopEditView {

    internal var uploadTarget: Int = 0      // 1=logo, 其他=qrCodeUrl
    /**
     * True means an existing shop is being edited, and initViews fills the form from
     * distributorBean.
     */
    var isShopSet: Boolean = false
        private set
    /**
     * Assigned only when isShopSet is true and stays null otherwise, so refreshQrVisibility then
     * changes nothing.
     */
    private var distributorBean: DistributorBean? = null
    /**
     * Markup amount: initViews sets it for fixed values, updateCustomPrice sets it from the custom
     * field, and setAddPrice can also set it.
     */
    internal var addPrice = 0.0
    /**
     * updateCustomPrice copies the typed value into addPrice only while this is true.
     */
    internal var customSelected: Boolean = false

    /**
     * Any value other than 1 or 2 makes onPermissionsFinished open nothing.
     */
    internal var photoSource: Int = 0       // 1、2 对应两种取图方式
    var logoUrl: String = ""
        private set
    var qrCodeUrl: String = ""
        private set

    /**
     * A single instance, created with the activity, receives both camera and album results.
     */
    private val photoListener: ITakePhotoResult = ShopSettingPhotoListener(this)

    /**
     * Both branches assert non-null, so a null url throws NullPointerException whichever target is
     * set.
     */
    override fun onImageUploaded(url: String?) {
        if (uploadTarget == 1) {
            logoUrl = url!!
        } else {
            qrCodeUrl = url!!
        }
    }

    override fun onShopSaved(result: DistributorBean) {
        // Updates the session head portrait to the saved shop image and marks the user as having a
        // shop, before the screen closes.
        UserManager.getInstance().userInfo.headPortrait = result!!.image
        UserManager.getInstance().setHaveShop(true)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_setting

    override fun createPresenter(): ShopEditPresenter = ShopEditPresenter()

    @SuppressLint("SetTextI18n")
    fun updateCustomPrice() {
        val editText = findViewById<EditText>(R.id.et_custom_price)
        val price = editText.text.toString()
        // The label mirrors the custom field: empty shows "自定义", and "15" shows "15元".
        if (TextUtils.isEmpty(price)) {
            findViewById<TextView>(R.id.tv_custom_price)?.text = "自定义"
        } else {
            findViewById<TextView>(R.id.tv_custom_price)?.let {
                it.text = "${price}元"
            }
        }

        // With custom selected, "15" sets addPrice to 15.0, while an empty field falls back to the
        // no-markup option. That call passes false, so its nested updateCustomPrice only refreshes
        // the label and the recursion stops after one level.
        if (customSelected) {
            if (!TextUtils.isEmpty(price)) {
                addPrice = price.toDouble()
            } else {
                selectAddOption(findViewById<TextView>(R.id.tv_no_add)!!, false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun selectAddOption(selected: View, isCustom: Boolean) {
        // Re-enables all five options and then disables only the chosen view, so the disabled
        // state marks the current selection.
        customSelected = isCustom

        findViewById<TextView>(R.id.tv_no_add)?.isEnabled = true
        findViewById<TextView>(R.id.tv_add_five)?.isEnabled = true
        findViewById<TextView>(R.id.tv_add_ten)?.isEnabled = true
        findViewById<TextView>(R.id.tv_add_twenty)?.isEnabled = true
        findViewById<TextView>(R.id.tv_custom_price)?.isEnabled = true
        selected.isEnabled = false

        // Custom mode hides the label, opens the keyboard on the field and moves the cursor to the
        // end. Other modes hide the keyboard and refresh the label through updateCustomPrice.
        if (isCustom) {
            findViewById<TextView>(R.id.tv_custom_price)?.visibility = View.GONE
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_custom_price))
            // 调整光标
            val price = findViewById<EditText>(R.id.et_custom_price).text.toString()
            findViewById<EditText>(R.id.et_custom_price).setSelection(price.length)
        } else {
            findViewById<TextView>(R.id.tv_custom_price)?.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_custom_price))
            updateCustomPrice()
        }
    }

    override fun initViews() {
        // Allows at most three characters in the custom field, so the largest value is "999".
        findViewById<EditText>(R.id.et_custom_price)!!.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(3)))
        findViewById<TextView>(R.id.tv_no_add)?.setOnClickListener(ZeroRateClickListener(this))
        findViewById<TextView>(R.id.tv_add_five)?.setOnClickListener(FiveRateClickListener(this))
        findViewById<TextView>(R.id.tv_add_ten)?.setOnClickListener(TenRateClickListener(this))
        findViewById<TextView>(R.id.tv_add_twenty)?.setOnClickListener(TwentyRateClickListener(this))
        findViewById<TextView>(R.id.tv_custom_price)?.setOnClickListener(EnableRateClickListener(this))

        // The activity must be started with extras, or the !! throws.
        isShopSet = intent.extras!!.getBoolean("isShopSet")
        setTitle("店铺设置")

        findViewById<ImageView>(R.id.iv_shop_logo)!!.setOnClickListener(ModeOneClickListener(this))

        findViewById<LinearLayout>(R.id.ll_qr)!!.setOnClickListener(ModeTwoClickListener(this))
        findViewById<LinearLayout>(R.id.ll_update)!!.setOnClickListener(ModeTwoAltClickListener(this))

        findViewById<TextView>(R.id.tv_save).setOnClickListener(ShopSettingSaveListener(this))

        // When editing, the bean must exist in the extras, since each field read asserts non-null.
        if (isShopSet) {
            distributorBean = intent.extras!!.getParcelable<DistributorBean>("distributorBean")
            logoUrl = distributorBean!!.image
            qrCodeUrl = distributorBean!!.qrCode
            showLogo(distributorBean!!.image)
            findViewById<EditText>(R.id.et_shop_name)!!.setText(distributorBean!!.distributorName)
            findViewById<NewSwitchButton>(R.id.sv_touch_id)!!.setChecked(distributorBean!!.autoSyncActivity == 1)

            // Example: 5 selects tv_add_five and sets addPrice to 5.0. A value of 15 falls to the
            // else branch, which switches to custom mode and writes "15" into the field without
            // assigning addPrice itself.
            val addedPrice = distributorBean?.increasePrice
            when (addedPrice) {
                0 -> {
                    selectAddOption(findViewById<TextView>(R.id.tv_no_add), false)
                    addPrice = 0.0
                }
                5 -> {
                    selectAddOption(findViewById<TextView>(R.id.tv_add_five), false)
                    addPrice = 5.0
                }
                10 -> {
                    selectAddOption(findViewById<TextView>(R.id.tv_add_ten), false)
                    addPrice = 10.0
                }
                20 -> {
                    selectAddOption(findViewById<TextView>(R.id.tv_add_twenty), false)
                    addPrice = 20.0
                }
                else -> {
                    selectAddOption(findViewById<TextView>(R.id.tv_custom_price), true)
                    findViewById<EditText>(R.id.et_custom_price)!!.setText(addedPrice.toString())
                }
            }

            // Must run after distributorBean is assigned, because it reads that field.
            refreshQrVisibility()
        } else {
            val userInfo = UserManager.getInstance().userInfo
            val headPortrait = userInfo.headPortrait
            // If the head portrait is empty, logoUrl stays "" and the logo view is left unchanged.
            if (!TextUtils.isEmpty(headPortrait)) {
                logoUrl = headPortrait
                ImageLoader.displayWithPlaceholder(headPortrait, findViewById<ImageView>(R.id.iv_shop_logo)!!, R.drawable.my_default_portrait)
            }
            selectAddOption(findViewById<TextView>(R.id.tv_no_add), false)
            addPrice = 0.0
        }
    }

    override fun initListeners() {

    }

    fun saveSetting() {
        // The event bus is unregistered before the picture picker opens.
        unregisterEventBus()
        // Starts image selection; PermissionCallback receives this activity.
        showPictureSelect(this, PermissionCallback(this))
    }

    override fun onPermissionsFinished() {
        // Both sources apply the same crop options and deliver results to photoListener. They
        // differ only in opening the camera (1) or the album (2).
        when (photoSource) {
            1 -> {
                val photoSelectorBuilder = UTakePhoto.with(this)
                photoSelectorBuilder.openCamera()
                photoSelectorBuilder.setCrop(CropOptions.Builder().create())
                photoSelectorBuilder.setCompressConfig(com.sl.utakephoto.compress.CompressConfig.Builder().create())
                photoSelectorBuilder.build(photoListener)
            }
            2 -> {
                val photoSelectorBuilder = UTakePhoto.with(this)
                photoSelectorBuilder.openAlbum()
                photoSelectorBuilder.setCrop(CropOptions.Builder().create())
                photoSelectorBuilder.setCompressConfig(com.sl.utakephoto.compress.CompressConfig.Builder().create())
                photoSelectorBuilder.build(photoListener)
            }
        }
    }

    /**
     * Both views follow the qrCode of the original distributorBean rather than qrCodeUrl, so an
     * upload alone does not change which one shows.
     */
    internal fun refreshQrVisibility() {
        if (distributorBean != null) {
            // 有二维码时显示 ll_qr，没有时显示 ll_update
            findViewById<LinearLayout>(R.id.ll_qr)!!.visibility = if (StringUtils.isEmpty(distributorBean!!.qrCode)) View.GONE else View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_update)!!.visibility = if (StringUtils.isEmpty(distributorBean!!.qrCode)) View.VISIBLE else View.GONE
        }
    }

    internal fun showLogo(url: String) {
        ImageLoader.displayRounded(url, findViewById<ImageView>(R.id.iv_shop_logo)!!, 4)
    }

    companion object {
        @JvmStatic
        fun selectAddOption(activity: ShopSettingActivity, selected: View, isCustom: Boolean) =
            activity.selectAddOption(selected, isCustom)

        @JvmStatic
        fun setAddPrice(activity: ShopSettingActivity, price: Double) {
            activity.addPrice = price
        }

        @JvmStatic
        fun setUploadTarget(activity: ShopSettingActivity, target: Int) {
            activity.uploadTarget = target
        }

        @JvmStatic
        fun saveSetting(activity: ShopSettingActivity) = activity.saveSetting()
    }

}
