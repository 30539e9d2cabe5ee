/*
 * Delivers the distributor record fetched by ShopDataPresenter.loadDistributor to the attached
 * view, which it casts to ShopFragment.
 */
package app.shop.presenter;

import app.shop.ui.ShopFragment;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.DistributorBean;

public class DistributorCallback extends Response.Result<DistributorBean> {
    public final ShopDataPresenter presenter;

    public DistributorCallback(ShopDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(DistributorBean data) {
        super.succeeded(data);
        ((ShopFragment) presenter.view).showDistributor(data);
    }

    /**
     * Both failure overloads are empty, so a failed fetch leaves the view as it was and shows no
     * message.
     */
    @Override
    public void failed(String code, String message) {}

    @Override
    public void failed(String message) {}
}
