/*
 * Forwards the order's delivery info from LogisticsPresenter.loadLogistics to onLogisticsLoaded.
 * It passes showLoading to the base class and leaves failure handling to the base class.
 */
package app.order.logistics;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.LogisticsInfo;

/**
 * 订单物流信息的回调。
 */
public class LogisticsCallback extends Response.Result<LogisticsInfo> {

    public final LogisticsPresenter presenter;

    public LogisticsCallback(LogisticsPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(LogisticsInfo value) {
        LogisticsPresenter.getLogisticsView(presenter).onLogisticsLoaded(value);
    }
}
