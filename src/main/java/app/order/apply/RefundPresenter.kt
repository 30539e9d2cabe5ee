/*
 * Presenter behind the refund screen. It loads the order detail and the return reasons, uploads
 * proof images and submits the return. Each call is one lifecycle-bound request whose success goes
 * to the matching RefundView method. The presenter keeps no state, so the view must gather the
 * reason, uploaded URLs and remark and pass them to submitRefund.
 */
package app.order.apply

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.upload.upload
import app.net.request.OrderRequests
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.file.UpLoadResult
import com.shop.xiaolancang.bean.order.CancelReason
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

/**
 * 申请退货Presenter
 */
class RefundPresenter : BasePresenter<RefundPresenter.RefundView>() {

    /**
     * Same request as OrderDetailPresenter, but the result goes to RefundView.showOrderDetail.
     */
    fun loadOrderDetail(orderNo: String) {
        OrderRequests.getOrderDetail(orderNo, mProvider as LifecycleProvider<ActivityEvent>, object : Response.Result<MyOrderItemInfo>(true) {
            override fun succeeded(result: MyOrderItemInfo) {
                mvpView.showOrderDetail(result)
            }

        })
    }

    /**
     * Reasons are fetched from the server on every call, and nothing is cached here.
     */
    fun loadCancelReasons() {
        OrderRequests.queryReturnReasons(mProvider as LifecycleProvider<ActivityEvent>, object : Response.Result<List<CancelReason>>(true) {
            override fun succeeded(result: List<CancelReason>) {
                mvpView.showCancelReasons(result)
            }

        })
    }

    fun uploadProofImage(fileName: String, filePath: String) {
        // Unlike the other requests, Response.Result is built here with no argument, and only the
        // uploaded file's url reaches the view.
        upload(fileName, filePath, mProvider as LifecycleProvider<ActivityEvent>, object : Response.Result<UpLoadResult>() {

            override fun succeeded(result: UpLoadResult) {
                mvpView.showUploadedImage(result.url)
            }
        })
    }

    fun submitRefund(orderNo: String,
                     proofPics: List<String>,
                     reasonDesc: String,
                     returnRemark: String?,
                     returnType: Int) {
        // All fields are passed on unchanged; returnRemark may be null, and the server's success
        // message is sent to showSubmitSuccess.
        OrderRequests.submitReturn(orderNo, proofPics, reasonDesc, returnRemark, returnType,
                mProvider as LifecycleProvider<ActivityEvent>, object : Response.Result<String>(true) {

            override fun succeeded(result: String) {
                mvpView.showSubmitSuccess(result)

            }
        })
    }

    /**
     * Implemented by the refund screen; each method receives the successful result of exactly one
     * request above.
     */
    interface RefundView : BaseView {

        /**
         * 显示申请退货的订单详情
         *
         * @param orderDetail 申请退货的订单详情
         */
        fun showOrderDetail(orderDetail: MyOrderItemInfo)

        /**
         * 显示提交退款成功
         *
         * @param message 服务器返回的成功消息
         */
        fun showSubmitSuccess(message: String)

        /**
         * 显示上传的凭证图片
         *
         * @param imageUrl 图片路劲
         */
        fun showUploadedImage(imageUrl: String)

        /**
         * 显示退货原因
         *
         * @param reasons 服务器返回的退货原因
         */
        fun showCancelReasons(reasons: List<CancelReason>)
    }

}
