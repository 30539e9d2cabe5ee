/*
 * Loads shipping traces. loadLogistics queries an order's delivery and loadTrack a return
 * delivery, both by order number. Both answers reach the single onLogisticsLoaded method, so the
 * view sees identical calls from the two paths.
 */
package app.order.logistics;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.OrderRequests;
import com.shop.xiaolancang.bean.LogisticsInfo;

/**
 * 物流信息查询 MVP presenter（订单物流 + 退货包裹追踪）。
 */
public class LogisticsPresenter extends BasePresenter<LogisticsPresenter.LogisticsView> {

    // 供回调访问 view
    public static LogisticsView getLogisticsView(LogisticsPresenter presenter) {
        return presenter.view;
    }

    /**
     * Returns the same view field as getLogisticsView.
     */
    public static LogisticsView getTrackView(LogisticsPresenter presenter) {
        return presenter.view;
    }

    public interface LogisticsView extends BaseView {

        void onLogisticsLoaded(LogisticsInfo info);
    }

    public void loadLogistics(String orderNo) {
        OrderRequests.getOrderDeliveryInfo(
                orderNo,
                provider,
                new LogisticsCallback(this, true));
    }

    /**
     * The same order number is sent to the return-delivery query. TrackCallback delivers the
     * result through the shared onLogisticsLoaded.
     */
    public void loadTrack(String orderNo) {
        OrderRequests.getReturnDeliveryInfo(
                orderNo,
                provider,
                new TrackCallback(this, true));
    }
}
