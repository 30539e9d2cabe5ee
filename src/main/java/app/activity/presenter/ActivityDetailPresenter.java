/*
 * Presenter for an activity's item list. loadActivityItems issues a paged request whose
 * ActivityDetailItemsCallback reports back to the attached ActivityDetailView, and
 * showIncreasePriceDialog hands off to a share dialog. The public static getters all return the
 * same view field, read at call time, so callbacks in this package reach whatever view is attached
 * when the response arrives. It makes no difference which getter a callback uses.
 */
package app.activity.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.xiaolancang.bean.home.ActivityDetailItem;

import java.util.List;

import app.activity.request.ActivityRequests;
import app.dialog.share.PopupDialogsKt;
import app.dialog.share.ShareDialog;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailPresenter.ActivityDetailView> {

    // Give the callback classes access to the attached view.
    public static BaseView getView(ActivityDetailPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getItemsView(ActivityDetailPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getRefreshView(ActivityDetailPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getErrorView(ActivityDetailPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getLoadingView(ActivityDetailPresenter presenter) {
        return presenter.view;
    }

    public interface ActivityDetailView extends BaseView {

        void showItems(List<ActivityDetailItem> result);

        void showEmptyView();

    }

    /**
     * The request is tied to the presenter's lifecycle and asks for a loading indicator.
     * currentPage goes both to the request and to the callback, so the callback can treat an empty
     * first page specially.
     */
    public void loadActivityItems(int currentPage, int activityId) {
        ActivityRequests.loadPagedActivityItemsDefault(currentPage, 1000, activityId, lifecycle, new ActivityDetailItemsCallback(this, true,currentPage));

    }

    /**
     * Forwards to PopupDialogsKt.showShareDialog, passing the activity, callback and
     * canSetMaxIncreasePrice through unchanged.
     */
    public void showIncreasePriceDialog(AppCompatActivity activity, ShareDialog.ShareSelectCallback callBack, int canSetMaxIncreasePrice) {
        PopupDialogsKt.showShareDialog(activity,callBack,canSetMaxIncreasePrice);
    }


}
