/*
 * Top-level helpers that build and show the app's popups: confirm prompts, image preview, city,
 * picture and payment pickers, remark, sort, cancel-reason, share, express and update dialogs.
 * Most configure an XPopup.Builder for touch-outside and back-press dismissal, shadow and
 * animation. They then pass it either a built-in confirm view or a custom popup whose listener was
 * set first. A few instead add a DialogFragment to an activity's fragment manager. Callers get
 * results only through the listener or callback they pass in.
 */
package app.dialog.share

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.shop.xiaolancang.bean.ExpressInfo
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean
import app.share.ShareDialog as SharePopup
import app.widget.address.AddressSelectionCallback
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import app.base.BaseDialogFragment

/**
 * Delegates to showConfirmDialog with an empty title and touch-outside dismissal enabled.
 */
fun showConfirm(
    context: Context, content: String,
    confirmListener: OnConfirmListener
) {
    showConfirmDialog(context, "", content, true, confirmListener)
}

fun showConfirmWithTitle(
    context: Context,
    title: String,
    content: String,
    confirmListener: OnConfirmListener
) {
    showConfirmDialog(context, title, content, true, confirmListener)
}

/**
 * Shared confirm builder. The fixed cancel and confirm button texts are passed in that order, no
 * cancel listener is set, and the final false keeps the cancel button shown.
 */
fun showConfirmDialog(
    context: Context,
    title: String,
    content: String,
    dismissOnTouchOutside: Boolean,
    confirmListener: OnConfirmListener
) {
    XPopup.Builder(context).apply {
        this.dismissOnTouchOutside(dismissOnTouchOutside)
        hasShadowBg(true)
        popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
    }.asConfirm(
        title, content,
        "取消", "确定",
        confirmListener, null, false
    ).show()
}

/**
 * Same as showConfirmDialog without a title, but the caller supplies the confirm button text;
 * touch outside always dismisses.
 */
fun showConfirmWithButton(
    context: Context,
    content: String,
    confirm: String,
    confirmListener: OnConfirmListener
) {
    XPopup.Builder(context).apply {
        dismissOnTouchOutside(true)
        hasShadowBg(true)
        popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
    }.asConfirm(
        "", content,
        "取消", confirm,
        confirmListener, null, false
    ).show()
}

fun showImagePreview(
    context: Context,
    imageView: ImageView,
    list: List<String>,
    position: Int,
    view: View
) {
    // Opens the viewer on list starting at position, with imageView as the source view;
    // PopupImageTarget(view) and ImageLoader are passed as the viewer's target and loader.
    XPopup.Builder(context).asImageViewer(
        imageView, position, list,
        false, false, -1, -1,
        -1, true,
        PopupImageTarget(view), ImageLoader()
    ).show()
}

fun showCityPicker(context: Context, listener: AddressSelectionCallback) {
    // The listener is attached before the popup is handed to XPopup; outside taps do not dismiss
    // it.
    CityPickerDialog(context).apply {
        setOnCityItemClickListener(listener)
    }.let {
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
        }.asCustom(it)
    }.show()
}

fun showPictureSelect(context: Context, listener: PictureSelectDialog.PictureSelectListener) {
    PictureSelectDialog(context).apply {
        setOnItemClickListener(listener)
    }.let {
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
        }.asCustom(it)
    }.show()
}

fun showAddShoppingCart(
    extraBean: LocalAddShoppingCartExtraBean,
    provider1: RxAppCompatActivity,
    list: MutableList<SkuListBean>,
    callback: AddToCartDialog.AddCartListener?
) {
    // AddToCartDialog is a fragment dialog shown under the tag "edit"; the extra bean, SKU list
    // and callback are set on the instance before show.
    AddToCartDialog.newInstance("名字").apply {
        this.extraBean = extraBean
        skus = list
        setAddListener(callback)
    }.show(provider1.supportFragmentManager, "edit")
}

fun showAddRemark(
    context: Context,
    content: String?,
    onConfirmListener: RemarkDialog.RemarkCallback
) {
    // content is handed over as initialRemark and may be null.
    RemarkDialog(context).apply {
        initialRemark = content
        remarkListener = onConfirmListener
    }.let {
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(true)
            popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        }.asCustom(it)
    }.show()
}

/**
 * Builds the sort popup anchored at view and returns it so the caller can keep a reference; the
 * datas and itemClick callback are set on it before it is passed to asCustom.
 */
