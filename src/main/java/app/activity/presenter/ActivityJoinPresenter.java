/*
 * Sends the request that adds an activity to the shop and lets ActivityDetailCallback deliver the
 * Boolean outcome to the attached ActivityJoinView. The static getView exposes the presenter's
 * view field so that callback can reach it.
 */
package app.activity.presenter;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class ActivityJoinPresenter extends BasePresenter<ActivityJoinPresenter.ActivityJoinView> {

    // Gives the callback class access to the attached view.
    public static BaseView getView(ActivityJoinPresenter presenter) {
        return presenter.view;
    }

    public interface ActivityJoinView extends BaseView{
        void showJoinResult(Boolean info);
    }

    public void joinActivity(int id) {

        ActivityRequests.addActivityToShop(id, lifecycle, new ActivityDetailCallback(this));

    }

}
