/*
 * Returns true when the user session is authenticated; otherwise it opens the login screen and
 * returns false so callers stop.
 */
package com.shop.app.route;

import app.user.session.UserManager;

import static app.constants.NavigationKt.openLogin;

public class LoginChecker {
    public static boolean checkLogin() {
        final UserManager userManager = UserManager.getInstance();
        if (userManager.isAuthenticated()) {
            return true;
        }
        openLogin();
        return false;
    }
}
