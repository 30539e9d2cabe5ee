package app.shop.presenter;

import app.user.session.UserManager;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import e.i.a.k_2;

public class CreateShopCallback extends Response.Result<DistributorBean> {
    public final ShopEditPresenter presenter;

    public CreateShopCallback(ShopEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(DistributorBean data) {
        super.succeeded(data);
        k_2.a("");
        ((ShopEditPresenter.ShopEditView) presenter.view).onShopSaved(data);
        UserManager.getInstance().getUserInfo().setHasShop(1);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        k_2.a(message);
    }
}
