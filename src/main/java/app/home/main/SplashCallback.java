package app.home.main;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.SplashInfo;

/**
 * 启动页（splash）信息的回调，成功与失败都回传。
 */
public class SplashCallback extends Response.Result<SplashInfo> {

    public final SplashPresenter presenter;

    public SplashCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(SplashInfo value) {
        SplashPresenter.getSplashView(presenter).onSplashLoaded(value);
    }

    /** An answer with no splash info (succeeded(value) does not come here): there is no ad to show. */
    @Override
    public void succeeded() {
        SplashPresenter.getSplashView(presenter).onSplashLoaded(null);
    }

    /**
     * Failure still calls onSplashLoaded, with null, so the view must accept a null info.
     */
    @Override
    public void failed(String message) {
        super.failed(message);
        SplashPresenter.getSplashFailView(presenter).onSplashLoaded(null);
    }
}
