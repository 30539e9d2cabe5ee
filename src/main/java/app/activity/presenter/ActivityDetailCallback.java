/*
 * Handles the Boolean result of the request sent by ActivityJoinPresenter.joinActivity. On success
 * it runs the base handler, then passes the value to showJoinResult on the attached
 * ActivityJoinView. On failure it runs the base handler and shows the message as a toast.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;

import com.hjq.toast.ToastUtils;

public class ActivityDetailCallback extends Response.Result<Boolean> {

    private final ActivityJoinPresenter presenter;

    public ActivityDetailCallback(ActivityJoinPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(Boolean info) {
        super.succeeded(info);
        ((ActivityJoinPresenter.ActivityJoinView) ActivityJoinPresenter.getView(presenter)).showJoinResult(info);

    }

    @Override
    public void failed(int error, String msg) {
        super.failed(error, msg);
        ToastUtils.show(msg);
    }
}
