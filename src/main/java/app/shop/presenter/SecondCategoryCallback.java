/*
 * Handles the child-category request from StockGoodsPresenter.loadSubCategories. On success the
 * list goes to the StockView's showSubCategories; on failure the message is toasted. It differs
 * from CategoryCallback only in which view method receives the list.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class SecondCategoryCallback extends Response.Result<List<HomeCategory>> {
    public final StockGoodsPresenter presenter;

    public SecondCategoryCallback(StockGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeCategory> result) {
        super.succeeded(result);
        ((StockGoodsPresenter.StockView) StockGoodsPresenter.viewOf(presenter)).showSubCategories(result);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
    }
}
