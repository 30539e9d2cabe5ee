/*
 * Presenter with no logic, bound to the empty SimpleView interface.
 */
package app.shop.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

public class SimplePresenter extends BasePresenter<SimplePresenter.SimpleView> {


    public interface SimpleView extends BaseView {
    }
}
