/*
 * Presenter for the address list screen: loadAddresses sends the request with the presenter's
 * lifecycle provider, and AddressListCallback reports back to the attached view through listView.
 */
package app.order.presenter;

import app.address.AddressRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.address.AddressInfo;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListPresenter.AddressListView> {

    /**
     * Package-private accessor that lets the callbacks in this package reach the attached view.
     */
    AddressListView listView() {
        return view;
    }

    /**
     * 加载地址列表
     */
    public void loadAddresses() {
        AddressRequests.loadAddressList(provider, new AddressListCallback(this));
    }


    public interface AddressListView extends BaseView {
        void showAddresses(List<AddressInfo> result);

        /** No address to show, or the list could not be loaded. */
        void showEmptyView();
    }
}
