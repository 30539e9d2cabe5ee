/*
 * Used by PhonePresenter.sendMessage. On success it ignores the returned string and reports true
 * to showVerifyResult; on failure it lets the base run, toasts the message and reports false.
 */
package app.presenter;

import com.shop.base.network.bean.Response;

public class VerifyTokenCallback extends Response.Result<String> {

    private final PhonePresenter presenter;

    public VerifyTokenCallback(PhonePresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded() {
        super.succeeded();
        presenter.getView().showVerifyResult(true);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        com.hjq.toast.ToastUtils.show(message);
        presenter.getFailView().showVerifyResult(false);
    }

}
