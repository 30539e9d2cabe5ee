/*
 * Relays the string result of ExpressPresenter.saveExpress to onExpressResult. The showLoading
 * flag it receives is passed unchanged to the base class constructor.
 */
package app.order.logistics;

import com.shop.base.network.bean.Response;

/**
 * 修改物流信息（换货退单）的回调。
 */
public class ExpressSaveCallback extends Response.Result<String> {

    public final ExpressPresenter presenter;

    public ExpressSaveCallback(ExpressPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String value) {
        ExpressPresenter.getSaveView(presenter).onExpressResult(value);
    }
}