fun showTabList(
    view: View, datas: java.util.ArrayList<String>,
    itemClick: SortPopup.SortItemCallback
): SortPopup {
    val popupView = SortPopup(view.context, datas)
    popupView.setItemClick(itemClick)
    XPopup.Builder(view.context).apply {
        atView(view)
        dismissOnTouchOutside(true)
        asCustom(popupView)
    }
    return popupView
}

fun showCancelOrder(
    context: Context, datas: List<CancelReason>,
    itemClick: CancelReasonDialog2.ItemClickListener
) {
    // Button texts are given as confirm, then cancel.
    CancelReasonDialog2(
        context, datas,
        "确定", "取消"
    ).apply {
        setItemClick(itemClick)
    }.let {
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(true)
        }.asCustom(it)
    }.show() as CancelReasonDialog2
}

fun showApplyBackMoney(
    context: Context, datas: List<CancelReason>,
    itemClick: CancelReasonDialog.ReasonClickListener
) {
    CancelReasonDialog(context, datas,
        "确定", "取消").apply {
        setItemClick(itemClick)
    }.let {
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(true)
        }.asCustom(it)
    }.show()
}

/**
 * detailItem travels to ShareSelectDialog in the arguments Bundle under the key "detailInfo", and
 * the returned dialog gets an ActivityDetailCallback bound to activity.
 */
fun showShareSelect(activity: AppCompatActivity, detailItem: ActivityDetailItem) {
    val args = Bundle().apply {
        putParcelable("detailInfo", detailItem)
    }
    BaseDialogFragment.show(
        activity.supportFragmentManager,
        ShareSelectDialog::class.java, args
    ).setListener(ActivityDetailCallback(activity))
}

/**
 * SharePopup is the import alias for app.share.ShareDialog, distinct from the ShareDialog used in
 * showShareDialog.
 */
fun showSharePopup(context: Context, listener: SharePopup.OnShareSelectListener) {
    XPopup.Builder(context).apply {
        dismissOnTouchOutside(true)
    }.asCustom(
        SharePopup(context, listener)
    ).show()
}

fun showShareDialog(
    context: AppCompatActivity,
    callback: ShareDialog.ShareSelectCallback,
    increasePrice: Int
) {
    // increasePrice becomes the dialog's defaultVal, and the dialog is added under the tag
    // "share".
    ShareDialog().apply {
        defaultVal = increasePrice
        setSelectCallBack(callback)
    }.show(context.supportFragmentManager, "share")
}

/**
 * The listener may be null; the dialog then still checks for a selection but reports it to no one.
 * Outside taps do not dismiss.
 */
fun showPaymentChannels(
    context: Context, datas: List<PaymentChannelsBean>,
    onItemClick: PaymentChannelDialog.ChannelSelectListener?
) {
    XPopup.Builder(context).apply {
        dismissOnTouchOutside(false)
    }.asCustom(PaymentChannelDialog(context, datas, onItemClick)).show()
}

fun showExpressList(
    context: Context, datas: List<ExpressInfo>,
    listener: SelectExpressDialog.SelectExpressListener
) {
    XPopup.Builder(context).apply {
        dismissOnTouchOutside(false)
    }.asCustom(SelectExpressDialog(context, datas, listener)).show()
}

/**
 * Neither outside taps nor the back key dismiss this popup.
 */
fun showOptionPopup(context: Context, listener: PrivacyPolicyDialog.PolicyCallback) {
    XPopup.Builder(context).apply {
        dismissOnTouchOutside(false)
        dismissOnBackPressed(false)
        popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
    }.asCustom(PrivacyPolicyDialog(context, listener)).show()
}

/**
 * Outside taps never dismiss. isOnBackPressed decides whether the back key does, and isHideCancle
 * is passed through as the confirm view's hide-cancel flag.
 */
fun showUpdateDialog(
    context: Context,
    isOnBackPressed: Boolean,
    confirmListener: OnConfirmListener,
    isHideCancle: Boolean
) {
    XPopup.Builder(context).apply {
        dismissOnTouchOutside(false)
        dismissOnBackPressed(isOnBackPressed)
        popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
    }.asConfirm(
        "发现新版本，马上更新",
        "", "取消", "立即更新",
        confirmListener, null, isHideCancle
    ).show()
}
