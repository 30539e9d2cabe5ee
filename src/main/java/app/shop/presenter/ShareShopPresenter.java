/*
 * Fetches the list of shops for sharing through DistributorApi, tagging the request with this
 * presenter's tag. ShareShopCallback delivers the result to showShareShops on the attached view.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.shop.distributor.api.DistributorApi;
import com.shop.xiaolancang.bean.shop.ShareShopBean;

import java.util.List;

public class ShareShopPresenter extends BasePresenter<ShareShopPresenter.ShareShopView> {

    public interface ShareShopView extends BaseView {
        void showShareShops(List<ShareShopBean> data);
    }

    public void loadShareShops() {
        DistributorApi.fetchShareShopList(tag, new ShareShopCallback(ShareShopPresenter.this));
    }
}
