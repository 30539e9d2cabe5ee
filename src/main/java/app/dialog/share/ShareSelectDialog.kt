/*
 * Lets the user pick one of three share card types and an added amount (none, 5, 10, 20 or a typed
 * custom value), then reports the item, amount and type to a ShareListener. The item comes from
 * the "detailInfo" argument, and the dialog dismisses itself when that is missing. The shared
 * state is shareType, price and isCustomPrice, plus one cached Bitmap per type. updateSelection
 * asks ShareHelper2 for a preview only when that type's cache slot is empty. Amount changes go
 * through setPriceMode and refreshCustomPrice, and both end in refreshPriceTexts. A soft-keyboard
 * listener is registered in setupView and removed in onDestroy.
 */
package app.dialog.share

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseDialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import app.share2.PriceCalculator
import app.share2.ShareHelper2
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.widget.SelectStatusView
import com.union.xlc.R

class ShareSelectDialog : BaseDialogFragment() {

    private var detailItem: ActivityDetailItem? = null
    private var price : Double = 0.0
    private var shareType : Int = 1

    private var listener: ShareListener? = null

    /**
     * True only after the custom-price button was chosen. While it is set, refreshCustomPrice
     * takes price from the EditText.
     */
    private var isCustomPrice = false

    /**
     * These are preview caches for types 1, 2 and 3. Once a type's bitmap is stored, it is reused
     * for that type even after price changes.
     */
    private var firstBitmap : Bitmap? = null
    private var secondBitmap : Bitmap? = null
    private var thirdBitmap : Bitmap? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_share_select
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun setupView() {
        // The lambda ends in an assignment, so it yields Unit, and the elvis branch runs only when
        // there are no arguments. The null check below also catches arguments that lack the key.
        arguments?.run {
            detailItem = getParcelable("detailInfo")
        } ?: dismissAllowingStateLoss()
        if (detailItem == null) {
            dismissAllowingStateLoss()
            return
        }

        // The first preview is requested for type 1 with the starting price of 0.0.
        updateSelection(shareType)
        refreshPriceTexts()
        // This must run after refreshPriceTexts. It disables "no add" so that the disabled button
        // marks the current amount choice.
        bindAddButtons()

        bindSelectClicks()
        // the keyboard callback reports 0 when the custom price should be re-read
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), KeyboardUtils.OnSoftInputChangedListener {
            // The listener receives the soft-input height, so 0 means the keyboard has just
            // closed.
            if (it == 0) {
                refreshCustomPrice()
            }
        })
    }

    override fun onDestroy() {
        // Unregistering goes through the activity window, matching the registration made with
        // requireActivity in setupView.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroy()
    }
    private fun bindSelectClicks() {
        requireView().findViewById<LinearLayout>(R.id.ll_select_first).setOnClickListener {
            shareType = 1
            updateSelection(shareType)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_select_second).setOnClickListener {
            shareType = 2
            updateSelection(shareType)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_select_third).setOnClickListener {
            shareType = 3
            updateSelection(shareType)
        }
        requireView().findViewById<TextView>(R.id.tv_to_share).setOnClickListener {
            // Reading the EditText first folds in a custom value that was typed while the keyboard
            // was still open.
            refreshCustomPrice()
            KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_custom_price))
            // setupView returns before any listener is bound when detailItem is null, so the
            // assertion holds here.
            listener?.onItemUpdated(detailItem!!, price, shareType)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Marks the tapped tile, then shows the cached preview for fromType or requests one. The
     * callback stores the result in that type's slot before displaying it. Values other than 1, 2
     * or 3 do nothing.
     */
    private fun updateSelection(fromType: Int) {
        when(fromType) {
            1 -> {
                val selectFirst: SelectStatusView = requireView().findViewById(R.id.select_first)
                resetSelection(selectFirst)
                if (firstBitmap == null)  {
                    ShareHelper2.shareItem(context as Activity, detailItem!!, price, fromType, object : BitmapCallback {
                        override fun onBitmapLoaded(resource: Bitmap) {
                            firstBitmap = resource
                            requireView().findViewById<ImageView>(R.id.iv_picture).setImageBitmap(firstBitmap)
                        }
                    })
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_picture).setImageBitmap(firstBitmap)
                }
            }

            2 -> {
                val selectSecond: SelectStatusView = requireView().findViewById(R.id.select_second)
                resetSelection(selectSecond)
                if (secondBitmap == null)  {
                    ShareHelper2.shareItem(context as Activity, detailItem!!, price, fromType, object : BitmapCallback {
                        override fun onBitmapLoaded(resource: Bitmap) {
                            secondBitmap = resource
                            requireView().findViewById<ImageView>(R.id.iv_picture).setImageBitmap(secondBitmap)
                        }
                    })
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_picture).setImageBitmap(secondBitmap)
                }
            }

            3 -> {
                val selectThird : SelectStatusView = requireView().findViewById(R.id.select_third)
                resetSelection(selectThird)
                if (thirdBitmap == null)  {
                    ShareHelper2.shareItem(context as Activity, detailItem!!, price, fromType, object : BitmapCallback {
                        override fun onBitmapLoaded(resource: Bitmap) {
                            thirdBitmap = resource
                            requireView().findViewById<ImageView>(R.id.iv_picture).setImageBitmap(thirdBitmap)
                        }
                    })
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_picture).setImageBitmap(thirdBitmap)
                }
            }
        }
    }

    /**
     * The agency text is PriceCalculator.calculate(agencyPrice, price). The income text feeds that
     * same result into calculate together with settlementPrice, so every change to price must be
     * followed by this call.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshPriceTexts() {
        detailItem?.let {
            requireView().findViewById<TextView>(R.id.tv_settlement_price).setText("建议售价\u00a5" + it.settlementPrice)
            requireView().findViewById<TextView>(R.id.tv_agency_price).setText("（代费" + PriceCalculator.calculate(it.agencyPrice, price) + "）")
            requireView().findViewById<TextView>(R.id.tv_income_price).setText(PriceCalculator.calculate(it.settlementPrice, PriceCalculator.calculate(it.agencyPrice, price)).toString())
            requireView().findViewById<TextView>(R.id.tvRetailPrice).setText("\u00a5" + it.retailPrice)
            // The retail price is drawn struck through.
            requireView().findViewById<TextView>(R.id.tvRetailPrice).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        }
    }

    private fun bindAddButtons() {
        requireView().findViewById<TextView>(R.id.tv_no_add).setEnabled(false)
        requireView().findViewById<TextView>(R.id.tv_no_add).setOnClickListener {
            // Each preset leaves custom mode. setPriceMode then hides the keyboard and recomputes
            // the texts, with price already updated.
            price = 0.0
            setPriceMode(it, false)
        }
        requireView().findViewById<TextView>(R.id.tv_add_five).setOnClickListener {
            price = 5.0
            setPriceMode(it, false)
        }
        requireView().findViewById<TextView>(R.id.tv_add_ten).setOnClickListener {
            price = 10.0
            setPriceMode(it, false)
        }
        requireView().findViewById<TextView>(R.id.tv_add_twenty).setOnClickListener {
            price = 20.0
            setPriceMode(it, false)
        }
        // Choosing custom does not change price yet. The value is read later, when the keyboard
        // closes or share is tapped.
        requireView().findViewById<TextView>(R.id.tv_custom_price).setOnClickListener {
            setPriceMode(it, true)
        }
    }

    /**
     * All three tiles are cleared first, so only the tile passed in ends up selected.
     */
    private fun resetSelection(view: SelectStatusView) {
        requireView().findViewById<SelectStatusView>(R.id.select_first).setSelect(false)
        requireView().findViewById<SelectStatusView>(R.id.select_second).setSelect(false)
        requireView().findViewById<SelectStatusView>(R.id.select_third).setSelect(false)

        view.setSelect(true)
    }

    /**
     * Re-enables all five amount buttons and then disables the one passed in. That disabled button
     * is how the current choice is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun setPriceMode(view: View, isCustom: Boolean) {
        isCustomPrice = isCustom
        requireView().findViewById<TextView>(R.id.tv_no_add).setEnabled(true)
        requireView().findViewById<TextView>(R.id.tv_add_five).setEnabled(true)
        requireView().findViewById<TextView>(R.id.tv_add_ten).setEnabled(true)
        requireView().findViewById<TextView>(R.id.tv_add_twenty).setEnabled(true)
        requireView().findViewById<TextView>(R.id.tv_custom_price).setEnabled(true)
        view.isEnabled = false
        if (isCustom) {
            // In custom mode the label is hidden while the EditText takes input, and the cursor is
            // moved to the end of the existing text.
            requireView().findViewById<TextView>(R.id.tv_custom_price)?.visibility = View.GONE
            KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.et_custom_price))
            requireView().findViewById<EditText>(R.id.et_custom_price)?.run {
                setSelection(getText().toString().length)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_custom_price)?.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_custom_price))
            // isCustomPrice is already false at this point, so this call only refreshes the label
            // and the price texts and leaves price unchanged.
            refreshCustomPrice()
        }
    }

    /**
     * The label shows the typed text followed by the unit, or the default text when the field is
     * empty. In custom mode, "12.5" sets price to 12.5.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshCustomPrice() {
        val customPrice = requireView().findViewById<EditText>(R.id.et_custom_price).getText().toString()
        if (TextUtils.isEmpty(customPrice)) {
            requireView().findViewById<TextView>(R.id.tv_custom_price).setText("自定义")
        } else {
            requireView().findViewById<TextView>(R.id.tv_custom_price).setText(customPrice + "元")
        }
        if (isCustomPrice) {
            val customValue = customPrice.toDoubleOrNull()
            if (customValue != null) {
                price = customValue
            } else {
                // Empty or non-numeric input such as "abc" falls back to no added amount. The
                // setPriceMode call clears isCustomPrice, so its nested refreshCustomPrice does
                // not recurse again.
                price = 0.0
                setPriceMode(requireView().findViewById<TextView>(R.id.tv_no_add), false)
            }
        }
        refreshPriceTexts()
    }

    fun setListener(listener: ShareListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ShareListener {
        fun onItemUpdated(item: ActivityDetailItem, price: Double, type: Int)
    }
}
