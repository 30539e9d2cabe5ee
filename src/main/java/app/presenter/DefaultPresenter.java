/*
 * Raw-typed BasePresenter with no members; all behaviour comes from the base class.
 */
package app.presenter;

import com.shop.base.mvp.BasePresenter;

public class DefaultPresenter extends BasePresenter {
}
