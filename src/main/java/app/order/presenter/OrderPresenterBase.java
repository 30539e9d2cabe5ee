/*
 * Raw subclass of BasePresenter with no members of its own, so it behaves exactly like its base.
 */
package app.order.presenter;

import com.shop.base.mvp.BasePresenter;

public class OrderPresenterBase extends BasePresenter {
}
