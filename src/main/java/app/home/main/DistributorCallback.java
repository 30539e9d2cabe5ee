/*
 * Handles the result of the shop (distributor) request that MainPresenter.loadDistributor starts.
 * On success it calls the base handler first, then writes the distributor id and image into the
 * UserManager singleton. Failures are dropped silently.
 */
package app.home.main;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.DistributorBean;

import app.user.session.UserManager;

/**
 * 获取店铺（经销商）信息的回调。
 */
public class DistributorCallback extends Response.Result<DistributorBean> {

    public DistributorCallback(MainPresenter presenter) {
    }

    @Override
    public void succeeded(DistributorBean value) {
        super.succeeded(value);

        // 更新店铺ID
        UserManager.getInstance().setDistributorId(value.getId());
        UserManager.getInstance().setDistributorImage(value.getImage());
    }

    @Override
    public void failed(String message) {
    }
}
