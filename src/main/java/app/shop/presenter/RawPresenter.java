/*
 * Presenter with no members of its own, with Object as its view type.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;

public class RawPresenter extends BasePresenter<Object> {
}
