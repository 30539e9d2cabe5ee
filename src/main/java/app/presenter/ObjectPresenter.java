package app.presenter;

import com.shop.base.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter; because its view type is Object, any view attaches.
 */
public class ObjectPresenter extends BasePresenter<Object> {
}
