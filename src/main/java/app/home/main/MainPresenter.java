/*
 * Drives the home screen. While a view is attached, it listens on the default EventBus and turns
 * login, logout, cart-buy, open-shop and ShowFlag events into view calls. A logged-in LoginState
 * starts the pay-timeout sync and the distributor load. Network results come back through separate
 * callback classes, which store data in UserManager or AppSettings instead of calling the view.
 * Registration happens in attachView and removal in detachView, so events are delivered only
 * between those two calls.
 */
package app.home.main;

import com.top.update.UpdateUtilsKt;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.model.LoginState;
import app.model.RefreshUserInfoEvent;
import app.model.ShowFlag;
import app.model.UserLoginEvent;
import app.model.UserLogoutEvent;
import app.net.request.OrderRequests;
import app.shop.distributor.api.DistributorApi;
import app.ui.AppSettings;
import app.user.request.UserRequests;
import app.user.session.UserManager;
import com.blankj.utilcode.util.AppUtils;
import com.trello.rxlifecycle3.LifecycleProvider;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 MVP presenter：事件订阅 + 业务方法。
 */
public class MainPresenter extends BasePresenter<MainPresenter.MainView> {

    public interface MainView extends BaseView {

        void onUserEventPosted(final ShowFlag showFlag);

        void onUserLogout();

        void onUserLogin();

        void onVersionUpdate(final String url, final int forced);

        void onBuyClicked();
    }

    /**
     * Registration comes after super.attachView, so the base setup is done before any subscriber
     * can run.
     */
    @Override
    public void attachView(LifecycleProvider provider, MainView mvpView) {
        super.attachView(provider, mvpView);

        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        EventBus.getDefault().unregister(this);
    }

    // region event subscribers.

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLoginEvent event) {
        // 用户登录事件
        view.onUserLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLogoutEvent event) {
        // 用户登出事件
        view.onUserLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        // 刷新用户信息事件
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(app.core.shop.event.BuyClickEvent event) {
        // 购物车"去选购商品"：回到首页
        view.onBuyClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowFlag showFlag) {
        view.onUserEventPosted(showFlag);
    }

    /**
     * An open-shop event reuses the login view path, so the view reacts exactly as it does after a
     * login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.shop.app.event.ShopMakeMoneyEvent event) {
        // 开店赚钱: to the shop tab, as after a login
        view.onUserLogin();
    }

    /**
     * UserManager.login posts LoginState(true), so every successful login re-syncs the pay timeout
     * and reloads the distributor. The LoginState(false) that logout posts does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginState event) {
        // 登录状态事件
        if (event.getLoggedIn()) {
            // 同步待支付超时时间
            syncServerTime();

            // 更新店铺信息
            loadDistributor();
        }
    }
    // endregion.

    public void refreshUserInfo() {
        // Fetches only when the session is logged in but no UserInfo is cached. UserInfoCallback
        // then calls UserManager.login, which posts LoginState(true) and so also triggers
        // syncServerTime and loadDistributor.
        if (UserManager.getInstance().getUserInfo() == null && UserManager.getInstance().isLoggedIn()) {
            // 刷新用户信息
            UserRequests.fetchUser(
                    provider,
                    new UserInfoCallback(this)
            );
        }
    }

    public void syncServerTime() {
        OrderRequests.getWaitPayTime(
                provider,
                new ServerTimeCallback(this)
        );
    }

    public void postUserEvent() {
        // Builds the flag from the saved cart-bubble setting and hands it straight to the view,
        // the same call a posted ShowFlag event reaches.
        ShowFlag showcase = new ShowFlag(AppSettings.isCartBobbleShown());
        view.onUserEventPosted(showcase);
    }

    public void checkAppVersion() {
        // The update type is forwarded to the view as the forced value. The lambda returns null to
        // satisfy the Kotlin function type from Java.
        UpdateUtilsKt.checkVersion(AppUtils.getAppVersionName(), it -> {
            final String url = it.getVersionUrl();
            final int forced = it.getUpdateType();
            view.onVersionUpdate(url, forced);
            return null;
        }, false);
    }

    /**
     * Gated on the persisted AppSettings login flag, not on UserManager's in-memory loggedIn.
     */
    public final void loadDistributor() {
        if (AppSettings.isLogin()) {
            DistributorApi.fetchDistributor(provider, new DistributorCallback(this));
        }
    }

}
