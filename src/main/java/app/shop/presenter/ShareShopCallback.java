/*
 * Receives the share-shop list requested by ShareShopPresenter.loadShareShops and hands it
 * unchanged to the ShareShopView. A failure runs the base handling and then toasts the server's
 * message.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.ShareShopBean;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ShareShopCallback extends Response.Result<List<ShareShopBean>> {
    public final ShareShopPresenter presenter;

    public ShareShopCallback(ShareShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<ShareShopBean> data) {
        super.succeeded(data);
        ((ShareShopPresenter.ShareShopView) presenter.view).showShareShops(data);
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
    }
}
