/*
 * Starts the supplier-item request for a category and search title, and lets
 * PurchaseSupplierCallback report to the attached view. getView and getCallbackView both return
 * the same view field for that callback.
 */
package app.activity.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class PurchaseSupplierPresenter extends BasePresenter<PurchaseSupplierPresenter.PurchaseSupplierView> {

    // Give the callback class access to the attached view.
    public static BaseView getView(PurchaseSupplierPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getCallbackView(PurchaseSupplierPresenter presenter) {
        return presenter.view;
    }

    public interface PurchaseSupplierView extends BaseView {

    }

    public void loadSuppliers(long distributorId, String title, long secondCategoryId, int currentPage) {
        // secondCategoryId is the first argument and 0L fills the second. currentPage goes both to
        // the request and to the callback, so the callback can tell first-page failures apart.
        ActivityRequests.loadSaleSupplierItems(secondCategoryId, 0L, title, currentPage, lifecycle, new PurchaseSupplierCallback(this,true,currentPage));

    }
}
