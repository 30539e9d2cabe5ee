package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Passes the order-detail string to showReturnNo.
 */
public class ReturnNoCallback extends Response.Result<String> {

    private final ReturnDetailPresenter presenter;

    public ReturnNoCallback(ReturnDetailPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String result) {
        presenter.getNoView().showReturnNo(result);
    }
}
