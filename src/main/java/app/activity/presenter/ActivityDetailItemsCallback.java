/*
 * Handles one page of activity items requested by ActivityDetailPresenter.loadActivityItems and
 * routes the outcome to the attached view through the presenter's static getters. The page number
 * captured at construction decides whether an empty result is shown or only hides loading. loadEnd
 * stops the refresh indicator, and failure toasts the message, shows the error and hides loading.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.ActivityDetailItem;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class ActivityDetailItemsCallback extends Response.Result<List<ActivityDetailItem>> {
    private final ActivityDetailPresenter presenter;
    private final int page;

    public ActivityDetailItemsCallback(ActivityDetailPresenter presenter, boolean showLoading,int page) {
        super(showLoading);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void succeeded(List<ActivityDetailItem> info) {
        // An empty first page (page 1, size 0) only hides loading and sends nothing to the list.
        // An empty later page, e.g. page 3 with size 0, still goes to showItems. A null list makes
        // info.size() throw a NullPointerException.
        if (page==1&&info.size()==0){
            ((ActivityDetailPresenter.ActivityDetailView) ActivityDetailPresenter.getView(presenter)).hideLoading();
        }else {
            ((ActivityDetailPresenter.ActivityDetailView) ActivityDetailPresenter.getItemsView(presenter)).showItems(info);
        }
    }

    @Override
    public void loadEnd() {
        ((ActivityDetailPresenter.ActivityDetailView) ActivityDetailPresenter.getRefreshView(presenter)).hideRefreshing();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        ((ActivityDetailPresenter.ActivityDetailView) ActivityDetailPresenter.getErrorView(presenter)).showError(msg);
        ((ActivityDetailPresenter.ActivityDetailView) ActivityDetailPresenter.getLoadingView(presenter)).hideLoading();
    }
}
