package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;

import app.shop.ui.ShopStockGoodsFragment;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class HomeCategoryCallback extends Response.Result<List<HomeCategory>> {
    private final HomeCategoryPresenter presenter;

    public HomeCategoryCallback(HomeCategoryPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeCategory> info) {
        super.succeeded(info);
        // The attached view must be a ShopStockGoodsFragment. Categories are passed on as
        // received.
        ShopStockGoodsFragment fragment = (ShopStockGoodsFragment) HomeCategoryPresenter.getView(presenter);
        fragment.showCategories(info);
    }

    /**
     * Failures show the server message as a toast.
     */
    @Override
    public void failed(int error, String msg) {
        super.failed(error, msg);
        ToastUtils.show(msg);
    }
}
