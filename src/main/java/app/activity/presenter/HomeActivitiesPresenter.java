package app.activity.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeActivities;

import app.activity.request.ActivityRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the activity pages of one home module for the module and "预告" tabs.
 */
public class HomeActivitiesPresenter extends BasePresenter<HomeActivitiesPresenter.HomeActivitiesView> {

    public interface HomeActivitiesView extends BaseView {
        void showActivities(List<HomeActivities> activities);
    }

    /**
     * Loads without a loading indicator. A null list reaches the view as an empty one; a failure
     * only shows the server message.
     */
    public void loadActivities(int moduleId, int currentPage) {
        ActivityRequests.loadModuleActivities(moduleId, currentPage, lifecycle, new Response.Result<List<HomeActivities>>(false) {
            @Override
            public void succeeded(List<HomeActivities> info) {
                view.showActivities(info == null ? new ArrayList<>() : info);
            }
        });
    }
}
