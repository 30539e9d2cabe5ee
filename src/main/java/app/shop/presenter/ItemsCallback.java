/*
 * Handles the supplier-item page request from SecondCategoryItemsPresenter. On success the list
 * goes to showSupplierItems, which requires the attached view to be a PurchaseSupplierFragment. On
 * failure the message is toasted and the view's showEmpty is called.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;

import app.shop.ui.PurchaseSupplierFragment;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class ItemsCallback extends Response.Result<List<PurchaseSupplierItemInfo>> {
    public final SecondCategoryItemsPresenter presenter;

    public ItemsCallback(SecondCategoryItemsPresenter presenter, boolean showLoading) {
        // loadItems passes true, which goes on to the base result class.
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<PurchaseSupplierItemInfo> result) {
        super.succeeded(result);
        ((PurchaseSupplierFragment) SecondCategoryItemsPresenter.viewOf(presenter)).showSupplierItems(result);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
        ((SecondCategoryItemsPresenter.ItemsView) SecondCategoryItemsPresenter.viewOf(presenter)).showEmpty();
    }
}
