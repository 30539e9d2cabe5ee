/*
 * Callback for the address-list request: on success the list goes to AddressListPresenter's view;
 * on failure the server message is shown as a toast and the view shows its empty state.
 */
package app.order.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.address.AddressInfo;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class AddressListCallback extends Response.Result<List<AddressInfo>> {

    public final AddressListPresenter presenter;

    public AddressListCallback(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<AddressInfo> result) {
        super.succeeded(result);
        presenter.listView().showAddresses(result);
    }

    /**
     * On failure the message goes to ToastUtils.a, and the view switches to its load-failed state.
     */
    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
        presenter.listView().showEmptyView();
    }
}
