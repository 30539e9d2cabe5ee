/*
 * Starts the four requests behind the shop dashboard: order counts, distributor details, visitor
 * statistics and the visit list. Each load method sends one request with this presenter's tag and
 * a callback that holds this presenter. Each callback casts the presenter's view to ShopFragment
 * and calls the matching show method. No load depends on another's result, so they can be called
 * in any order.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.order.OrderRequests;
import app.shop.distributor.api.DistributorApi;
import com.shop.xiaolancang.bean.order.OrderCount;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import com.shop.xiaolancang.bean.shop.ShopVisitUserBean;
import com.shop.xiaolancang.bean.shop.VisitInfoBean;

import java.util.List;

public class ShopDataPresenter extends BasePresenter<ShopDataPresenter.ShopDataView> {

    public interface ShopDataView extends BaseView {
        void showDistributor(DistributorBean distributorBean);

        void showOrderCount(OrderCount result);

        void showVisitUserStats(ShopVisitUserBean shopVisitUserBean);

        void showVisitInfoList(List<VisitInfoBean> infoBeans);
    }

    public void loadOrderCount() {
        OrderRequests.loadOrderCount(tag, new OrderCountCallback(ShopDataPresenter.this));
    }

    public void loadDistributor() {
        DistributorApi.fetchDistributor(tag, new DistributorCallback(ShopDataPresenter.this));
    }

    public void loadVisitUser() {
        DistributorApi.fetchVisitUserStats(tag, new ShopVisitUserCallback(ShopDataPresenter.this));
    }


    /**
     * VisitInfoCallback2 forwards the list exactly as received, with no filtering.
     */
    public void loadVisitInfo() {
        DistributorApi.fetchVisitInfoList(tag, new VisitInfoCallback2(ShopDataPresenter.this));
    }

}
