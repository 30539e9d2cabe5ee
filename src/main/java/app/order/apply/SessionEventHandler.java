/*
 * Service hook whose dispatch handles event 1: it opens the main screen when user info is present,
 * then clears the login flags in AppSettings and UserManager. Any event, handled or not, returns
 * extra unchanged.
 */
package app.order.apply;

import android.content.Context;

import app.constants.NavigationKt;
import com.shop.base.service.ARouterAppService;
import app.ui.AppSettings;
import app.user.session.UserManager;

public class SessionEventHandler implements ARouterAppService {
    @Override
    public void init(Context context) {

    }

    @Override
    public Object dispatch(int event, Object extra) {
        switch (event) {
            case 1:

                // Navigation needs user info, but the flags below are reset whether or not
                // navigation happened.
                if (UserManager.getInstance().getUserInfo() != null) {
                    NavigationKt.openMain();
                }
                // clear the login state
                AppSettings.setLogin(false);
                UserManager.getInstance().setLoggedIn(false);

                break;
            default:

                break;
        }

        return extra;

    }
}
