/*
 * Handles the reply to a shop-creation request from ShopEditPresenter.createShop. On success it
 * notifies the edit view and marks the current user as owning a shop. On failure it runs the base
 * handling and toasts the server's message.
 */
package app.shop.presenter;

import app.user.session.UserManager;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import com.hjq.toast.ToastUtils;

public class CreateShopCallback extends Response.Result<DistributorBean> {
    public final ShopEditPresenter presenter;

    public CreateShopCallback(ShopEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(DistributorBean data) {
        super.succeeded(data);
        ToastUtils.show("");
        ((ShopEditPresenter.ShopEditView) presenter.view).onShopSaved(data);
        // NewShopFragment.refreshTabs checks for hasShop equal to 1, so the next tab refresh shows
        // the shop page instead of the join page.
        UserManager.getInstance().getUserInfo().setHasShop(1);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
    }
}
