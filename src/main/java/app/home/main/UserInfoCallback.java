/*
 * Handles the user fetch from MainPresenter.refreshUserInfo by passing the result to
 * UserManager.login. That call also saves the token and posts LoginState(true). Failures are
 * ignored.
 */
package app.home.main;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;

import app.user.session.UserManager;

/**
 * 刷新用户信息的回调。
 */
public class UserInfoCallback extends Response.Result<UserInfo> {

    public UserInfoCallback(MainPresenter presenter) {
    }

    @Override
    public void succeeded(UserInfo value) {
        // 更新登录信息
        UserManager.getInstance().login(value);
    }

    @Override
    public void failed(String message) {
    }
}
