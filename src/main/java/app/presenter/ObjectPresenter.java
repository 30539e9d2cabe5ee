package app.presenter;

import app.mall.base.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter; because its view type is Object, any view attaches.
 */
public class ObjectPresenter extends BasePresenter<Object> {
}
