/*
 * Presenter for the home screen. loadActivities and loadBanners each start a request tied to the
 * presenter's lifecycle. Their callbacks read the attached view through getView and
 * getCallbackView, which both return the same field.
 */
package app.activity.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class HomePresenter extends BasePresenter<HomePresenter.HomeView> {

    // Give the callback classes access to the attached view.
    public static BaseView getView(HomePresenter presenter) {
        return presenter.view;
    }

    public static BaseView getCallbackView(HomePresenter presenter) {
        return presenter.view;
    }

    public interface HomeView extends BaseView {

    }


    public void loadActivities(int moduleId, int currentPage) {
        // The callback gets false, so activities load without a loading indicator, while banners
        // use the callback's default constructor.
        ActivityRequests.loadModuleActivities(moduleId, currentPage, lifecycle, new HomeActivitiesCallback(this, false));
    }

    public void loadBanners() {
        ActivityRequests.loadBanners(lifecycle, new HomeBannerCallback(this));
    }
}
