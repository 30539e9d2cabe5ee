/*
 * Receives the activity list loaded by HomePresenter.loadActivities, runs the base success
 * handler, and hands the list to the attached view, which it casts to HomeRecommendedFragment.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeActivities;

import app.detail.listener.HomeRecommendedFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivitiesCallback extends Response.Result<List<HomeActivities>> {

    private final HomePresenter presenter;

    public HomeActivitiesCallback(HomePresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeActivities> info) {
        super.succeeded(info);
        // The cast throws a ClassCastException if the attached view is not a
        // HomeRecommendedFragment.
        HomeRecommendedFragment fragment = (HomeRecommendedFragment) HomePresenter.getView(presenter);
        // A null list is replaced by an empty ArrayList, so the fragment gets a list even when the
        // response carries none.
        fragment.showActivityList(info == null ? new ArrayList<>() : info);

    }

    @Override
    public void failed(int error, String msg) {
        super.failed(error, msg);
    }
}
