/*
 * Forwards the return-package trace from LogisticsPresenter.loadTrack to the same
 * onLogisticsLoaded used for order delivery. It passes showLoading to the base class.
 */
package app.order.logistics;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.LogisticsInfo;

/**
 * 退货包裹物流追踪信息的回调。
 */
public class TrackCallback extends Response.Result<LogisticsInfo> {

    public final LogisticsPresenter presenter;

    public TrackCallback(LogisticsPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(LogisticsInfo value) {
        LogisticsPresenter.getTrackView(presenter).onLogisticsLoaded(value);
    }
}
