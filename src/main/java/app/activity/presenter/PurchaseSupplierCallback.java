/*
 * Delivers a page of supplier items loaded by PurchaseSupplierPresenter.loadSuppliers to the
 * attached view, cast to SortDetailsFragment. The page captured at construction matters only on
 * failure: the message is toasted for every page, but loading is hidden only when the first page
 * fails.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;

import app.detail.listener.SortDetailsFragment;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class PurchaseSupplierCallback extends Response.Result<List<PurchaseSupplierItemInfo>> {

    private final PurchaseSupplierPresenter presenter;
    private final int page;

    public PurchaseSupplierCallback(PurchaseSupplierPresenter presenter, boolean showLoading,int page) {
        super(showLoading);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void succeeded(List<PurchaseSupplierItemInfo> info) {
        super.succeeded(info);
        SortDetailsFragment fragment = (SortDetailsFragment) PurchaseSupplierPresenter.getView(presenter);
        fragment.showGoods(info);
    }

    @Override
    public void failed(int error, String msg) {
        super.failed(error, msg);
        ToastUtils.show(msg);
        // For example, a failed page 1 hides loading, while a failed page 2 leaves the loading
        // state as it was.
        if (page==1){
            ((PurchaseSupplierPresenter.PurchaseSupplierView) PurchaseSupplierPresenter.getCallbackView(presenter)).hideLoading();
        }
    }
}
