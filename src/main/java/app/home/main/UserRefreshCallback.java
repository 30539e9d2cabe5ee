/*
 * Handles the user fetch from SplashPresenter.refreshUser. The base handler runs first, then
 * UserManager.login, which stores the user and posts LoginState(true). The failure override has an
 * empty body.
 */
package app.home.main;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;

import app.user.session.UserManager;

/**
 * 刷新用户信息的回调（成功写入登录信息，失败忽略）。
 */
public class UserRefreshCallback extends Response.Result<UserInfo> {

    public UserRefreshCallback(SplashPresenter presenter) {
    }

    @Override
    public void succeeded(UserInfo value) {
        super.succeeded(value);
        UserManager.getInstance().login(value);
    }

    @Override
    public void failed(String code, String message) {
    }
}
