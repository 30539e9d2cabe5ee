/*
 * Takes one page of return orders for ReturnOrderPresenter and routes it: non-empty pages go to
 * showReturnOrders, failures go to onLoadFailed after the base runs, and loadEnd goes to
 * finishLoading.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo;

import java.util.List;

public class ReturnOrderListCallback extends Response.Result<List<MyReturnOrderItemInfo>> {

    private final ReturnOrderPresenter presenter;
    private final int page;

    public ReturnOrderListCallback(ReturnOrderPresenter presenter, int page) {
        super();
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void succeeded(List<MyReturnOrderItemInfo> result) {

        // An empty first page only hides the loading state and shows no list; an empty later page,
        // such as page 3, still goes to showReturnOrders.
        if(page == 1 && result.size() == 0) {
            presenter.getView().hideLoading();
        } else {
            presenter.getFailView().showReturnOrders(result);
        }
    }

    @Override
    public void failed(String message) {
        super.failed(message);
        presenter.getFailView().onLoadFailed();
    }

    @Override
    public void loadEnd() {
        presenter.getListView().finishLoading();
    }
}
