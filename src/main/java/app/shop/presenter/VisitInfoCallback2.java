/*
 * Hands the visit list from ShopDataPresenter.loadVisitInfo to ShopFragment.showVisitInfoList,
 * passing the same list reference on. The view is cast to ShopFragment, and failures fall to the
 * base Response.Result handling.
 */
package app.shop.presenter;

import app.shop.ui.ShopFragment;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.VisitInfoBean;

import java.util.List;

public class VisitInfoCallback2 extends Response.Result<List<VisitInfoBean>> {
    public final ShopDataPresenter presenter;

    public VisitInfoCallback2(ShopDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<VisitInfoBean> visitInfoList) {
        ((ShopFragment) presenter.view).showVisitInfoList(visitInfoList);
    }
}
