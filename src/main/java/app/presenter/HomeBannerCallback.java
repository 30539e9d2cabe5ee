/*
 * Receives the banner list requested by MessagePresenter.loadBanners and hands it to
 * MineFragment.showBanners; on failure it lets the base handle the error first, then shows the
 * message as a toast.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeBanner;

import java.util.List;

import app.myorder.ui.MineFragment;

public class HomeBannerCallback extends Response.Result<List<HomeBanner>> {

    private final MessagePresenter presenter;

    public HomeBannerCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeBanner> result) {
        super.succeeded(result);
        ((MineFragment) presenter.getCountView()).showBanners(result);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
        com.hjq.toast.ToastUtils.show(message);
    }

}
