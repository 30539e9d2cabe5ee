package com.shop.xiaolancang.home.view;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.union.xlc.AppTestCase;

import org.robolectric.Robolectric;

import app.home.main.DistributorCallback;
import app.shop.distributor.api.DistributorApi;
import app.user.session.UserManager;

/** The session as the main screen leaves it: the shop owner's distributor id loaded. */
final class ShopSession {

    private ShopSession() {
    }

    /** Loads the signed-in owner's shop as MainPresenter does, and waits for its id. */
    static void loadShop() {
        RxAppCompatActivity host = Robolectric.buildActivity(AppTestCase.HostActivity.class).setup().get();
        DistributorApi.fetchDistributor(host, new DistributorCallback(null));
        long end = System.currentTimeMillis() + 10_000;
        while (UserManager.getInstance().getDistributorId() == 0 && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
