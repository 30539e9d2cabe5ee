/*
 * Presenter with no members of its own, declared on the raw BasePresenter type.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter {
}
