/*
 * Handles the Boolean result of a join-store request for ActivityDetailPresenter2. Success runs
 * the base handler, shows a fixed toast and calls onSkuLoadComplete on the view from
 * getJoinStoreView. Failure runs the base handler and toasts the server message.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;

import com.hjq.toast.ToastUtils;

public class JoinStoreCallback extends Response.Result<Boolean> {

    private final ActivityDetailPresenter2 presenter;

    public JoinStoreCallback(ActivityDetailPresenter2 presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(Boolean info) {
        super.succeeded(info);
        ToastUtils.show("加入店铺成功");

        ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getJoinStoreView(presenter)).onSkuLoadComplete();
    }

    @Override
    public void failed(String code, String msg) {
        super.failed(code, msg);
        ToastUtils.show(msg);
    }
}
