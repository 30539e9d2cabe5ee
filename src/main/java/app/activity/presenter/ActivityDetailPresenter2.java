package app.activity.presenter;

import com.shop.xiaolancang.bean.ActivityDetail;
import com.shop.xiaolancang.bean.SkuListBean;
import com.shop.xiaolancang.bean.home.ActivityDetailItem;
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean;

import java.util.List;

import app.activity.request.ActivityRequests;
import app.shop.distributor.api.DistributorApi;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

/**
 * The activity page: its header, its goods page by page, and the two actions of a goods row
 * (add to the cart, add to my shop). Each request reports back through its callback class.
 */
public class ActivityDetailPresenter2 extends BasePresenter<ActivityDetailPresenter2.ActivityDetailView> {

    // Give the callback classes access to the attached view. All getters return the same view;
    // the names only label what each callback uses it for.
    public static BaseView getView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getErrorView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getLoadingView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getItemsView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getItemsErrorView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getRefreshView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getJoinStoreView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getSkuView(ActivityDetailPresenter2 presenter) {
        return presenter.view;
    }

    public interface ActivityDetailView extends BaseView {

        void showActivityDetail(ActivityDetail detail);

        void showActivityItems(List<ActivityDetailItem> result);

        void finishLoadMoreWithNoData();

        void showNoData();

        void showSkuList(List<SkuListBean> skuListBeans, LocalAddShoppingCartExtraBean bean);

        void onSkuLoadComplete();
    }

    /**
     * The header of activity activityId, with the loading dialog.
     */
    public void loadActivity(int activityId) {
        ActivityRequests.loadActivityDetail(activityId, lifecycle, new ActivityDetailInfoCallback(this, true));
    }

    /**
     * One page of the activity's goods at the default page size.
     */
    public void loadActivityPage(int page, int activityId) {
        ActivityRequests.loadActivityItemsDefault(page, activityId, lifecycle, new ActivityItemsCallback(this, true, page));
    }

    /**
     * Loads the goods' SKUs; the cart bean comes back with them so the add-to-cart dialog can
     * be shown for that goods.
     */
    public void addActivityToCart(LocalAddShoppingCartExtraBean bean) {
        ActivityRequests.loadSkuList(bean.getActivityId(), bean.getSpuCode(), bean.getSupplierId(), lifecycle, new SkuListCallback(this, bean));
    }

    /**
     * Adds the goods (spuCode) of the activity to the user's shop.
     */
    public void loadSkuList(int activityId, String spuCode, long supplierId) {
        DistributorApi.bindActivitySpu(activityId, spuCode, (int) supplierId, lifecycle, new JoinStoreCallback(this, true));
    }
}
