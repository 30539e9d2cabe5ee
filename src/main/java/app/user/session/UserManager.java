/*
 * Keeps the in-memory user session as a lazily created singleton. login stores the UserInfo, token
 * and shop flag, saves the login flag, and posts LoginState(true). logout clears memory, saved
 * settings and the cart database, and opens the main screen. It then posts LoginState(false) and
 * UserLogoutEvent. Presenters read this state to decide whether to fetch user and distributor
 * data.
 */
package app.user.session;

import app.cart.db.GoodsInfoDb;
import app.constants.NavigationKt;
import app.model.LoginState;
import app.model.UserLogoutEvent;
import app.ui.AppSettings;
import com.shop.xiaolancang.bean.user.UserInfo;
import com.blankj.utilcode.util.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 用户会话管理器。
 */
public class UserManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile UserManager instance;

    public boolean loggedIn = false;
    public boolean isHaveShop() {
        return haveShop;
    }

    public void setHaveShop(boolean haveShop) {
        this.haveShop = haveShop;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorImage(String distributorUrl) {
        // 该值不保存
    }

    public int distributorId;
    public boolean haveShop = false; // 默认没有店铺

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean login) {
        this.loggedIn = login;
    }

    public UserInfo userInfo;


    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * A null user returns with no change. An empty token leaves the saved token as it was, so a
     * user answer without a token keeps the old one.
     */
    public void login(final UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        // 保存 token
        if (!StringUtils.isEmpty(userInfo.getToken())) {
            AppSettings.setToken(userInfo.getToken());
        }

        this.userInfo = userInfo;
        this.loggedIn = true;
        // Only a hasShop value of 1 gives true; 0, 2 or any other value gives false.
        this.haveShop = (userInfo.getHasShop() == 1);

        // 保存登录状态
        AppSettings.setLogin(true);

        // Posted last, so subscribers such as MainPresenter see the updated fields and settings.
        EventBus.getDefault().post(new LoginState(true));
    }

    /**
     * In-memory fields and settings are cleared before anything is posted, and distributorId goes
     * back to 0. Subscribers to LoginState(false) and UserLogoutEvent therefore read a logged-out
     * session.
     */
    public void logout() {
        loggedIn = false;
        userInfo = null;
        AppSettings.setLogin(false);
        AppSettings.setToken("");
        AppSettings.setSuitcaseJson("");
        distributorId = 0;
        haveShop = false;
        GoodsInfoDb.deleteAll();
        NavigationKt.openMain();
        EventBus.getDefault().post(new LoginState(false));
        EventBus.getDefault().post(new UserLogoutEvent());
    }

    public boolean isAuthenticated() {
        return loggedIn;
    }
}
