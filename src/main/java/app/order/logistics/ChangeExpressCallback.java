/*
 * Passes the return-shipping info fetched by ExpressPresenter.changeExpress to the view's
 * onChangeExpressResult. Failures fall through to the base Response.Result handling.
 */
package app.order.logistics;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.ChangeExpressInfo;

/**
 * 换货退货信息的回调。
 */
public class ChangeExpressCallback extends Response.Result<ChangeExpressInfo> {

    public final ExpressPresenter presenter;

    public ChangeExpressCallback(ExpressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(ChangeExpressInfo value) {
        ExpressPresenter.getChangeView(presenter).onChangeExpressResult(value);
    }
}
