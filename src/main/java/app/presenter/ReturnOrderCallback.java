package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Passes the server's answer to a revoke to the view's showCancelResult.
 */
public class ReturnOrderCallback extends Response.Result<String> {

    private final ReturnOrderPresenter presenter;

    public ReturnOrderCallback(ReturnOrderPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String result) {
        presenter.getDetailView().showCancelResult(result);
    }
}
