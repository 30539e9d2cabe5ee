/*
 * Loads a category list through ActivityRequests with fixed arguments and this presenter's request
 * tag. The reply goes to a SubCategoryCallback built around this presenter. viewOf gives code
 * outside the presenter access to the attached view.
 */
package app.shop.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.home.HomeCategory;

import java.util.List;

public class CategoryPresenter2 extends BasePresenter<CategoryPresenter2.CategoryView> {

    public interface CategoryView extends BaseView {
        void showCategories(List<HomeCategory> categories);
    }

    public static BaseView viewOf(CategoryPresenter2 presenter) {
        return presenter.mvpView;
    }

    public void loadCategories() {
        ActivityRequests.loadChildCategories("", 1, "", 0L, tag, new SubCategoryCallback(CategoryPresenter2.this));
    }
}
