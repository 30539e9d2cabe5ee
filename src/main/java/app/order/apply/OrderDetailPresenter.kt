/*
 * Presenter that fetches one order's detail and hands it to its view. The request is bound to the
 * activity lifecycle through mProvider. Only a successful result reaches showOrderDetail, and
 * failures stay with Response.Result.
 */
package app.order.apply

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView
import app.net.request.OrderRequests
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.order.MyOrderItemInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

/**
 * 申请Presenter
 */
class OrderDetailPresenter : BasePresenter<OrderDetailPresenter.OrderDetailView>() {

    /**
     * 加载订单详情
     *
     * @param orderNo 订单编号
     */
    fun loadOrderDetail(orderNo: String) {
        // The cast throws at run time if mProvider is not a LifecycleProvider.
        OrderRequests.getOrderDetail(orderNo, mProvider as LifecycleProvider<ActivityEvent>, object : Response.Result<MyOrderItemInfo>(true) {

            override fun succeeded(result: MyOrderItemInfo) {
                mvpView.showOrderDetail(result)
            }
        })
    }

    interface OrderDetailView : BaseView {
        fun showOrderDetail(orderDetail: MyOrderItemInfo)
    }

}
