/*
 * Presenter that requests child categories for a category and a shop and hands the response to
 * CategoryListCallback.
 */
package app.shop.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class CategoryPresenter extends BasePresenter<CategoryPresenter.CategoryView> {

    public interface CategoryView extends BaseView {

    }

    /**
     * Static so the callbacks in this package can reach the presenter's mvpView.
     */
    public static BaseView viewOf(CategoryPresenter presenter) {
        return presenter.mvpView;
    }

    public void loadChildCategories(long targetCategoryId, int currentPage, long shopId, String supplierName) {
        // The category id goes out as its decimal string, so 42 becomes "42".
        ActivityRequests.loadChildCategories(String.valueOf(targetCategoryId), currentPage, "", shopId, provider, new CategoryListCallback(this, true));

    }

}
