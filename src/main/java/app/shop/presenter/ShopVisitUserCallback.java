/*
 * Forwards the visitor statistics from ShopDataPresenter.loadVisitUser to
 * ShopFragment.showVisitUserStats. No failure method is overridden, so failures are left to the
 * base Response.Result handling.
 */
package app.shop.presenter;

import app.shop.ui.ShopFragment;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.ShopVisitUserBean;

public class ShopVisitUserCallback extends Response.Result<ShopVisitUserBean> {
    public final ShopDataPresenter presenter;

    public ShopVisitUserCallback(ShopDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(ShopVisitUserBean data) {
        ((ShopFragment) presenter.view).showVisitUserStats(data);
    }
}
