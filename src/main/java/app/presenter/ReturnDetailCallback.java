/*
 * Delivers the return detail fetched by ReturnDetailPresenter.loadReturnByNo to showReturnDetail;
 * showLoading is handed to the base Result, and failures are left to it.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo;

public class ReturnDetailCallback extends Response.Result<MyReturnOrderItemInfo> {

    private final ReturnDetailPresenter presenter;

    public ReturnDetailCallback(ReturnDetailPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(MyReturnOrderItemInfo result) {
        presenter.getView().showReturnDetail(result);
    }
}
