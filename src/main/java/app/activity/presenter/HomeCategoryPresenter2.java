package app.activity.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;

import app.activity.request.ActivityRequests;

import java.util.List;

/**
 * Loads the first-level goods categories for the classification screen's sidebar.
 */
public class HomeCategoryPresenter2 extends BasePresenter<HomeCategoryPresenter2.HomeCategoryView> {

    public interface HomeCategoryView extends BaseView {
        void showHomeCategories(List<HomeCategory> categories);
    }

    /**
     * Asks for level 1 under parent 0 with no id or name filter, with loading shown. A failure
     * only shows the server message.
     */
    public void loadHomeCategories() {
        ActivityRequests.loadChildCategories("0", 1, "", 0L, lifecycle, new Response.Result<List<HomeCategory>>(true) {
            @Override
            public void succeeded(List<HomeCategory> info) {
                view.showHomeCategories(info);
            }
        });
    }
}
