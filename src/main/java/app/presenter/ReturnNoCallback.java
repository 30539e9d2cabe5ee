/*
 * Used by ReturnDetailPresenter.cancelReturn; it reads the view through getNoView and leaves
 * failures, and whatever showLoading does, to the base Result.
 */
package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * Passes the server's answer to a revoke to onCancelSuccess.
 */
public class ReturnNoCallback extends Response.Result<String> {

    private final ReturnDetailPresenter presenter;

    public ReturnNoCallback(ReturnDetailPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String result) {
        presenter.getNoView().onCancelSuccess(result);
    }
}
