/*
 * Sends the logout request; its callback clears the local session whether it succeeds or fails.
 */
package app.presenter;

import com.shop.base.mvp.BasePresenter;
import app.user.request.UserRequests;

/**
 * 用户退出
 */
public class AccountPresenter extends BasePresenter<Object> {
    public void loadAccount() {
        UserRequests.logout(provider,new DismissLoadingCallback(this,true));
    }
}
