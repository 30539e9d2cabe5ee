/*
 * Relays the string result of ExpressPresenter.updateExpress to onExpressResult. The showLoading
 * flag it receives is passed unchanged to the base class constructor.
 */
package app.order.logistics;

import com.shop.base.network.bean.Response;

/**
 * 填写物流信息（换货退单）的回调。
 */
public class ExpressSubmitCallback extends Response.Result<String> {

    public final ExpressPresenter presenter;

    public ExpressSubmitCallback(ExpressPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String value) {
        ExpressPresenter.getSubmitView(presenter).onExpressResult(value);
    }
}
