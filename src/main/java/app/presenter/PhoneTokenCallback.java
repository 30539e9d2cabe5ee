package app.presenter;

import com.shop.base.network.bean.Response;

/**
 * First step of the code for a new phone: the token the server returns for the phone is passed to
 * the second step, which texts the code (as the login does). On failure it shows the message and
 * reports false.
 */
public class PhoneTokenCallback extends Response.Result<String> {

    private final PhonePresenter presenter;

    public PhoneTokenCallback(PhonePresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(String sendMsgToken) {
        presenter.sendMessage(sendMsgToken);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        presenter.getFailView().showVerifyResult(false);
    }
}
