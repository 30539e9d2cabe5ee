/*
 * Presenter that requests a page of supplier items for a category on behalf of the current
 * distributor, with ItemsCallback handling the results.
 */
package app.shop.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.user.session.UserManager;

public class SecondCategoryItemsPresenter extends BasePresenter<SecondCategoryItemsPresenter.ItemsView> {

    public static BaseView viewOf(SecondCategoryItemsPresenter presenter) {
        return presenter.mvpView;
    }

    public void loadItems(int targetCategoryId, int page) {

        // The distributor id is read from UserManager at call time and sent as a string, and the
        // loading indicator is requested.
        ActivityRequests.loadSupplierItems(targetCategoryId, String.valueOf(UserManager.getInstance().getDistributorId()), page, provider, new ItemsCallback(this, true));
    }


    public interface ItemsView extends BaseView {

    }
}
