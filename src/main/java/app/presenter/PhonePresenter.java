package app.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.user.request.UserRequests;

/**
 * 修改手机号
 */

public class PhonePresenter extends BasePresenter<PhonePresenter.PhoneView> {

    /**
     * 验证验证码
     */
    public void checkToken(String token) {
        // showVerifyResult hears true once the code is texted (VerifyTokenCallback), false when a step fails.
        UserRequests.sendToken(token, provider, new PhoneTokenCallback(this, true));
    }

    /**
     * Second step: texts the code with the token of the first.
     */
    public void sendMessage(String sendMsgToken) {
        UserRequests.sendMessage(sendMsgToken, provider, new VerifyTokenCallback(this, true));
    }

    /**
     * 修改手机号
     */
    public void bindPhone(String phoneNum, String code) {
        // Success reaches no PhoneView method; it is broadcast as a UserInfoHolder event.
        UserRequests.updatePhone(phoneNum, code, provider, new PhoneUpdateCallback(this, true));
    }

    public interface PhoneView extends BaseView {
        void showVerifyResult(boolean result);
    }

    public PhoneView getView() {
        return this.mvpView;
    }

    public PhoneView getFailView() {
        return this.mvpView;
    }
}
