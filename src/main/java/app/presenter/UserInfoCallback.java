/*
 * Stores the fetched profile in UserManager through login, then hands it to
 * MineFragment.saveUserInfo, so the session holds the profile before the fragment sees it.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;

import app.myorder.ui.MineFragment;
import app.user.session.UserManager;

public class UserInfoCallback extends Response.Result<UserInfo> {

    private final MessagePresenter presenter;

    public UserInfoCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(UserInfo result) {
        UserManager.getInstance().login(result);
        ((MineFragment) presenter.getNoticeView()).saveUserInfo(result);
    }
}
