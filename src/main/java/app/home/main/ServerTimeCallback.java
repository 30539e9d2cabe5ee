/*
 * Stores the server's pending-payment timeout in AppSettings when MainPresenter.syncServerTime
 * succeeds. A failure leaves the old value.
 */
package app.home.main;

import app.ui.AppSettings;
import com.shop.base.network.bean.Response;

/**
 * 获取服务器待支付超时时间的回调。
 */
public class ServerTimeCallback extends Response.Result<Long> {

    public ServerTimeCallback(MainPresenter presenter) {
    }

    @Override
    public void succeeded(Long value) {
        // 保存待支付超时时间
        AppSettings.setWaitPayTime(value);
    }

    @Override
    public void failed(String message) {
    }
}
