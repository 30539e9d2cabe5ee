/*
 * Delivers the ActivityDetail fetched for ActivityDetailPresenter2 to its view. Success passes the
 * detail to showActivityDetail, and failure passes the message to showError. Neither override
 * calls the base handler, and showLoading only goes to the base constructor.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.ActivityDetail;

public class ActivityDetailInfoCallback extends Response.Result<ActivityDetail> {

    private final ActivityDetailPresenter2 presenter;

    public ActivityDetailInfoCallback(ActivityDetailPresenter2 presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(ActivityDetail info) {

        ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getView(presenter))
                .showActivityDetail(info);
    }

    @Override
    public void failed(String msg) {
        ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getErrorView(presenter)).showError(msg);
    }

}
