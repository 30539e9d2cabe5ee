/*
 * Handles the child-category request from CategoryPresenter. On success the list goes to
 * showCategories, which requires the attached view to be a ShopInSaleGoodsFragment. On failure the
 * message is toasted and then the view's showEmpty is called.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;

import app.shop.ui.ShopInSaleGoodsFragment;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class CategoryListCallback extends Response.Result<List<HomeCategory>> {
    public final CategoryPresenter presenter;

    public CategoryListCallback(CategoryPresenter presenter, boolean showLoading) {
        // CategoryPresenter always passes true here.
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeCategory> result) {
        super.succeeded(result);
        ((ShopInSaleGoodsFragment) CategoryPresenter.viewOf(presenter)).showCategories(result);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
        ((CategoryPresenter.CategoryView) CategoryPresenter.viewOf(presenter)).showEmpty();
    }
}
