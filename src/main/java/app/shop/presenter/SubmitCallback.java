/*
 * Reports the result of submitting the supplier id selection with toasts. The failure handler
 * takes a string code and toasts that code.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;

import com.hjq.toast.ToastUtils;

public class SubmitCallback extends Response.Result<Boolean> {

    public SubmitCallback(StockGoodsPresenter presenter) {
    }

    @Override
    public void succeeded(Boolean result) {
        super.succeeded(result);
        ToastUtils.show("");
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        ToastUtils.show(code);
    }
}
