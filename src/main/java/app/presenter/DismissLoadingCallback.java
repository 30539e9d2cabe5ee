/*
 * Ends the local session after the logout request returns.
 */
package app.presenter;

import com.shop.base.network.bean.Response;

import app.user.session.UserManager;

/*
 * 注销登录
 * */
public class DismissLoadingCallback extends Response.Result<String> {

    public DismissLoadingCallback(AccountPresenter accountPresenter, boolean b) {
        super(b);
    }

    @Override
    public void succeeded() {
        UserManager.getInstance().logout();
    }

    /**
     * Failure also logs out locally, so the user is signed out even when the server call fails.
     */
    @Override
    public void failed(String message) {
        UserManager.getInstance().logout();
    }
}
