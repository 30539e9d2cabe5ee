/*
 * Handles one page of activity items for ActivityDetailPresenter2 and closes the shared
 * ProgressDialog. Results reach the ActivityDetailView through the presenter's static getters. The
 * page captured at construction decides whether an empty result only hides loading; every other
 * result goes to the items view. loadEnd marks that there is no more data, and failure shows the
 * error.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.ActivityDetailItem;

import java.util.List;

import app.ui.dialog.ProgressDialog;

public class ActivityItemsCallback extends Response.Result<List<ActivityDetailItem>> {
    private final ActivityDetailPresenter2 presenter;
    private final int page;

    public ActivityItemsCallback(ActivityDetailPresenter2 presenter, boolean showLoading,int page) {
        super(showLoading);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void succeeded(List<ActivityDetailItem> info) {
        // Page 1 with zero items hides loading and sends nothing to the list. An empty page 2 goes
        // to showActivityItems like any other page.
        if (page==1&&info.size()==0){
            ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getLoadingView(presenter)).hideLoading();
        }else {
            ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getItemsView(presenter)).showActivityItems(info);
            ProgressDialog.hideProgress();
        }
    }

    /**
     * Ends the list's load-more (no more data) and hides the progress dialog. The
     * empty-first-page branch in succeeded does not hide the dialog itself.
     */
    @Override
    public void loadEnd() {
        ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getRefreshView(presenter)).finishLoadMoreWithNoData();
        ProgressDialog.hideProgress();

    }

    @Override
    public void failed(String msg) {
        ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getItemsErrorView(presenter)).showError(msg);
        // The progress dialog is closed on failure as well, so it does not stay open after an
        // error.
        ProgressDialog.hideProgress();
    }
}
