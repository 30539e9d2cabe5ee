/*
 * Loads the child categories of a given category and lets HomeCategoryCallback hand them to the
 * attached HomeCategoryView. getView exposes the presenter's view field to that callback.
 */
package app.activity.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.home.HomeCategory;

import java.util.List;

public class HomeCategoryPresenter extends BasePresenter<HomeCategoryPresenter.HomeCategoryView> {

    // Gives the callback class access to the attached view.
    public static BaseView getView(HomeCategoryPresenter presenter) {
        return presenter.view;
    }

    public interface HomeCategoryView extends BaseView {
        void showCategories(List<HomeCategory> categories);
    }

    public void loadCategories(long id, int level, long parentId, String name) {
        // The numeric id is sent as its decimal string, and level and parentId pass through
        // unchanged. An empty string fills the third argument, and the loading indicator is on.
        ActivityRequests.loadChildCategories(String.valueOf(id),level,"",parentId,lifecycle,new HomeCategoryCallback(this, true));
    }

}
