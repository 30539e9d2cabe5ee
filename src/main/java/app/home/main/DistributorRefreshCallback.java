/*
 * Handles the distributor request started by SplashPresenter.loadDistributor, with the same
 * success path as DistributorCallback. The base handler runs first, then the id and image go into
 * UserManager. A failure is ignored, so the previously stored id stays in place.
 */
package app.home.main;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.DistributorBean;

import app.user.session.UserManager;

/**
 * 刷新经销商信息的回调（成功写入店铺 ID/头像）。
 */
public class DistributorRefreshCallback extends Response.Result<DistributorBean> {

    public DistributorRefreshCallback(SplashPresenter presenter) {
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
