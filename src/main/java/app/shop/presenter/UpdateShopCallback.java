/*
 * Handles the reply to ShopEditPresenter.updateShop. Success tells the edit view the shop was
 * saved and then shows a confirmation toast. Both failure overloads, one with a numeric status and
 * one with a string code, run the base handling and toast the server's message. Unlike
 * CreateShopCallback, it leaves the user's hasShop flag alone.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import com.hjq.toast.ToastUtils;

public class UpdateShopCallback extends Response.Result<DistributorBean> {
    public final ShopEditPresenter presenter;

    public UpdateShopCallback(ShopEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(DistributorBean data) {
        super.succeeded(data);
        ((ShopEditPresenter.ShopEditView) presenter.view).onShopSaved(data);
        ToastUtils.show("店铺设置成功");
    }

    @Override
    public void failed(int status, String message) {
        super.failed(status, message);
        ToastUtils.show(message);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
    }
}
