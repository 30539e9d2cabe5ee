/*
 * Supports the splash screen. loadSplash asks for splash info, and SplashCallback passes the
 * result, or null on failure or an empty answer, to onSplashLoaded. refreshUser and
 * loadDistributor act only when AppSettings records a login, and their results go into
 * UserManager, not to the view.
 */
package app.home.main;

import com.shop.xiaolancang.bean.home.SplashInfo;

import app.activity.request.ActivityRequests;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.shop.distributor.api.DistributorApi;
import app.ui.AppSettings;
import app.user.request.UserRequests;
import app.user.session.UserManager;

/**
 * 启动页 MVP presenter：加载启动广告 + 刷新用户/经销商。
 */
public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {

    // 供回调访问 view
    public static SplashView getSplashView(SplashPresenter presenter) {
        // Callbacks read the view through these accessors, and both return the same field.
        return presenter.view;
    }

    public static SplashView getSplashFailView(SplashPresenter presenter) {
        return presenter.view;
    }

    public interface SplashView extends BaseView {

        void onSplashLoaded(final SplashInfo info);
    }

    public void loadSplash() {
        ActivityRequests.loadSplashInfo(
                provider,
                new SplashCallback(this));
    }

    public void refreshUser() {
        if (AppSettings.isLogin()) {
            // Marks the in-memory session as logged in before the fetch returns, so isLoggedIn is
            // true even if the request then fails.
            UserManager.getInstance().setLoggedIn(true);

            UserRequests.fetchUser(
                    provider,
                    new UserRefreshCallback(this));
        }
    }

    public void loadDistributor() {
        if (AppSettings.isLogin()) {
            DistributorApi.fetchDistributor(
                    provider,
                    new DistributorRefreshCallback(this));
        }
    }
}
