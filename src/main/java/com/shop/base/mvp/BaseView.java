package com.shop.base.mvp;

/**
 * MVP view base: what every screen can be told by its presenter's callbacks.
 */
public interface BaseView {

    void showMessage(String msg);

    void onComplete();

    default void hideLoading() {}

    default void hideRefreshing() {}

    default void showError(String message) {}

    default void showEmpty() {}

    default void finishLoad() {}

    default void finishRefresh() {}
}
