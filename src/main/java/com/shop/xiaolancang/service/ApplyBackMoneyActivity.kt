/*
 * Collects a refund request for one order and submits it through RefundPresenter. initListeners
 * loads the order detail, which fills the goods list and the paid amount. The user picks a reason
 * from the reason dialog and adds up to three proof pictures. picPaths is shared by the picture
 * adapter, the picture callbacks and submitApply. While allowAddPic is true, its first entry is an
 * empty placeholder for adding a picture. picSource decides whether onPermissionsFinished opens
 * the camera or the album, and the picked file goes through uploadPic. showUploadedImage then
 * appends the path the server returns. A successful submit posts a RefundAppliedEvent and closes
 * the screen.
 */
package com.shop.xiaolancang.service

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GoodsInfoAdapter
import app.adapter.PictureAdapter
import app.dialog.share.showApplyBackMoney
import app.dialog.share.showPictureSelect
import app.model.RefundAppliedEvent
import app.order.apply.AddPictureClickListener
import app.order.apply.CancelReasonSelectedListener
import app.order.apply.DeletePictureClickListener
import app.order.apply.PicChooserDialogCallback
import app.order.apply.PickImageCallback
import app.order.apply.ReasonClickListener
import app.order.apply.RefundPresenter
import app.order.apply.ShowDialogClickListener
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.sl.utakephoto.crop.CropOptions
import com.union.xlc.R
import com.hjq.toast.ToastUtils
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_apply_back_money.*

class ApplyBackMoneyActivity : BaseActivity<RefundPresenter>(), RefundPresenter.RefundView {
    private var orderNo: String = ""
    private lateinit var picAdapter: PictureAdapter
    var mCancelReason: CancelReason? = null
    private lateinit var orderGoodsAdapter: GoodsInfoAdapter
    // 1 opens the camera and 2 opens the album in onPermissionsFinished; any other value opens
    // nothing.
    var picSource = 0
    val picPaths = ArrayList<String>()
    // Defaults to 0 when the intent lacks the extra, and is passed unchanged to submitRefund.
    private var applyType: Int = 0
    // Turns false once three pictures are uploaded and the placeholder is dropped; submitApply
    // reads it to decide whether index 0 is the placeholder.
    var allowAddPic = true

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_back_money
    }

    override fun createPresenter(): RefundPresenter {
        return RefundPresenter()
    }

    override fun initWidgets() {
        orderNo = intent?.getStringExtra("orderNo") ?: ""
        applyType = intent?.getIntExtra("applyType", 0) ?: 0//申请售后类型
    }

    override fun initViews() {
        setTitle("申请退款")
        btn_submit.setOnClickListener(ReasonClickListener(this))
        tv_back_money_cause.setOnClickListener(ShowDialogClickListener(this))
        orderGoodsAdapter = GoodsInfoAdapter()
        goods_list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ApplyBackMoneyActivity)
            adapter = orderGoodsAdapter
        }
        // The placeholder must be in the list before the adapter is built, so the list starts as
        // one empty entry.
        picPaths.add("")
        picAdapter = PictureAdapter(picPaths).apply {
            setOnItemClickListener(AddPictureClickListener(this@ApplyBackMoneyActivity))
            setOnItemChildClickListener(DeletePictureClickListener(this,this@ApplyBackMoneyActivity))
        }
        rv_pic_list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ApplyBackMoneyActivity, RecyclerView.HORIZONTAL, false)
            adapter = picAdapter
        }
    }

    override fun initListeners() {
        presenter.loadOrderDetail(orderNo)
    }

    fun openPicChooser() {
        if (picPaths.size > 3) {
            return
        }
        unregisterEventBus()
        showPictureSelect(this, PicChooserDialogCallback(this))
    }

    override fun onPermissionsFinished() {
        // The base handling runs first, and then the chosen picture source is opened.
        super.onPermissionsFinished()
        when (picSource) {
            1 -> {
                val takePhoto = UTakePhoto.with(this)
                takePhoto.openCamera()
                takePhoto.setCrop(CropOptions.Builder().create())
                takePhoto.setCompressConfig(com.sl.utakephoto.compress.CompressConfig.Builder().create())
                takePhoto.build(picSelectListener)
            }
            2 -> {
                val takePhoto = UTakePhoto.with(this)
                takePhoto.openAlbum()
                takePhoto.setCrop(CropOptions.Builder().create())
                takePhoto.setCompressConfig(com.sl.utakephoto.compress.CompressConfig.Builder().create())
                takePhoto.build(picSelectListener)
            }
        }
    }

    // A single callback instance receives results from both the camera and the album.
    private var picSelectListener: ITakePhotoResult = PickImageCallback(this)

    override fun showOrderDetail(result: MyOrderItemInfo) {
        orderGoodsAdapter.setNewData(result.skuList)
        tv_back_money_amount.text = "¥${result.payAmount}"
    }

    override fun showCancelReasons(result: List<CancelReason>) {
        showApplyBackMoney(this, result, CancelReasonSelectedListener(this))
    }

    // An empty path is ignored. Otherwise the name is the part from the first "/" onward:
    // "cache/a.jpg" gives "/a.jpg", and "/storage/a.jpg" gives the whole path.
    fun uploadPic(filePath: String) {
        if (!TextUtils.isEmpty(filePath)) {
            filePath.apply {
                val index = indexOf("/")
                val fileName = this.substring(index)
                presenter.uploadProofImage(fileName, filePath)
            }
        }
    }

    override fun showUploadedImage(result: String) {
        // Trace from [""]: after the first upload it is ["", p1], and after the third it is ["",
        // p1, p2, p3]. At size 4 the placeholder is removed, leaving [p1, p2, p3].
        picPaths.add(result)
        // Three pictures reached: drop the add placeholder at the front
        if (picPaths.size == 4) {
            picPaths.removeAt(0)
            allowAddPic = false
        }
        // A full refresh covers the case where an add and a removal happen in the same call.
        picAdapter.notifyDataSetChanged()
    }

    fun submitApply() {
        // A reason is required; without one, the user sees a toast and nothing is sent.
        if (mCancelReason == null) {
            ToastUtils.show("请选择退款原因")
            return
        }
        val remark = et_back_money_remark.text.toString()
        // The add placeholder is not sent with the pictures
        val pics = ArrayList(picPaths)
        if (allowAddPic) {
            pics.removeAt(0)
        }
        presenter.submitRefund(
            orderNo,
            pics,
            mCancelReason!!.reason,
            remark,
            applyType
        )
    }

    override fun showSubmitSuccess(result: String) {
        ToastUtils.show("退款申请成功")
        // ApplyServiceActivity subscribes to this event and finishes itself shortly after it
        // arrives.
        EventBus.getDefault().post(RefundAppliedEvent())
        finish()
    }

}
