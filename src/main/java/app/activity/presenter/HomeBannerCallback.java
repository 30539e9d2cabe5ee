/*
 * Receives the banner list loaded by HomePresenter.loadBanners, runs the base success handler, and
 * passes the list to the attached view cast to HomeRecommendedFragment. On failure it runs the
 * base handler and toasts the message.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeBanner;

import app.detail.listener.HomeRecommendedFragment;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class HomeBannerCallback extends Response.Result<List<HomeBanner>> {

    private final HomePresenter presenter;

    public HomeBannerCallback(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeBanner> info) {
        super.succeeded(info);
        HomeRecommendedFragment fragment = (HomeRecommendedFragment) HomePresenter.getCallbackView(presenter);
        // Unlike the activity callback, a null list is passed on as it is, with no empty-list
        // substitute.
        fragment.showBanners(info);
    }

    @Override
    public void failed(int error, String msg) {
        super.failed(error, msg);
        ToastUtils.show(msg);
    }
}
